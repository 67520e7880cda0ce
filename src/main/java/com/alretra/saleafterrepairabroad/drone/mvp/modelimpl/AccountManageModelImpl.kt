/*
 * Implements the model by passing each request body straight to the shared APIService. It returns
 * the resulting Observable unsubscribed, so no network work happens until the presenter
 * subscribes.
 */
package com.alretra.saleafterrepairabroad.drone.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.bean.MyEquipment
import com.alretra.saleafterrepairabroad.drone.mvp.api.APIManager
import com.alretra.saleafterrepairabroad.drone.mvp.contract.AccountManageContract

import io.reactivex.Observable

class AccountManageModelImpl : AccountManageContract.Model{


    override fun getEquipmentDetails(body: FormBodys): Observable<BaseResponseBean<MyEquipment>> {

        // Both !! operators throw NullPointerException if the singleton or service is null.
        // getAPIService returns null whenever Retrofit creation fails.
        return APIManager.getInstance()!!.getAPIService()!!.getEquipmentDetails(body)

    }

    override fun onUnbindVehicle(formBodys: FormBodys): Observable<BaseResponseBean<String>> {
        return APIManager.getInstance()!!.getAPIService()!!.onAccountInfo(formBodys)

    }

    /**
     * Posts to the same index/api/drone endpoint as onUnbindVehicle, so the body is all that
     * differs between the two calls.
     */
    override fun onUnBindService(formBodys: FormBodys): Observable<BaseResponseBean<String>> {
        return APIManager.getInstance()!!.getAPIService()!!.onAccountInfo(formBodys)

    }
}

/*
 * Defines the three MVP roles for account management. The presenter takes a request body and gets
 * an Observable from the model. It then reports the response or error to the view. Each of the
 * three operations appears once in every role under matching names.
 */
package com.alretra.saleafterrepairabroad.drone.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.bean.MyEquipment

import io.reactivex.Observable

interface AccountManageContract {

    interface Presenter{

        //获取设备信息
        fun getEquipmentDetails(body : FormBodys,isRefresh: Boolean)

        fun onUnbindVehicle(formBodys: FormBodys)

        fun onUnBindService(formBodys: FormBodys)
    }

    /**
     * Callbacks receive nullable responses. isRefresh comes back exactly as the presenter received
     * it.
     */
    interface View:BaseView{

        //获取设备信息
        fun getEquipmentDetails(equipment: BaseResponseBean<MyEquipment>?,isRefresh: Boolean)


        fun onUnbindVehicle(result :BaseResponseBean<String>?)

        fun onUnBindService(result: BaseResponseBean<String>?)


    }


    /**
     * Methods return Observables without subscribing, leaving threading, lifecycle and error
     * handling to the presenter.
     */
    interface Model{

        fun  getEquipmentDetails(body : FormBodys):Observable<BaseResponseBean<MyEquipment>>

        fun onUnbindVehicle(formBodys: FormBodys):Observable<BaseResponseBean<String>>

        fun onUnBindService(formBodys: FormBodys):Observable<BaseResponseBean<String>>
    }
}

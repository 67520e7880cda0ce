/*
 * Runs the account-management requests for MaintenanceEquipmentActivity, which serves as both the
 * presenter's context and its view. Each public method gets an Observable from the model and
 * passes it to mManager.http. lifecycleProvider and a ProgressSubscriber go along with it, built
 * from a success listener and an error listener. Success results go to the matching view callback.
 * Server-reported errors and exceptions become view messages tagged with the method-name string
 * given last to the subscriber.
 */
package com.alretra.saleafterrepairabroad.drone.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.bean.MyEquipment
import com.alretra.saleafterrepairabroad.activity.other.MaintenanceEquipmentActivity
import com.alretra.saleafterrepairabroad.drone.mvp.api.ProgressSubscriber
import com.alretra.saleafterrepairabroad.drone.mvp.contract.AccountManageContract
import com.alretra.saleafterrepairabroad.drone.mvp.modelimpl.AccountManageModelImpl

class AccountManagePresenterImpl(context: MaintenanceEquipmentActivity) : BasePresenter<MaintenanceEquipmentActivity>(context), AccountManageContract.Presenter {



    private val mView: AccountManageContract.View
    private val mModel: AccountManageContract.Model

    init {
        // This assignment compiles only because MaintenanceEquipmentActivity implements
        // AccountManageContract.View. Each presenter creates its own model.
        mView =context
        mModel = AccountManageModelImpl()
    }


    override fun getEquipmentDetails(body: FormBodys, isRefresh: Boolean) {
        // mContext!! throws if the base presenter holds no context when the request starts.
        mManager.http(mModel.getEquipmentDetails(body),
                lifecycleProvider,
                ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<MyEquipment>> {

                    override fun onLoadingResult(entity: BaseResponseBean<MyEquipment>) {
                        // The listener captures isRefresh and hands it back, so the view gets the
                        // same flag this call received.
                        mView.getEquipmentDetails(entity,isRefresh)
                    }

                }, object : OnLoadingErrorListener<BaseResponseBean<MyEquipment>> {

                    override fun onErrorResult(entity: BaseResponseBean<MyEquipment>?, method: String) {
                        // Unlike the other two operations, a server error here shows an error view
                        // rather than a message. entity!! requires a non-null entity.
                        mView.showErrorView(entity!!.msg)
                    }

                    override fun onError(e: ApiException?, method: String) {
                        mView.showMessage(e!!.displayMessage, method)
                    }

                }, "getEquipmentDetails"
                )
        )
    }

    override fun onUnbindVehicle(formBodys: FormBodys) {
        mManager.http(mModel.onUnbindVehicle(formBodys),
                lifecycleProvider,
                ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<String>> {

                    override fun onLoadingResult(entity: BaseResponseBean<String>) {
                        mView.onUnbindVehicle(entity)
                    }

                }, object : OnLoadingErrorListener<BaseResponseBean<String>> {

                    override fun onErrorResult(entity: BaseResponseBean<String>?, method: String) {
                        // The ?. call passes a null message when no entity arrives instead of
                        // throwing.
                        mView.showMessage(entity?.msg, method)
                    }

                    override fun onError(e: ApiException?, method: String) {
                        mView.showMessage(e!!.displayMessage, method)
                    }

                }, "onUnbindVehicle"
                )
        )
    }

    override fun onUnBindService(formBodys: FormBodys) {
        // Follows the same flow as onUnbindVehicle, but delivers the result to the view's
        // onUnBindService callback.
        mManager.http(mModel.onUnBindService(formBodys),
                lifecycleProvider,
                ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<String>> {

                    override fun onLoadingResult(entity: BaseResponseBean<String>) {
                        mView.onUnBindService(entity)
                    }

                }, object : OnLoadingErrorListener<BaseResponseBean<String>> {

                    override fun onErrorResult(entity: BaseResponseBean<String>?, method: String) {
                        // Here entity!! throws on a null entity, where onUnbindVehicle passes a
                        // null message instead.
                        mView.showMessage(entity!!.msg, method)
                    }

                    override fun onError(e: ApiException?, method: String) {
                        mView.showMessage(e!!.displayMessage, method)
                    }

                }, "onUnBindService"
                )
        )
    }


}

/*
 * Maintenance screen for a connected aircraft. It turns drone events into link-state labels and
 * burn-in and log-erase results, and reads the aircraft's activation serial. When that serial
 * changes it fetches the matching server record into device, which the account and remote unbind
 * actions read. Heartbeats drive a periodic serial request. Unbind actions go through a confirm
 * dialog and a presenter call, with a wait dialog that the matching callback dismisses. USB
 * reconnect events schedule a delayed reopen, and onDestroy cancels any reopen still pending.
 */
package com.alretra.saleafterrepairabroad.activity.other

import android.content.DialogInterface
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.WaitDialog
import com.alretra.drone.bean.MyEquipment
import com.alretra.drone.device.H517Constant
import com.alretra.saleafterrepairabroad.AlretraDroneApplication
import com.alretra.saleafterrepairabroad.R
import com.alretra.saleafterrepairabroad.databinding.ActivityMaintenanceEquipmentBinding
import com.alretra.saleafterrepairabroad.drone.base.BaseToolActivity
import com.alretra.saleafterrepairabroad.drone.mvp.contract.AccountManageContract
import com.alretra.saleafterrepairabroad.drone.mvp.presenterimpl.AccountManagePresenterImpl
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.ConnectStatus
import com.alretra.saleafterrepairabroad.drone.view.CommonDialog
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CommonActivation

/**
 * Acts as the view for AccountManagePresenterImpl. The presenter gets form bodies built here and
 * reports back through getEquipmentDetails, onUnbindVehicle, onUnBindService and the two error
 * callbacks.
 */
class MaintenanceEquipmentActivity : BaseToolActivity<AccountManagePresenterImpl, ActivityMaintenanceEquipmentBinding>(), View.OnClickListener, AccountManageContract.View {

    /**
     * Holds the last server record for the aircraft. It is replaced with a fresh MyEquipment when
     * a lookup returns a non-100 code. Both unbind paths read email, serial_number and remote from
     * it.
     */
    private var device: MyEquipment? = MyEquipment()
    protected var dialog: WaitDialog? = null
    /**
     * Counts heartbeats between serial requests. Because it is reset to 1 rather than 0, the first
     * request goes out on the 5th heartbeat and later ones every 4 heartbeats: the 9th, the 13th
     * and so on.
     */
    private var heartCount = 0
    private var ilgChangeDialgo: CommonDialog? = null
    private var ilgChangeDialgoRemote: CommonDialog? = null
    /**
     * Set true by a heartbeat and false only by an air disconnection event. Every button action
     * checks it before doing anything.
     */
    private var isAirConnect = false
    private var isRemoteConnect = false
    /**
     * Last activation serial reported by the aircraft. It starts empty, so the first non-empty
     * serial differs from it and triggers a server lookup.
     */
    private var snCode: String? = ""

    override fun initPreData(): AccountManagePresenterImpl {
        return AccountManagePresenterImpl(this)
    }

    override fun initWidget() {
        mVBind.ntbActivaSearch.setNtbWhiteBg(false)
        mVBind.ntbActivaSearch.setTitleText(resources.getString(R.string.strRepairFunction))
        mVBind.ntbActivaSearch.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
        // All four buttons share one click handler, which dispatches on the view id.
        mVBind.btnLogErase.setOnClickListener(this)
        mVBind.btnBurninTestInfoAgain.setOnClickListener(this)
        mVBind.btnUnlinkAccount.setOnClickListener(this)
        mVBind.btnUnbindRemote.setOnClickListener(this)
    }

    /**
     * The serial goes out as the "sn" form field. isRefresh is passed through to the presenter,
     * and the answer arrives in getEquipmentDetails.
     */
    private fun getDeviceData(isRefresh: Boolean, sn: String?) {
        val mBuilder = FormBodys.Builder()
        mBuilder.add("sn", sn)
        mPresenter?.getEquipmentDetails(mBuilder.build(), isRefresh)
    }

    /**
     * The layout of the vararg payload depends on the event type. Only MISSION_ITEM and LOG_ERASE
     * read it, and events without a branch are ignored.
     */
    override fun droneEvent(event: DroneEventsType?, drone: AlretraDrone?, vararg mObject: Any?) {
        when (event) {
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                // One heartbeat marks both the controller and aircraft labels as connected.
                isAirConnect = true
                mVBind.controlConnectStatus.text = resources.getString(R.string.strConnected)
                mVBind.airConnectStatus.text = resources.getString(R.string.strConnected)
                mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_00ffda))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_00ffda))
                heartCount++

                // Every fifth heartbeat, ask the aircraft for its activation serial number
                if (heartCount % 5 == 0) {
                    // Worked trace: the count reaches 5, a request is sent and the count restarts
                    // at 1, so four more heartbeats bring it back to 5.
                    heartCount = 1
                    sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, "")
                }
            }

            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                isAirConnect = false
                mVBind.airConnectStatus.text = resources.getString(R.string.strNotConnected)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e8e))
            }

            DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
                isRemoteConnect = true
                // A relay connection only repaints the labels while no aircraft heartbeat has been
                // seen, so it never turns an aircraft label already shown as connected back to not
                // connected.
                if (!isAirConnect) {
                    mVBind.controlConnectStatus.text = resources.getString(R.string.strConnected)
                    mVBind.airConnectStatus.text = resources.getString(R.string.strNotConnected)
                    mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_00ffda))
                    mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e8e))
                }
            }

            DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                // Only isRemoteConnect changes here. isAirConnect keeps its value, even though
                // both labels now read not connected.
                isRemoteConnect = false
                mVBind.controlConnectStatus.text = resources.getString(R.string.strNotConnected)
                mVBind.airConnectStatus.text = resources.getString(R.string.strNotConnected)
                mVBind.controlConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e8e))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e8e))
            }
            DroneEventsType.ALRETRA_USB_CONNECTED_RECONNECT -> {
                // Defers the reopen by 5 seconds. Several reconnect events inside that window each
                // queue a run, and the first run clears the rest.
                usbConHandler.postDelayed(usbConRunnable, 5000)
            }

            DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                // drone is asserted non-null here. A lookup is made only when the new serial
                // differs from the previous one and is not null. For example, "" then "A" triggers
                // a lookup, and a second "A" does not.
                if (!snCode.equals(drone!!.airBaseParameters?.activationSN)) {
                    drone.airBaseParameters?.activationSN?.apply {
                        getDeviceData(false, this)
                    }
                }
                // snCode is updated only after the comparison, so the check above always compares
                // against the previous report. A null serial shows an empty label.
                snCode = drone.airBaseParameters?.activationSN
                mVBind.tvDroneSNNo.text = (resources.getString(R.string.strDroneSNNo)+(snCode ?: ""))
            }

            DroneEventsType.MISSION_ITEM -> {
                // Slot 0 is the test result as a Short, and slot 1 is the test time as a Float
                // truncated toward zero, so 12.9 shows as 12. Result values other than 0 and 1
                // leave the label unchanged.
                val testResult = mObject[0] as Short
                val testTime = (mObject[1] as Float).toInt()
                when (testResult) {
                    0.toShort() -> {
                        mVBind.tvBurninTestInfoResult.text = resources.getString(R.string.strNoBurnInTest)
                        mVBind.tvBurninTestInfoResult.setTextColor(ContextCompat.getColor(this, R.color.color_ffcc0000))
                    }

                    1.toShort() -> {
                        mVBind.tvBurninTestInfoResult.text = (resources.getString(R.string.strResult)
                                + " " + resources.getString(R.string.strCompleteBurnInTest)
                                + " " + resources.getString(R.string.strTestTime)
                                + testTime)
                        mVBind.tvBurninTestInfoResult.setTextColor(ContextCompat.getColor(this, R.color.home_test))
                    }
                }
            }

            DroneEventsType.LOG_ERASE ->{
                // Slot 0 is the command and slot 1 its state. With command 3, states 0 or 1 show a
                // wait message and state 2 shows cleared. Command 1 with state 2 writes to the
                // burn-in rewrite label instead. Any other pair changes nothing.
                val testCmd = mObject[0] as Short
                val testResult = mObject[1] as Short
                when{
                    testCmd == 3.toShort() && (testResult == 0.toShort() || testResult == 1.toShort())->{
                        mVBind.tvLogEraseStatus.text = (resources.getString(R.string.strClearState) + " " + resources.getString(R.string.strPleaseWait))
                    }
                    testCmd == 3.toShort() && testResult == 2.toShort()->{
                        mVBind.tvLogEraseStatus.text = (resources.getString(R.string.strClearState) + " " + resources.getString(R.string.strClearedSuc))
                    }
                    testCmd == 1.toShort() && testResult == 2.toShort()->{
                        mVBind.tvBurninTestInfoAgainResult.text = (resources.getString(R.string.strRewriteResult) + " " + resources.getString(R.string.strWriteSuc))
                    }
                }
            }
            else -> {}
        }
    }

    private fun sendActivationAPI(option: Int, sn: String) {
        // The safe calls mean nothing is sent while there is no drone or message API.
        drone?.sendMsgAPIH517A?.activation(option, sn)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        //擦除日志
            R.id.btnLogErase -> {
                // Both maintenance buttons send the same system id, component id and target
                // system; only the last argument differs (24 here, 25 below).
                clearFCAgeingTestMsg(H517Constant.MAV_SYSID_PLANE_FLY_CONTROL, 191, 3, 24)
            }
        //清除老化测试信息
            R.id.btnBurninTestInfoAgain -> {
                clearFCAgeingTestMsg(H517Constant.MAV_SYSID_PLANE_FLY_CONTROL, 191, 3, 25)
            }
        //解绑账户
            R.id.btnUnlinkAccount -> {
                // Both unbind paths need a live aircraft link first, then a server record that
                // shows something to unbind.
                if (!isAirConnect) {
                    showShortToast(R.string.strLinkDroneTip)
                    return
                }
                if (!TextUtils.isEmpty(device?.email)) {
                    illegalChange()
                } else {
                    ToastUitl.show(getString(R.string.strNotAssociation), Toast.LENGTH_SHORT)
                }
            }
        //解绑遥控器
            R.id.btnUnbindRemote -> {
                if (!isAirConnect) {
                    showShortToast(R.string.strLinkDroneTip)
                    return
                }
                // Requires a non-empty remote serial, which postUnBindService later depends on
                // when it asserts remote is non-null.
                if (device?.remote != null && !TextUtils.isEmpty(device?.remote?.remote_sn)) {
                    illegalChangeRemote()
                } else {
                    ToastUitl.show(getString(R.string.strNotBind), Toast.LENGTH_SHORT)
                }
            }

        }
    }

    /**
     * @param target_system 目标识别码
     * @param target_component 需要清除的数据
     */
    private fun clearFCAgeingTestMsg(sysid: Int, compid: Int, target_system: Int, target_component: Int) {
        // Its own connection guard means a tap without an aircraft link shows a toast instead of
        // sending the command.
        if (!isAirConnect) {
            showShortToast(getString(R.string.strLinkDroneTip))
            return
        }
        drone?.sendMsgAPIH517A?.sendClearFCAgingTestDataCmd(sysid, compid, target_system, target_component)!!
    }

    override fun getEquipmentDetails(equipment: BaseResponseBean<MyEquipment>?, isRefresh: Boolean) {
        // A null response is ignored, leaving device and both labels as they were.
        equipment?.apply {
            // Any code other than 100 resets both labels and device, so the unbind buttons no
            // longer act on an earlier aircraft's details.
            if (this.code != 100) { //查询到该无序列号
                device = MyEquipment()
                mVBind.tvLinkedAccount.text = (getString(R.string.strLinkedAccount) + getString(R.string.strNotAssociation))
                mVBind.tvRemoteSN.text = (getString(R.string.strRemoteSN) + getString(R.string.strNotBind))
            }else{
                // Code 100 is treated as success, and data is required to be present before the
                // labels are redrawn.
                device = this.data!!
                initViewData()
            }
        }
    }

    override fun onUnbindVehicle(result: BaseResponseBean<String>?) {
        // The wait dialog is hidden first on every outcome. The server message is toasted whether
        // or not the unbind succeeded.
        showWait(false)
        if (result?.code!! == 100) { //解除飞机绑定成功
            // Only the label changes. device still holds the earlier email.
            mVBind.tvLinkedAccount.text = getString(R.string.strLinkedAccount) + getString(R.string.strNotAssociation)
            ToastUitl.show(result?.msg, Toast.LENGTH_SHORT)
        } else {
            ToastUitl.show(result?.msg, Toast.LENGTH_SHORT)
        }
    }

    override fun onUnBindService(result: BaseResponseBean<String>?) {
        showWait(false)
        // A null result falls to the else branch, which toasts a null message.
        if (result?.code == 100) {
            mVBind.tvRemoteSN.text = getString(R.string.strRemoteSN) + getString(R.string.strNotBind)
            ToastUitl.show(result.msg, Toast.LENGTH_SHORT)
        } else {
            ToastUitl.show(result?.msg, Toast.LENGTH_SHORT)
        }
    }

    private fun illegalChange() {
        // Confirming posts the unbind and then dismisses the dialog. Declining only dismisses it,
        // and every dismissal goes through userOnDismiss.
        ilgChangeDialgo = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TIPS)
                .setContent(R.string.equ_text20)
                .setRightButton(R.string.setting_yes) { dia, position ->
                    postUnbindVehicle()
                    dia.dismiss()
                }.setDisListener {
                    ilgChangeDialgo?.userOnDismiss()
                }.setLeftButton(R.string.setting_no) { dia, position ->
                    dia.dismiss()
                }.build()
        ilgChangeDialgo?.show()
    }

    private fun postUnbindVehicle() {
        // Refuses to post without an aircraft serial from the server record, so no wait dialog is
        // shown in that case.
        if (TextUtils.isEmpty(device?.serial_number)) {
            showShortToast(R.string.device_net_tip14)
            return
        }
        showWait(true)

        val mBuilder = FormBodys.Builder()
        // Type 11 carries the aircraft serial and the linked email.
        mBuilder.add("type", 11)
        mBuilder.add("sn", device?.serial_number)
        mBuilder.add("email", device?.email)
        mPresenter?.onUnbindVehicle(mBuilder.build())
    }

    private fun illegalChangeRemote() {
        // Built the same way as the account dialog, but confirming runs postUnBindService.
        ilgChangeDialgoRemote = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TIPS)
                .setContent(R.string.equ_text22)
                .setRightButton(R.string.setting_yes) { dia, position ->
                    postUnBindService()
                    dia.dismiss()
                }.setDisListener {
                    ilgChangeDialgoRemote?.userOnDismiss()
                }.setLeftButton(R.string.setting_no) { dia, position ->
                    dia.dismiss()
                }.build()
        ilgChangeDialgoRemote?.show()
    }

    private fun postUnBindService() {
        showWait(true)
        val mBuilder = FormBodys.Builder()
        // Type 33 carries the email, the aircraft serial and the remote serial.
        mBuilder.add("type", 33)
        mBuilder.add("email", device?.email)
        mBuilder.add("sn", device?.serial_number)
        // The non-null assertion relies on the remote check made in onClick before the dialog was
        // shown.
        mBuilder.add("remote_sn", device?.remote!!.remote_sn)
        mPresenter?.onUnBindService(mBuilder.build())
    }

    /**
     * A single WaitDialog is created lazily and reused. Nothing is shown once the activity is
     * finishing or destroyed, and hiding is skipped when no dialog exists yet.
     */
    protected fun showWait(isShow: Boolean) {
        if (activity == null) {
            return
        }
        if (isShow) {
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            if (dialog == null) {
                dialog = WaitDialog(activity)
            }
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            // Checking isShowing keeps repeated calls from showing or dismissing the dialog twice.
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        } else {
            if (dialog == null || activity.isDestroyed || activity.isFinishing) {
                return
            }
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Each label falls back to its not-associated or not-bound text when the record has no email
     * or no remote serial.
     */
    private fun initViewData() {
        if (!TextUtils.isEmpty(device?.email)) {
            mVBind.tvLinkedAccount.text = getString(R.string.strLinkedAccount) + device?.email
        } else {
            mVBind.tvLinkedAccount.text = getString(R.string.strLinkedAccount) + getString(R.string.strNotAssociation)
        }

        if (device?.remote != null && !TextUtils.isEmpty(device?.remote!!.remote_sn)) {
            mVBind.tvRemoteSN.text = getString(R.string.strRemoteSN) + device?.remote!!.remote_sn
        } else {
            mVBind.tvRemoteSN.text = getString(R.string.strRemoteSN) + getString(R.string.strNotBind)
        }
    }

    override fun showMessage(message: String?, method: String?) {
        // Both error paths toast the text and then switch back to the content view.
        showShortToast(message)
        showContent()
    }

    override fun showErrorView(msg: String?) {
        showShortToast(msg)
        showContent()
    }

    /**
     * The no-argument Handler posts to the looper of the thread that builds the activity.
     */
    private val usbConHandler = Handler()

    /**  usb断开重连 */
    private val usbConRunnable = object : Runnable{
        override fun run() {
            // Clears every pending callback on this handler, so reconnect runs queued by later
            // events are dropped. For example, with events 1 second apart, the run at 5 seconds
            // removes the one due at 6 seconds.
            usbConHandler.removeCallbacksAndMessages(null)
            LogX.e("USB======= "+" 检测插入重连 "+ConnectStatus.mIsStoped)
            // The USB connection is reopened only while ConnectStatus.mIsStoped is true. Otherwise
            // the run just logs.
            if (ConnectStatus.mIsStoped){
                (AlretraDroneApplication.application as AlretraDroneApplication).mAlretraUSBClient.opneConnectedUSB()
            }
        }
    }

    /** A reconnect attempt still queued does not outlive the screen. */
    override fun onDestroy() {
        usbConHandler.removeCallbacks(usbConRunnable)
        super.onDestroy()
    }
}

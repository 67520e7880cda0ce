/*
 * Home screen that starts the USB connection, fetches the server configuration and sends each menu
 * tile to its screen. initWidget wires the tiles, opens the USB link if it is stopped, requests
 * the config and shows the version and device ID. The config callback saves the raw JSON and some
 * fields to preferences, then shows or hides the rlOther tile from the saved value. onBackPressed
 * uses a flag and a delayed reset to need two presses to exit, and onDestroy clears that reset,
 * the shared start flag and the USB binding.
 */
package com.alretra.saleafterrepairabroad.activity.other

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.provider.Settings.Secure
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.saleafterrepairabroad.AlretraDroneApplication
import com.alretra.saleafterrepairabroad.R
import com.alretra.saleafterrepairabroad.activity.receiving.ReceivingGetNoActivity
import com.alretra.saleafterrepairabroad.databinding.ActivityMainBinding
import com.alretra.saleafterrepairabroad.drone.base.BaseToolActivity
import com.alretra.saleafterrepairabroad.drone.bean.ServiceConfigBean
import com.alretra.saleafterrepairabroad.drone.mvp.api.HubApi
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.ConnectStatus
import com.alretra.saleafterrepairabroad.drone.utils.PreferenceUtils
import com.alretra.saleafterrepairabroad.drone.utils.Utils
import com.alretra.saleafterrepairabroad.utils.ToastUtil
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import net.tsz.afinal.http.AjaxCallBack

class HomeActivity : BaseToolActivity<BasePresenter<*>, ActivityMainBinding>(), View.OnClickListener {

    /**
     * Filled only by a successful config response; stays null until then or if the response parses
     * to null.
     */
    var currentServiceConfig: ServiceConfigBean? = null
    private var isExit: Boolean = false
    private var handler: Handler = Handler()

    override fun initWidget() {
        initImmersionBar(R.color.colorTitleBlock, false)
        //隐藏返回键
        mVBind.toolbarBack.visibility = View.GONE
        mVBind.toolbarTitle.text = getString(R.string.strHomeTitle)
        mVBind.rlAssessment.setOnClickListener(this)
        mVBind.rlReceive.setOnClickListener(this)
        mVBind.rlRepair.setOnClickListener(this)
        mVBind.rlDeliverGoods.setOnClickListener(this)
        mVBind.rlOther.setOnClickListener(this)

        // Shared started flag; onDestroy sets it back to 0.
        Utils.ALRETRA_AOA_APP_IS_START = 1
        if (Utils.ALRETRA_AOA_APP_IS_START == 1) {
            if (ConnectStatus.mIsStoped) {
                //若为true，说明USB还未连接上
                LogX.e("USB----- Alretra2AoAActivity NewSelectTableActivity APP已打开 开始连接")
                (AlretraDroneApplication.application as AlretraDroneApplication).mAlretraUSBClient.opneConnectedUSB()
            } else {
                LogX.e("USB----- Alretra2AoAActivity NewSelectTableActivity USB 已在连接")
            }
        }

        // Asynchronous; its result arrives later in serviceConfigCallBack.
        getServiceConfig()

        try {
            val packInfo: PackageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            // The label comes from the manifest's string resource, so the shown name follows the
            // current locale.
            val lableRid = packInfo.applicationInfo.labelRes
            mVBind.appVersion.text = resources.getString(lableRid) + "  V" + packInfo.versionName
            var phoneId = Secure.getString(contentResolver, Secure.ANDROID_ID)
            // The device ID is stored only when it is non-empty and unequal to the fixed string
            // checked here; otherwise the stored value is overwritten, so an ID from an earlier
            // run never survives.
            if (!TextUtils.isEmpty(phoneId) && phoneId != "0000000000000000"){
                PreferenceUtils.setPrefString(activity,"PHONE_ID_FORTEST",phoneId)
            }else{
                PreferenceUtils.setPrefString(activity,"PHONE_ID_FORTEST","")
            }
            mVBind.code.text = "code:$phoneId"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取配置
     *
     */
    private fun getServiceConfig() {
        HubApi.getServiceConfig(serviceConfigCallBack)
    }

    var serviceConfigCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {

        override fun onStart() {
            super.onStart()
        }

        // Saves the raw response first, so the saved SERVICE_CONFIG_TEXT is kept even when the
        // parsed object is null.
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            LogX.e("服务器配置信息：$t")
            PreferenceUtils.setPrefString(activity, "SERVICE_CONFIG_TEXT", t)
            currentServiceConfig = Gson().fromJson(t, ServiceConfigBean::class.java)
            if (currentServiceConfig != null) {
                LogX.e("服务器配置信息3：$currentServiceConfig")
                // The !! holds because of the null check just above.
                var mConfigBean =  currentServiceConfig!!.config
                var serverKey = mConfigBean.test_mode_key
                var clientKey = PreferenceUtils.getPrefString(activity,"DEV_DEVELOPER_PASSWORD","")
                if (""!= clientKey){
                    if (clientKey==serverKey){
                        //测试模式
                    }else{
                        //非测试模式
                    }
                }

                //是否显示日志（本地新增页面显示Log信息）
                PreferenceUtils.setPrefString(activity,"SHOW_FLY_LOG",mConfigBean.showFlyLog)
                //电话配置是否为维修电话
                PreferenceUtils.setPrefString(activity,"Maintenance_Equipment",mConfigBean.maintenance_equipment)

                // Only the view change runs on the UI thread, whatever thread calls the callback;
                // it reads back the value just saved instead of using mConfigBean.
                runOnUiThread(object : Runnable {
                    override fun run() {
                        val maintenance_equipment = PreferenceUtils.getPrefString(activity, "Maintenance_Equipment", "")
                        // rlOther is visible only when Utils.isRepairPhone accepts the saved
                        // value; if the request never succeeds, this code does not change its
                        // visibility.
                        if (Utils.isRepairPhone(activity,maintenance_equipment)){
                            mVBind.rlOther.visibility = View.VISIBLE
                        }else{
                            mVBind.rlOther.visibility = View.GONE
                        }
                    }

                })

            }

        }
    }


    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        vararg mObject: Any?
    ) {

    }


    override fun initPreData(): BasePresenter<*>? {
        return null
    }

    override fun onClick(v: View?) {
        // All four entry tiles open ReceivingGetNoActivity and differ only in the integer "type"
        // extra; rlOther opens a different screen with no extra.
        when (v?.id) {
            R.id.rl_assessment -> {
                startActivity(Intent(this, ReceivingGetNoActivity::class.java).putExtra("type", 2))
            }

            R.id.rl_receive -> {
                startActivity(Intent(this, ReceivingGetNoActivity::class.java).putExtra("type", 6))
            }

            R.id.rl_repair -> {
                startActivity(Intent(this, ReceivingGetNoActivity::class.java).putExtra("type", 3))
            }

            R.id.rl_deliverGoods -> {
                startActivity(Intent(this, ReceivingGetNoActivity::class.java).putExtra("type", 4))
            }

            R.id.rl_other -> {
                startActivity(Intent(this, MaintenanceEquipmentActivity::class.java))
            }
        }
    }

    /**
     * Two presses within 5000 ms end the process: a press at 0 s shows the prompt, a press at 3 s
     * exits, while a press at 6 s only shows the prompt again.
     */
    override fun onBackPressed() {

        //再次确认退出
        if (isExit) {
            System.exit(0)
        }else {
            ToastUtil.initToast(
                this,
                resources.getString(R.string.strExitPrompt)
            )
            isExit = true
            // Re-arms the prompt after five seconds; onDestroy removes this pending reset.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    isExit = false
                }
            }, 5000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)

        }
        Utils.ALRETRA_AOA_APP_IS_START = 0

        // Unbinds the USB client service that the welcome screen started.
        if (app != null && app?.mAlretraUSBClient != null) {
            app?.mAlretraUSBClient?.stopBindService()
        }
    }

}

/*
 * Sets up app-wide services once per process start. onCreate runs the base setup, then initData,
 * which resets several stored flags, registers the USB link receiver, opens location and creates
 * the USB client. After that it installs the crash handler, both HTTP clients, the video decoder,
 * the local video socket and the Fresco image pipeline. onTerminate releases the USB client's
 * service binding, and the companion gives static access to this instance and the application
 * context.
 */
package com.alretra.saleafterrepairabroad

import android.content.Context
import android.os.Build
import com.csk.hbsdrone.videoDecode.Decode
import com.facebook.drawee.backends.pipeline.Fresco
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.saleafterrepairabroad.drone.bean.LocalLatLon
import com.alretra.saleafterrepairabroad.drone.mvp.utils.ApiHttpClient
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.AlretraUSBClient
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.USBBroadcastReceiver
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.USBConnectBroadcastReceiver
import com.alretra.saleafterrepairabroad.drone.utils.Constants
import com.alretra.saleafterrepairabroad.drone.utils.CrashHandler
import com.alretra.saleafterrepairabroad.drone.utils.PreferenceUtils
import com.alretra.saleafterrepairabroad.drone.utils.Utils
import com.alretra.saleafterrepairabroad.utils.ConfigConstants
import com.alretra.saleafterrepairabroad.utils.OkHttpUtil
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.service.VideoLocalSocket
import net.tsz.afinal.FinalHttp

open class AlretraDroneApplication : AlretraHandleMessageApp() {
    lateinit var mAlretraUSBClient: AlretraUSBClient

    lateinit var mUSBBroadcastReceiver: USBBroadcastReceiver
    lateinit var mUSBConnectBroadcastReceiver: USBConnectBroadcastReceiver
    var utils: Utils = Utils()
    var localLatLon: LocalLatLon = LocalLatLon()
    /**
     * Assigned in onCreate after initData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoDecode: Decode // hbs 解码

    override fun onCreate() {
        super.onCreate()
        initData()
        // Installed after initData, so anything thrown inside initData happens before this handler
        // is in place.
        CrashHandler.getInstance().init(application, this)
        ApiHttpClient.setHttpClient(FinalHttp())
        videoDecode = Decode()
        VideoLocalSocket.getInstance().setApplicatino(this)
        OkHttpUtil.initOkHttp()

        Fresco.initialize(this, ConfigConstants.getImagePipelineConfig(this))
    }

    fun initData() {
        LogX.enabled = false

        // These writes run on every launch, so the stored GPS test result, device address and
        // unlock flag never survive a restart.
        PreferenceUtils.setPrefBoolean(applicationContext, Constants.ALRETRA_TEST_GPS_IS_USCCESS, false)
        PreferenceUtils.setPrefString(applicationContext, "ALRETRA_HT009_DEVICE_ADDRESS", "")
        PreferenceUtils.setPrefBoolean(applicationContext, Constants.ALRETRA_NO_GPS_CAN_UNLOCK, false)

        mUSBBroadcastReceiver = USBBroadcastReceiver()
        mUSBConnectBroadcastReceiver = USBConnectBroadcastReceiver()
        // USBComm broadcasts the link state app-wide; the receiver turns it into drone events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so only
            // broadcasts from this app reach it; earlier releases use the call without flags.
            registerReceiver(mUSBBroadcastReceiver.mUSBUpdateReceiver, mUSBBroadcastReceiver.mUSBIntentFilter(), RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mUSBBroadcastReceiver.mUSBUpdateReceiver, mUSBBroadcastReceiver.mUSBIntentFilter())
        }
        drone.gpsManager.openLocation()
        mAlretraUSBClient = AlretraUSBClient(AlretraApplication.getApplication())
        LogX.e("USB-->   AlretraDroneApplication startService")
    }

    override fun onTerminate() {
        // mAlretraUSBClient is lateinit and set at the end of initData, so this call throws if
        // initData did not finish.
        mAlretraUSBClient.stopBindService()
        super.onTerminate()

    }

    companion object {

        /**
         * JvmStatic lets Java callers use a static getter; the cast throws if baseApp is not an
         * AlretraDroneApplication.
         */
        @JvmStatic
        val instance: AlretraDroneApplication
            get() = AlretraApplication.baseApp as AlretraDroneApplication

        val application: Context
            get() = AlretraApplication.getApplication()
    }
}

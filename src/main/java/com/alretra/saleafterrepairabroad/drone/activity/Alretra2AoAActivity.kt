/*
 * The activity finishes as soon as its widgets are set up. When the start flag is 1, it first asks
 * the application's USB client to open the connection; otherwise it launches WelcomeActivity
 * instead.
 */
package com.alretra.saleafterrepairabroad.drone.activity

import android.content.Intent

import androidx.viewbinding.ViewBinding

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.saleafterrepairabroad.AlretraDroneApplication
import com.alretra.saleafterrepairabroad.activity.other.WelcomeActivity
import com.alretra.saleafterrepairabroad.drone.utils.Utils

class Alretra2AoAActivity : BaseActivity<BasePresenter<*>?, ViewBinding?>() {

    override fun initPreData(): BasePresenter<*>? {
        // No presenter is created for this activity.
        return null
    }

    override fun onDestroy() {
        LogX.e("USB----- Alretra2AoAActivity onDestroy");
        super.onDestroy()
    }

    override fun initWidget() {
        // The logs treat 1 as the app already being open; every other value is handled as not
        // open.
        if (Utils.ALRETRA_AOA_APP_IS_START == 1) {
            LogX.e("USB----- Alretra2AoAActivity APP已打开 开始连接");
            var app = AlretraDroneApplication.application as AlretraDroneApplication;
            app.mAlretraUSBClient.opneConnectedUSB();
            finish();
        } else {
            LogX.e("USB----- Alretra2AoAActivity APP未打开");
            startActivity(Intent(this, WelcomeActivity::class.java));
            finish();
        }
    }
}

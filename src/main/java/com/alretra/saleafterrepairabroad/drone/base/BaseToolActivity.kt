/*
 * Subclasses get the same setup order as above: before the parent's onCreate, the drone's air
 * selection mode is fixed and the activity joins the drone listeners. onDestroy unregisters the
 * application's USB receiver, the listener and orientation tracking. Two ImmersionBar helpers are
 * added that subclasses may call or override to style the system bars; this class calls neither.
 */
package com.alretra.saleafterrepairabroad.drone.base

import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.view.ScreenOrientationHelper
import com.alretra.saleafterrepairabroad.AlretraDroneApplication
import com.alretra.saleafterrepairabroad.R
import com.alretra.saleafterrepairabroad.drone.utils.StatusBarTool
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

abstract class BaseToolActivity<P : BasePresenter<*>, VB : ViewBinding> : BaseActivity<P, VB>(),
    AlretraDroneInterfaces.OnDroneListener {
    protected var app: AlretraDroneApplication? = null;
    protected var drone: AlretraDrone? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        app = AlretraApplication.getApplication() as AlretraDroneApplication;
        // The cast throws if the application is missing or of another type, which keeps the app!!
        // in onDestroy from failing.
        drone = app!!.drone;
        if (drone != null) {
            val airBaseParameters = drone!!.airBaseParameters;
            if (airBaseParameters != null) {
                airBaseParameters.airSelectMode = "H517A";
            }
        }
        if (drone != null) {
            val events = drone!!.events;
            if (events != null) {
                events.addDroneListener(this);
            }
        }
        super.onCreate(savedInstanceState);
        StatusBarTool.setRootViewFitsSystemWindows(
            this,
            !isUseFullScreenMode
        );

        ScreenOrientationHelper.init(this, object : ScreenOrientationHelper.ScreenOrientationChangeListener {
            override fun onChange(orientation: Int) {
                setStatusBar()
            }
        });
    }

    /**
     * Colors the status bar with the given color resource, uses dark or light status bar icons as
     * asked, and makes the root view fit system windows so content starts below the bar; nothing
     * applies until init() ends the chain.
     */
    protected open fun initImmersionBar(color: Int, isStatusBarDark: Boolean) {
        ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDark)
            .fitsSystemWindows(true)
            .statusBarColor(color)
            .init()
    }

    /**
     * Draws content under a transparent status bar and colors the navigation bar with the primary
     * color.
     */
    protected open fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.colorPrimary)
            .init()
    }

    override val isUseFullScreenMode: Boolean
        get() = false

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(app!!.mUSBBroadcastReceiver.mUSBUpdateReceiver)
        drone?.events?.removeDroneListener(this);
        ScreenOrientationHelper.disable()
        super.onDestroy();
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, vararg mObject: Any) {
        // The spread operator passes the received arguments on unchanged as droneEvent's own
        // vararg.
        this.droneEvent(event, drone, *mObject);
    }

    protected abstract fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, vararg mObject: Any?);
}

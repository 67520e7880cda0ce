/*
 * Before the parent activity's onCreate runs, this sets the application's drone to a fixed air
 * selection mode and registers the activity as a drone listener. It then fits the root view to
 * system windows and reapplies the status bar on every orientation change. onDestroy removes a USB
 * receiver held by the application, the drone listener and orientation tracking, then calls the
 * parent. Subclasses receive drone callbacks only through the abstract droneEvent.
 */
package com.alretra.saleafterrepairabroad.base

import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.view.ScreenOrientationHelper
import com.alretra.saleafterrepairabroad.AlretraDroneApplication
import com.alretra.saleafterrepairabroad.drone.utils.StatusBarTool
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

abstract class BaseToolActivity<P : BasePresenter<*>, VB : ViewBinding> : BaseActivity<P, VB>(),
    AlretraDroneInterfaces.OnDroneListener {
    protected var app: AlretraDroneApplication? = null;
    protected var drone: AlretraDrone? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws if the application is missing or of another type, so app is non-null
        // from here on and onDestroy relies on that.
        app = AlretraApplication.getApplication() as AlretraDroneApplication;
        drone = app!!.drone;
        if (drone != null) {
            val airBaseParameters = drone!!.airBaseParameters;
            if (airBaseParameters != null) {
                // Every activity built on this base overwrites the mode with the same fixed value.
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

    override val isUseFullScreenMode: Boolean
        get() = false

    override fun onDestroy() {
        // This class never registers this receiver; it only removes the one the application holds.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(app!!.mUSBBroadcastReceiver.mUSBUpdateReceiver)
        drone?.events?.removeDroneListener(this);
        ScreenOrientationHelper.disable()
        super.onDestroy();
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, vararg mObject: Any) {
        this.droneEvent(event, drone, *mObject);
    }

    protected abstract fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, vararg mObject: Any?);
}

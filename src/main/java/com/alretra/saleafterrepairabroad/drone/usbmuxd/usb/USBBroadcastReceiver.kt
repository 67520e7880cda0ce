/*
 * Turns USB link broadcasts into drone status events and stop flags. The application and its drone
 * are read once at construction, so AlretraDroneApplication.application must be set before this is
 * built. Callers register mUSBUpdateReceiver with the filter from mUSBIntentFilter.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBComm
import com.alretra.saleafterrepairabroad.AlretraDroneApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * Forwards USBComm broadcasts to the drone's event bus as ALRETRA_USB_CONNECTED_STATUS events.
 */
class USBBroadcastReceiver {
    private var app: AlretraDroneApplication
    private var drone: AlretraDrone

    init {
        app = AlretraDroneApplication.application as AlretraDroneApplication
        drone = app.drone
    }

    /**
     * Only connect (status 1) and failure (status -1) reach the event bus; disconnect just sets
     * the stop flags, and the data action changes nothing.
     */
    var mUSBUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // This check runs before the status chain, so on failure both stop flags are already
            // set when -1 is posted.
            if (USBComm.ACTION_USB_DISCONNECTED == action || USBComm.ACTION_USB_FAILED == action) {
                // The link is closed: the next attach, Home's check or the repair screen's reconnect opens it again.
                app.mAlretraUSBClient.mIsStoped = true
                ConnectStatus.mIsStoped = true
            }
            if (USBComm.ACTION_USB_CONNECTED == action) {
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_USB_CONNECTED_STATUS, 1)


            } else if (USBComm.ACTION_USB_DISCONNECTED == action) {
            } else if (USBComm.ACTION_USB_FAILED == action) {
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_USB_CONNECTED_STATUS, -1)
            } else if (USBComm.ACTION_USB_DATA == action) {
            } else if (USBComm.ACTION_USB_IS_RECEIVER_VIDEO_DATA == action) {
                intent.getIntExtra(USBComm.ACTION_USB_IS_RECEIVER_VIDEO_DATA, 0)
            }
        }
    }

    /**
     * Builds a new filter on each call, holding the five USBComm actions the receiver checks.
     */
    fun mUSBIntentFilter(): IntentFilter {
        val filter = IntentFilter()
        filter.addAction(USBComm.ACTION_USB_CONNECTED)
        filter.addAction(USBComm.ACTION_USB_DISCONNECTED)
        filter.addAction(USBComm.ACTION_USB_FAILED)
        filter.addAction(USBComm.ACTION_USB_DATA)

        filter.addAction(USBComm.ACTION_USB_IS_RECEIVER_VIDEO_DATA)
        return filter
    }

}

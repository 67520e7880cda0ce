/*
 * Announces USB state and data to the rest of the app as broadcast intents. Status and
 * video-signal intents go through Context.sendBroadcast, while data intents go through
 * LocalBroadcastManager. Receivers must therefore register with the matching mechanism. Each extra
 * uses the action string as its key.
 */
package com.alretra.drone.usbmuxd.muxdprotocol.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object USBComm {
    /**
     * These are var, and each helper reads the current value when it runs.
     */
    var ACTION_USB_CONNECTED = "ACTION_USB_CONNECTED2"
    var ACTION_USB_DISCONNECTED = "ACTION_USB_DISCONNECTED2"
    var ACTION_USB_FAILED = "ACTION_USB_FAILED2"
    var ACTION_USB_DATA = "ACTION_USB_DATA2"
    var ACTION_USB_IS_RECEIVER_VIDEO_DATA = "ACTION_USB_IS_RECEIVER_VIDEO_DATA2"
    fun broadcastUSBStatus(context: Context, action: String) {
        context.sendBroadcast(Intent(action))
    }
    fun broadcastUSBData(context: Context, data: ByteArray) {
        val intent = Intent(ACTION_USB_DATA)
        val bundle = Bundle()
        bundle.putByteArray(ACTION_USB_DATA, data)
        intent.putExtras(bundle)
        // Only receivers registered with LocalBroadcastManager get these data intents.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun broadcastVideoSignal(context: Context, data: Int) {
        val intent = Intent(ACTION_USB_IS_RECEIVER_VIDEO_DATA)
        val bundle = Bundle()
        bundle.putInt(ACTION_USB_IS_RECEIVER_VIDEO_DATA, data)
        intent.putExtras(bundle)
        context.sendBroadcast(intent)
    }
}

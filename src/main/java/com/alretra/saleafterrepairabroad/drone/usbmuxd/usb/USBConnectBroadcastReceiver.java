package com.alretra.saleafterrepairabroad.drone.usbmuxd.usb;

/**
 * Held by the application next to USBBroadcastReceiver; the app's USB link changes reach the
 * screens through that one.
 */
public class USBConnectBroadcastReceiver {
}

/*
 * Callbacks for USB accessory link changes: connected, failed to connect, or disconnected, each
 * given the accessory.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.usb;

import android.hardware.usb.UsbAccessory;

public interface OnUSBConnStatusChanged {
    void onUSBConnect(UsbAccessory accessory);
    void onUSBConnectFailed(UsbAccessory accessory);
    void onUSBDisconnect(UsbAccessory accessory);
}

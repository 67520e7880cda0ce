package com.alretra.saleafterrepairabroad.drone.usbmuxd.usb;

public class ConnectStatus {
    /**
     * Static copy of AlretraUSBClient.mIsStoped, so it can be read without a client instance.
     */
    public static boolean mIsStoped = true;

    public ConnectStatus() {
    }
}

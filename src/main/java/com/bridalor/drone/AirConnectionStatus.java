package com.bridalor.drone;

/**
 * The state of the USB link to the remote and of the radio link to the aircraft.
 */
public class AirConnectionStatus {
    private volatile boolean usbConnect = false;
    private volatile boolean airConnection = false;
    private volatile boolean receiveBSSID = false;

    public boolean isUSBConnect() {
        return usbConnect;
    }

    public void setUSBConnect(boolean usbConnect) {
        this.usbConnect = usbConnect;
    }

    public boolean isAirConnection() {
        return airConnection;
    }

    public void setAirConnection(boolean airConnection) {
        this.airConnection = airConnection;
    }

    public boolean isReceiveBSSID() {
        return receiveBSSID;
    }
}

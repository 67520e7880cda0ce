/*
 * Process-wide relay, created lazily through the holder class, that hands each received byte array
 * to one registered listener. setListener must be called before receiveData, and a later
 * setListener replaces the earlier listener.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol;

public class ReceiveUSBData {
    ReceiveUSBDataListener listener;

    private static class SingletonInstance {
        private static final ReceiveUSBData INSTANCE = new ReceiveUSBData();
    }

    public static ReceiveUSBData getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public interface ReceiveUSBDataListener {
        void sendReceiveData(byte[] receiveData);
    }

    public void setListener(ReceiveUSBDataListener listener) {
        this.listener = listener;
    }


    public void receiveData(byte[] receiveInfo) {
        listener.sendReceiveData(receiveInfo);
    }
}

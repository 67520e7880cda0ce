/*
 * Singleton that frames album data with CodeData under type Constants.USB_ALBUM. It hands each
 * frame to ReceiveUSBData from one background thread, so frames go out in call order. Both
 * PicUDPSendSocket and PicUDPACKSendSocket send through it when USB is connected.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.usb;

import com.MAVLink.MAVLinkPacket;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol.ReceiveUSBData;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol.utils.CodeData;
import com.bridalor.utils.Constants;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicUSBSendClient {

    private ExecutorService mSingleThreadExecutor;
    private DatagramSocket socket = null;
    private DatagramPacket sendPacket = null;

    private static final PicUSBSendClient picUSBInstance = new PicUSBSendClient();

    public static PicUSBSendClient getInstance() {
        return picUSBInstance;
    }

    public void sendPicMAVLinkData(final MAVLinkPacket packet) {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The packet is encoded on the executor thread, not on the caller's thread.
                sendData(CodeData.usbSendData(packet, Constants.USB_ALBUM));
            }
        });
    }



    /**
     * 通过USB发送数据
     */
    public void sendByteData(final byte[] data) {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Bytes from PicUDPACKSendSocket already carry the ACK header and tail. The
                // CodeData markers go around them.
                sendData(CodeData.encodeData(data, Constants.USB_ALBUM));
            }
        });
    }

    private void sendData(byte[] frame) {
        // Runs on the executor thread, one frame at a time.
        ReceiveUSBData.getInstance().receiveData(frame);
    }

    /**
     * 关闭socket
     */
    public void onClose() {
        // Only the fields are cleared. The executor keeps running, so sends after this still go
        // out.
        try {
            if (socket != null) {
                socket.close();
            }
            sendPacket = null;
            socket = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

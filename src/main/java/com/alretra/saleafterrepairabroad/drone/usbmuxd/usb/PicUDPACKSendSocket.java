/*
 * Singleton that sends acknowledgement bytes back to the camera side. It wraps them in the
 * PicFileParameter ACK header and tail. If the drone reports a USB connection, it passes the frame
 * to PicUSBSendClient. Otherwise it sends the frame as a UDP datagram to CommonUrl.picIp on
 * ACK_PORT, from one background thread. setPicACKSend must run before the first send, because the
 * drone is read on every call.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.usb;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.drone.bean.PicFileParameter;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicUDPACKSendSocket {

    /**
     * Null until setPicACKSend is called.
     */
    private   AlretraDrone drone;
    private ExecutorService mSingleThreadExecutor;
    DatagramPacket sendPacket =  null;
    DatagramSocket socket = null;
    private static final PicUDPACKSendSocket ourInstance = new PicUDPACKSendSocket();

    public static PicUDPACKSendSocket getInstance() {
        return ourInstance;
    }

    public void  setPicACKSend(AlretraDrone drone) {
       this.drone = drone;
    }



    private PicUDPACKSendSocket() {

    }


    public void sendPicMAVLinkData(final byte[] data) {
        // The link is checked on every call. The USB path is framed twice: first the ACK header
        // and tail, then CodeData's markers.
        if (drone.airConnectionStatus.isUSBConnect()) {
            PicUSBSendClient.getInstance().sendByteData(getBytes(data));
        }else {
            // Made on the first UDP send. Its single thread sends datagrams in the order they were
            // queued.
            if (mSingleThreadExecutor == null) {
                mSingleThreadExecutor = Executors.newSingleThreadExecutor();
            }
            mSingleThreadExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    SendData(getBytes(data));
                }
            });
        }
    }


    /**
     * Builds header + data + tail. For example, a 4-byte header, 6 data bytes and a 4-byte tail
     * give 14 bytes, with the tail at index 10. The String.getBytes() calls use the platform
     * default charset.
     */
    private byte[] getBytes(byte[] data) {
        byte[] header = PicFileParameter.UDP_ACK_HEADER.getBytes();
        byte[] endFix = PicFileParameter.UDP_ACK_TAIL.getBytes();
        byte[] frame = new byte[data.length + header.length + endFix.length];
        System.arraycopy(header, 0, frame, 0, header.length);
        System.arraycopy(data, 0, frame, header.length, data.length);
        System.arraycopy(endFix, 0, frame, data.length + header.length, endFix.length);
        return frame;
    }


    /**
     * 发送UDP消息
     *
     */
    public  void SendData(byte[] data) {
        try {
            // The host name is resolved on every send.
            InetAddress serverAddr = InetAddress.getByName(CommonUrl.picIp);
            if (socket == null){
                socket = new DatagramSocket();
                // SO_TIMEOUT only limits receive calls, not send.
                socket.setSoTimeout(3 * 1000);
            }
            sendPacket = new DatagramPacket(data, data.length, serverAddr, PicFileParameter.ACK_PORT);
            socket.send(sendPacket);
            sendPacket= null;
        } catch (Exception e) {
            LogX.e("发送UDP数据Exception--->  "+e.toString());
            e.printStackTrace();
            if (socket != null) {
                socket.close();
            }
            sendPacket= null;
            socket = null;
        }
    }


    /**
     * 关闭socket
     */
    public   void onClose(){
        // The next SendData makes a new socket. The executor keeps running.
        try {
            if (socket != null) {
                socket.close();
            }
            sendPacket= null;
            socket = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

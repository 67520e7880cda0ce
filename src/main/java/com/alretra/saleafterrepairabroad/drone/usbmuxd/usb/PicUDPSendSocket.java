/*
 * Singleton that moves album data between the app and the camera side. Outgoing MAVLink packets go
 * through PicUSBSendClient when USB is connected. Otherwise they go as UDP to CommonUrl.picIp on
 * DATA_PORT. A receive thread reads datagrams on the same socket and hands them to PicDecodeDatas,
 * which calls dataCallBack with the payload, header and type. dataCallBack acknowledges each
 * header through PicUDPACKSendSocket, drops repeats, then routes by type: MAVLink and metadata to
 * the listener, file data to PicFileSave, stream data to the online player. Call setDecodeData
 * first, and setListener before MAVLink data arrives.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.usb;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.drone.bean.MessageEvent;
import com.alretra.saleafterrepairabroad.drone.bean.PicFileParameter;
import com.alretra.saleafterrepairabroad.drone.file.fileUtils.PicFileSave;
import com.alretra.saleafterrepairabroad.drone.utils.FileUtils;
import com.alretra.saleafterrepairabroad.drone.utils.PicDecodeDatas;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class PicUDPSendSocket implements PicDecodeDatas.DecodeCallBackListener {

    private   AlretraDrone drone;
    private ExecutorService mSingleThreadExecutor;
    DatagramPacket sendPacket =  null;
    DatagramSocket socket = null;
    public PicDecodeDatas decodeDatas;//用于数据解包

    CallBackListener listener;
    private static final PicUDPSendSocket ourInstance = new PicUDPSendSocket();

    public static PicUDPSendSocket getInstance() {
        return ourInstance;
    }

    /**
     * Starts the receive thread, then creates the decoder. Each call starts another thread.
     * receiving is not set back to true here, so after onClose the new thread ends at once unless
     * setReceiving(true) is called first.
     */
    public void  setDecodeData(AlretraDrone drone){
           this.drone= drone;
        receiveData();
        decodeDatas =  new PicDecodeDatas();
        decodeDatas.setListener(this);

    }

    private PicUDPSendSocket() {

    }

    public void sendPicMAVLinkData(final MAVLinkPacket packet) {
        if (drone.airConnectionStatus.isUSBConnect()) {
            PicUSBSendClient.getInstance().sendPicMAVLinkData(packet);
        }else {
            if (mSingleThreadExecutor == null) {
                mSingleThreadExecutor = Executors.newSingleThreadExecutor();
            }
            mSingleThreadExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    // Unlike the USB path, UDP sends the raw encoded packet with no CodeData
                    // markers.
                    SendData(packet.encodePacket());
                }
            });
        }
    }

    /**
     * 发送UDP消息
     *
     */
    public synchronized void SendData(byte[] data) {
        try {
            InetAddress serverAddr = InetAddress.getByName(CommonUrl.picIp);
            if (socket == null){
                socket = new DatagramSocket();
                socket.setReceiveBufferSize(1 * 1024 * 1024);
                socket.setSendBufferSize(1 * 1024 * 1024);
                // This timeout also applies to the receive thread. When the socket was made here,
                // 3 s of silence throws a SocketTimeoutException there, which is caught, and the
                // loop goes on.
                socket.setSoTimeout(3 * 1000);
            }
            sendPacket = new DatagramPacket(data, data.length, serverAddr, PicFileParameter.DATA_PORT);
            socket.send(sendPacket);
            sendPacket= null;
        } catch (Exception e) {
            LogX.e("发送UDP数据Exception--->  "+e.toString());
            e.printStackTrace();
            // Closing the socket also wakes a receive that is blocked on it. The receive thread
            // then makes a new socket, with a new local port.
            if (socket != null) {
                socket.close();
            }
            sendPacket= null;
            socket = null;
        }
    }

    /**
     * One 20 MiB buffer (20 × 1024 × 1024 bytes), reused for every datagram.
     */
    private byte[] inBuf = new byte[20971520];
    public void  receiveData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] data;
                DatagramPacket dp = new DatagramPacket(inBuf,inBuf.length);
                // The loop keeps running while receiving is true. onClose sets it false to end
                // the loop.
                while (PicUDPSendSocket.this.isReceiving()) {
                    try {
                        // This socket is shared with SendData, and whichever runs first creates
                        // it, one at a time. Replies come back on the local port that sends used.
                        synchronized (PicUDPSendSocket.this) {
                            if (socket == null){
                                socket = new DatagramSocket();
                                socket.setReceiveBufferSize(1 * 1024 * 1024);
                                socket.setSendBufferSize(1 * 1024 * 1024);
                            }
                        }
                        socket.receive(dp);
                        // getData returns all of inBuf, so data.length is the buffer size and not
                        // the datagram size. dp.getLength() gives the received byte count.
                        data = dp.getData();
                        if (data.length > 0){
                            lastReceiveTime = System.currentTimeMillis();
                            // Only the received bytes are copied, so later datagrams can reuse
                            // inBuf without changing this data.
                            decodeDatas.uncodedata(Arrays.copyOfRange(data, 0, dp.getLength()),0,dp.getLength(),1);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
    long lastReceiveTime = 0;
    /**
     * Starts true, and only setReceiving changes it. The loop checks it after each datagram or
     * exception, so a blocked thread stops once closing the socket wakes it.
     */
    boolean receiving = true;

    public boolean isReceiving(){
        return receiving;
    }

    public   void setReceiving(boolean receiving){
        this.receiving = receiving;
    }


    /**
     *  接收 摄像 传输的数据
     * @param datas 数据
     * @param header 包头，回传确认并用于去重
     * @param dataType 数据类型
     */
    int lastTimeStamp = 0;
    /**
     * Each header is acknowledged before the repeat check, so duplicates are acknowledged too.
     * Only the previous header's int is compared: 5,5 drops the second 5, but 5,6,5 passes all
     * three.
     */
    @Override
    public void dataCallBack(byte[] datas, byte[] header, int dataType) {
        PicUDPACKSendSocket.getInstance().sendPicMAVLinkData(header);
        int timeStamp = FileUtils.byteArrayToInt(header);
        if (timeStamp == lastTimeStamp){
            LogX.e("pic=====> sendFile ===》  重复包 "+timeStamp);
            return;
        }
        lastTimeStamp =  timeStamp;
        // Metadata payloads are parsed as MAVLink, the same as MAV payloads.
        if (dataType == PicFileParameter.DATATYPE.DATA_TYPE_MAV.getValue() || dataType == PicFileParameter.DATATYPE.DATA_TYPE_FMETA.getValue()) {
            dealUSBMAVHandler(datas);
        } else if (dataType == PicFileParameter.DATATYPE.DATA_TYPE_FDATA.getValue()) {
            PicFileSave.getInstance().receiveData(datas, header);
        } else if (dataType == PicFileParameter.DATATYPE.DATA_TYPE_FSTREAM.getValue()) {
            // Stream data is dropped when online playback is off.
            if (drone.airAlbumManager.airvideoManager.isOnlinePlaying()){
                try {
                    Message msg = new Message();
                    msg.obj = datas;
                    mhandler.sendMessage(msg);//交给handler处理在线播放数据
                } catch (Exception e) {
                    LogX.e("pic========onLineJNI=Exception==============");
                    e.printStackTrace();
                }

            }

        } else {
            LogX.e("pic=====>  数据类型异常==");
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds this singleton, which is
     * whichever thread first calls getInstance. It throws if that thread has no Looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Checked again because playback can stop while the message waits in the queue.
            if (drone.airAlbumManager.airvideoManager.isOnlinePlaying() ){
                byte[] data = (byte[]) msg.obj;
                // The value returned by inputData is posted on EventBus under the tag
                // "ONLINEVIDEO_REUSLT".
                int val = drone.onLineJNI.inputData(data, data.length);
                LogX.e("pic====="+"online==" + val);
                    EventBus.getDefault().post(new MessageEvent(val, "ONLINEVIDEO_REUSLT"));
            }
        }
    };



    /**
     * The parser keeps its state between calls, so a packet split across two payloads still
     * completes.
     */
    protected Parser parser = new Parser();
    protected MAVLinkPacket receivedPacket;
    /**
     *  处理  mavdata 数据
     * @param data
     */
    public void dealUSBMAVHandler(byte[] data) {
        try {
            for (int i = 0; i < data.length; i++) {
                // & 0xFF turns the signed byte into 0–255, so byte -2 becomes 254.
                receivedPacket = parser.mavlink_parse_char(data[i] & 0xFF);
                if (receivedPacket != null) {
                    MAVLinkMessage msg_mavlink = receivedPacket.unpack();
                    // The catch is outside the loop. Any exception, including a null listener,
                    // drops the rest of this payload.
                    listener.dataCallBack(msg_mavlink);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止接收并关闭socket
     */
    public   void onClose(){
        // receiving is cleared before the socket closes, so the woken receive loop exits instead
        // of making a new socket. The drone and listener are kept. Removing the handler's queued
        // messages drops pending stream data.
        try {
            setReceiving(false);
            if (socket != null) {
                socket.close();
            }
            PicUSBSendClient.getInstance().onClose();
            sendPacket= null;
            socket = null;
            if (decodeDatas != null ){
                decodeDatas.onClose();
            }
            decodeDatas = null;
            mhandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * USB 数据返回
     */
    public interface CallBackListener {
        /**
         * Called once for each MAVLink message parsed from MAV or metadata payloads.
         */
        void dataCallBack(MAVLinkMessage msg_mavlink);
    }
    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }
}

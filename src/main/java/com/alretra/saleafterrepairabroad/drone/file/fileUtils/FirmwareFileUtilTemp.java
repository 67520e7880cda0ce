/*
 * Reads a file in 251-byte chunks on a background thread and sends each chunk twice as UDP
 * datagrams to localhost port 8808, first wrapped in a MAVLink file-transfer-protocol packet and
 * then as raw bytes. receiveData listens on that same port on its own thread and appends each
 * arriving datagram to a fixed file under Constants.PIC_DETECTION_PATH, so with both running that
 * file gets both copies of each chunk that arrives. The sender's outcome reaches a
 * FileOperateCallback on the main thread through a Handler. Sockets, counters and the stop flag
 * are fields of one shared singleton.
 */
package com.alretra.saleafterrepairabroad.drone.file.fileUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.MAVLink.common.msg_file_transfer_protocol;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.drone.utils.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public class FirmwareFileUtilTemp {

    private static final int SUCCESS = 1;
    private static final int FAILED = 0;
    /**
     * Like getInstance's first caller's Context, the instance is kept for all later calls, whose
     * argument is ignored.
     */
    private static FirmwareFileUtilTemp instance;
    private Context context;

    private FirmwareFileUtilTemp.FileOperateCallback callback;
    private String errorStr;
    private volatile boolean isSuccess;

    public static FirmwareFileUtilTemp getInstance(Context context) {
        if (instance == null) {
            instance = new FirmwareFileUtilTemp(context);
        }

        return instance;
    }

    private FirmwareFileUtilTemp(Context context) {
        this.context = context;
    }

    //发送文件

    public FirmwareFileUtilTemp sendFile(String srcPath) {

        // The transfer runs on a new thread and the caller gets this singleton back immediately;
        // the result arrives only through the callback.
        new Thread(new Runnable() {
            @Override
            public void run() {

                sendFileData(srcPath);

                if (isSuccess) {
                    handler.obtainMessage(SUCCESS).sendToTarget();
                } else {
                    handler.obtainMessage(FAILED, errorStr).sendToTarget();
                }

            }
        }).start();
        return instance;
    }

    /**
     * Posts to the main looper; with no callback set the result is dropped.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (callback != null) {
                if (msg.what == SUCCESS) {
                    callback.onSuccess();
                }
                if (msg.what == FAILED) {
                    callback.onFailed(String.valueOf(msg.obj));
                }
            }
        }
    };

    public void setFileOperateCallback(FirmwareFileUtilTemp.FileOperateCallback callback) {
        this.callback = callback;
    }

    public interface FileOperateCallback{
        
        void onSuccess();

        void onFailed(String msg);
        
    }

    /**
     * Created lazily by sendData and reused across sends; set back to null after a failure so the
     * next send makes a new one.
     */
    DatagramSocket socket;
    DatagramPacket datagramPacket;

    long totalSize = 0;
    long totalSendSize = 0;
    long timeTemp = 0;

    /**
     * Only totalSize is reset here, so totalSendSize keeps adding up across calls.
     */
    private void sendFileData(String srcPath) {
        timeTemp = System.currentTimeMillis();
        File file;
        byte[] buffer;
        int ret; //读取结果
        InputStream in = null;
        try {
            file = new File(srcPath);
            totalSize = file.length();

            LogX.e("sendFile ===》  开始发送文件 ");
            in = new FileInputStream(file);
            // copyOfRange trims each read to ret bytes, so a short last chunk is sent at its real
            // length.
            while ((ret = in.read(buffer = new byte[251])) != -1) {
                // The wrapped packet goes first and the raw chunk second, each as its own
                // datagram.
                sendData(pickMavLinkePacket(Arrays.copyOfRange(buffer,0,ret)));
                sendData(Arrays.copyOfRange(buffer,0,ret));
            }

            LogX.e("sendFile ===》  开始发送 发送完成  耗时：" + (System.currentTimeMillis() - timeTemp));

            in.close();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            errorStr = e.getMessage();
            isSuccess = false;
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
        }

    }


    /**
     * 封装mavLink协议的包
     */
    public byte[] pickMavLinkePacket(byte[] data) {
        // The payload holds the chunk's bytes widened to unsigned shorts; pack() builds the
        // MAVLink packet and encodePacket() gives its bytes to send.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.payload = bytesToShort(data);
        return msg.pack().encodePacket();
    }


    /**
     * 将byte[]转为short[]
     */
    public static short[] bytesToShort(byte[] b) {
        if (b == null) {
            return null;
        }
        short[] s = new short[b.length];
        for (int i = 0; i < b.length; i++) {
            s[i] = (short) (((b[i] << 0) & 0x00ff));
        }
        return s;
    }

    /**
     * Pairs bytes little-endian: {0x34, 0x12} gives 0x1234; with an odd length the last byte is
     * dropped because count is length >> 1.
     */
    public short[] toShortArray(byte[] src) {

        int count = src.length >> 1;
        short[] dest = new short[count];
        for (int i = 0; i < count; i++) {
            dest[i] = (short) (src[i * 2] & 0xff | (src[2 * i + 1] & 0xff) << 8);
        }
        return dest;
    }

    public void sendData(byte[] data) {

        try {
            // localhost is resolved on every call; the 3000 ms timeout is set only when the socket
            // is created.
            InetAddress receiverIP = InetAddress.getByName("localhost");
            if (socket == null) {
                socket = new DatagramSocket();
                socket.setSoTimeout(3000);
            }
            datagramPacket = new DatagramPacket(data, data.length, receiverIP, 8808);
            socket.send(datagramPacket);

            // Counted only after send returns without throwing.
            totalSendSize += data.length;
            LogX.e("sendFile ===》  总长度：" + totalSize + "  总发送长度：" + totalSendSize + "  发送长度：" + data.length);
            datagramPacket = null;

        } catch (Exception e) {
            // Exceptions stop here and are only logged, so sendFileData does not see them and can
            // still report success.
            e.printStackTrace();
            if (socket !=null){
                socket.close();
            }
            datagramPacket = null;
            socket = null;
            
            LogX.e("sendFile ===》  sendData  Exception");
        }
    }


    DatagramSocket receiveSocket;
    /**
     * Shared receive buffer of 1024 bytes; per DatagramPacket rules, a larger datagram is cut to
     * this size.
     */
    private byte[] inBuf = new byte[1024];
    long totalReceive = 0;

    public void receiveData() {
        totalReceive = 0;
        LogX.e("sendFile ===》  开始接收文件");
        new Thread(new Runnable() {
            @Override
            public void run() {

                FileOutputStream fos = null;
                try {
                    if (receiveSocket == null) {
                        receiveSocket = new DatagramSocket(8808);
                    }

                    DatagramPacket inPacket = new DatagramPacket(inBuf, inBuf.length);

                    // The output file at receivePath is opened anew, replacing earlier content, on
                    // every receiveData call.
                    fos = new FileOutputStream(receivePath);

                    // The loop goes on while isStop() returns true, and stop starts true; receive
                    // has no timeout here, so after setStop(false) the loop ends only once another
                    // datagram arrives.
                    while (isStop()) {

                        receiveSocket.receive(inPacket);
                        byte[] packetData = inPacket.getData();


                        // getData returns the whole 1024-byte buffer, so this check always passes,
                        // and getLength bounds what is written.
                        if (packetData.length > 0) {
                            //每读一段写入文件
                            fos.write(packetData, 0, inPacket.getLength());
                        }

                        totalReceive += inPacket.getLength();
                        LogX.e("sendFile ===》 总接收长度:" + totalReceive + "  接收到的长度：" + inPacket.getLength());


                    }

                    LogX.e("sendFile ===》 接收结束");
                    fos.close();

                } catch (Exception e) {
                    // Closing and nulling receiveSocket lets the next receiveData bind port 8808
                    // again.
                    closeAllSocket();
                    e.printStackTrace();
                    LogX.e("sendFile ===》  receiveData  Exception");
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                }

            }
        }).start();


    }

    /**
     * True means the receive loop should keep going.
     */
    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    private boolean stop = true;

    /**
     * Closes only the receiving socket; the sending socket is managed by sendData.
     */
    public void closeAllSocket() {

        try {
            //断开连接
            if (receiveSocket != null) {
                receiveSocket.close();
                receiveSocket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Fixed output path for everything receiveData takes in.
     */
    String receivePath = Constants.PIC_DETECTION_PATH + "/send123Test.mp4";

}

/*
 * Reads a framed byte stream from a USB accessory, splits it into frames and routes each payload
 * to video or MAVLink consumers, and sends outgoing data back over the same USB link. start
 * registers the callback that launches the reader thread and connects ReceiveUSBData to USB
 * writes, so data flows only after start has been called. The reader thread passes each read to
 * uncodedata. uncodedata keeps partial frames between calls in shared buffer and header fields.
 * closeUSB clears the flag the reader loop checks and closes the USB helper.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol;

import android.content.Context;
import android.hardware.usb.UsbAccessory;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.drone.decode.DataReceive;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol.utils.USBConstant;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.OnUSBConnStatusChanged;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.USBHelper;
import com.bridalor.drone.MavLinkClient;
import com.bridalor.service.MAVLinkReceiveClient;
import com.bridalor.service.VideoLocalSocket;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/**
 * 发送数据的封装类，对外开发的接口类
 */
public class DataEngine implements ISimpleTcpManager {


    /**
     * This is 200 KB. Each read takes at most this many bytes, which stays below the 512000-byte
     * assembly buffers for a single chunk.
     */
    private static final int RECIVE_BUF_SIZE = 200 * 1024;
    private USBHelper mUSBHelper;

    /**
     * Allocated by the reader thread when it starts, then reused for every read.
     */
    private byte[] mReciveBuffer;

    private Context mContext;


    /**
     * Set after a failed or lost connection, so the next openUSBAsync reopens the link even when
     * needOpen is false; openUSBAsync clears it once used.
     */
    private boolean mForceOpenUSB = false;

    /**
     * Volatile because closeUSB writes it from another thread while the reader loop polls it.
     */
    private volatile boolean mReadTaskRun = false;
    private Thread mRecieveThread;
    private ReciveTask mReciveTask;
    private DecodeData decodeData;

    public DataEngine(Context context) {
        this.mContext = context;
        LogX.e("USB--> 初始化DataEngine");
        mUSBHelper = new USBHelper(mContext);
        decodeData = new DecodeData(mContext);
        VideoLocalSocket.getInstance().setContext(mContext);
    }

    public void start() {
        mUSBHelper.setOnDataTranPrepared(new USBHelper.OnDataTranPrepared() {
            @Override
            public void onDataTranPrepared(FileInputStream inputStream, FileOutputStream outputStream) {
                LogX.e("USB-->2 创建读取数据的线程accessory  ");
                // Set before the reader starts, so a closeUSB from then on stops it.
                mReadTaskRun = true;
                mReciveTask = new ReciveTask(inputStream);
                mRecieveThread = new Thread(mReciveTask);
                mRecieveThread.start();
                myReceiveMavThread();
            }
        });
    }

    public void openUSBAsync(boolean needOpen) {

        LogX.e("USB-->在服务中调用打开======================：" + needOpen);
        // Opens the link only when the caller asks or an earlier failure or disconnect set
        // mForceOpenUSB; otherwise it returns without touching the USB link.
        if (!mForceOpenUSB && !needOpen) return;//默认不打开
        mForceOpenUSB = false;
        mUSBHelper.openAsync(new OnUSBConnStatusChanged() {
            @Override
            public void onUSBConnect(UsbAccessory usbAcc) {

            }

            @Override
            public void onUSBConnectFailed(UsbAccessory usbAcc) {
                mUSBHelper.close();
                mForceOpenUSB = true;

            }

            @Override
            public void onUSBDisconnect(UsbAccessory usbAcc) {
                LogX.e("USB-->connect state ### onUSBDisconnect ###");
                mUSBHelper.close();
                mForceOpenUSB = true;
                // Also stops the reader loop and drops the thread reference; closeUSB calls
                // mUSBHelper.close() a second time.
                closeUSB();
            }
        });


    }

    public void closeUSB() {
        LogX.e("USB-->================================在服务中调用关闭==closeUSB=================");

        mReadTaskRun = false;
        if (mRecieveThread != null) {
            Thread.State state = mRecieveThread.getState();
            // A thread in the RUNNABLE state, which includes one blocked inside a stream read, is
            // not interrupted here; it stops only when its loop next checks mReadTaskRun.
            if (state == Thread.State.BLOCKED ||
                    state == Thread.State.WAITING ||
                    state == Thread.State.TIMED_WAITING) {
                mRecieveThread.interrupt();
            }
            // Only the reference is dropped; the thread is not joined.
            mRecieveThread = null;
        }
        if (mUSBHelper != null) {
            mUSBHelper.close();
        }
    }


    public class ReciveTask implements Runnable {


        private FileInputStream mInputStream;

        public ReciveTask(FileInputStream fileInputStream) {
            super();
            mInputStream = fileInputStream;
        }

        @Override
        public void run() {
            mReciveBuffer = new byte[RECIVE_BUF_SIZE];
            LogX.e("USB-->2 接收数据线程运行,等待usb数据····");
            while (mReadTaskRun) {
                try {
                    // A return of -1 is still passed on. uncodedata's own catch then resets the
                    // parser state.
                    int ret = mInputStream.read(mReciveBuffer, 0, mReciveBuffer.length);

                    uncodedata(mReciveBuffer, 0, ret, 1);
                } catch (Exception e) {
                    // On any failure the loop sleeps 200 ms and tries again for as long as
                    // mReadTaskRun stays true.
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e1) {
                        e.printStackTrace();
                    }
                }
            }

            LogX.e("USB--> 接收数据线程关闭");
        }
    }

    /**
     * Assembly buffer. The bytes of a frame that has not fully arrived stay here, counted by
     * getDataLength, until the rest comes in.
     */
    private byte[] retBuf = new byte[512000];
    /**
     * Holds the bytes left over after a complete frame, so they can be fed back through uncodedata
     * as a new chunk.
     */
    private byte[] retBufTemp = new byte[512000];
    private int index = 0;
    private int startPosition = 0;
    /**
     * True while no frame header is pending; false while a parsed header waits for the rest of its
     * frame.
     */
    private boolean needSearchHead = true;
    private int getDataLength = 0;
    private boolean getHead = false;
    private int moreLength = 0;
    private int dataLength = 0;
    private byte[] fixStartb;
    private byte[] fixEnd;
    private byte[] typeOneB;//类型
    private byte[] lengthOneB;//长度
    private byte[] dataNumberB;//序号
    private int typeOne;
    private int lengthOne;
    private long dataNumber;
    int count = 0;

    /**
     * Frame layout: a 4-byte start marker, 1 ASCII digit of type, 5 ASCII digits of payload
     * length, 3 ASCII digits of sequence, lengthOne payload bytes, then a 4-byte end marker. A
     * whole frame therefore takes lengthOne + 17 bytes.
     */
    public void uncodedata(byte[] receiveData, int position, int receiveInfoLength, int videoType) {
        try {
            // Appends the new chunk after the getDataLength bytes kept from earlier calls. A chunk
            // that would run past 512000 bytes throws, and the catch resets the state.
            System.arraycopy(receiveData, position, retBuf, getDataLength, receiveInfoLength);
            if (needSearchHead) {
                // Only the bytes received so far are searched, not what earlier packets left behind.
                for (index = 0; index < getDataLength + receiveInfoLength - 4; index += 4) {
                    //查找头部的开始符
                    fixStartb = Arrays.copyOfRange(retBuf, index, index + 4);
                    // Only offsets 0, 4, 8 and so on are tested. A match with either the MAVLink
                    // or the image start marker fixes startPosition.
                    if (USBConstant.mav_startFix.equals(new String(fixStartb)) || USBConstant.img_startFix.equals(new String(fixStartb))) {
                        //根据头部的位置获取每部分的数据
                        startPosition = index;
                        getHead = true;
                        break;
                    }
                }
                // No marker was found, so every buffered byte is discarded.
                if (!getHead) {
                    LogX.e("SJYIC--> " + "异常数据===没找到开始符合");
                    getDataLength = 0;
                    return;//异常数据 直接退出
                }
                getHead = false;
                // Example: header digits "1", "00100", "007" give typeOne 1, lengthOne 100 and
                // dataNumber 7. Non-digit bytes throw NumberFormatException, which the outer catch
                // handles.
                typeOneB = Arrays.copyOfRange(retBuf, startPosition + 4, startPosition + 1 + 4);//类型
                typeOne = Integer.valueOf(new String(typeOneB));
                lengthOneB = Arrays.copyOfRange(retBuf, startPosition + 4 + 1, startPosition + 1 + 4 + 5);    //长度
                lengthOne = Integer.valueOf(new String(lengthOneB));
                dataNumberB = Arrays.copyOfRange(retBuf, startPosition + 4 + 1 + 5, startPosition + 4 + 1 + 5 + 3);           //序号
                dataNumber = Integer.valueOf(new String(dataNumberB));
            }

            // With startPosition 0 and lengthOne 100, at least 117 buffered bytes are needed
            // before the frame can be closed.
            if (getDataLength + receiveInfoLength >= startPosition + lengthOne + 10 + 4 + 3) {
                // In that example the end marker is read from offsets 113 to 116 and the payload
                // from 13 to 112.
                fixEnd = Arrays.copyOfRange(retBuf, startPosition + lengthOne + 10 + 3, startPosition + lengthOne + 10 + 4 + 3);
                if (!(USBConstant.mav_endFix.equals(new String(fixEnd)) || USBConstant.img_endFix.equals(new String(fixEnd)))) {
                    // A wrong end marker drops the whole buffer and starts the marker search again
                    // on the next chunk.
                    needSearchHead = true;
                    getDataLength = 0;
                    LogX.e(fixEnd + "SJYIC--> 异常数据 尾部不对 重新找头" + new String(retBuf));
                    return;//异常数据不需要拷贝了 直接退出
                } else {
                    needSearchHead = true;
                    // A frame with zero length is checked but produces no payload.
                    if (lengthOne > 0)
                        sendReallyData(Arrays.copyOfRange(retBuf, startPosition + 10 + 3, startPosition + 10 + 3 + lengthOne), typeOne, dataNumber);
                    // Example: 150 bytes buffered against a 117-byte frame gives moreLength 33.
                    // Those bytes are copied to retBufTemp and parsed recursively, and
                    // getDataLength is reset first so they land at the start of retBuf.
                    if (getDataLength + receiveInfoLength > startPosition + lengthOne + 10 + 4 + 3) {
                        moreLength = (getDataLength + receiveInfoLength) - (startPosition + lengthOne + 10 + 4 + 3);
                        System.arraycopy(retBuf, startPosition + lengthOne + 10 + 4 + 3, retBufTemp, 0, moreLength);
                        LogX.e("SJYIC-->  " + "===剩余数据继续解析" + "moreLength：" + moreLength);
                        getDataLength = 0;
                        uncodedata(retBufTemp, 0, moreLength, 2);
                    } else {
                        getDataLength = 0;
                    }
                }
            } else {
                // The frame is incomplete. startPosition and the header values are kept, and the
                // next chunk is appended after these bytes without searching for a marker again.
                needSearchHead = false;//未找到所有完整数据继续读取数据，不需要找头
                getDataLength += receiveInfoLength;
                LogX.e("SJYIC===" + "粘了：" + getDataLength);
            }
        } catch (Exception e) {
            // Any parse failure throws away all buffered bytes and the pending header.
            needSearchHead = true;
            getDataLength = 0;
            LogX.e("SJYIC===" + "解析异常");
            e.printStackTrace();
        }
    }


    /**
     * Type 1 payloads go to the decoder queue when DataReceive wants decoding, and always to
     * VideoLocalSocket. MAVLink-type payloads go to MAVLinkReceiveClient. Any other type is
     * dropped.
     */
    private void sendReallyData(byte[] buffer, int type, long dataNumber) {
        dataLength = buffer.length;
        if (type == 1) {//视频流
            if (DataReceive.getInstance().isNeedDecoding)
                DataReceive.getInstance().putFrameFromEncoder(buffer);
            VideoLocalSocket.getInstance().sendData(buffer, dataLength, 2);
        } else if (type == MavLinkClient.USB_TYPE_MAVLINK) {//MAV消息
            MAVLinkReceiveClient.getInstance().receiveData(buffer);
        }
    }

    /**
     * Makes bytes passed to ReceiveUSBData.receiveData go out over USB. It is registered only once
     * the USB streams are ready; before that ReceiveUSBData has no listener.
     */
    public void myReceiveMavThread() {
        ReceiveUSBData.getInstance().setListener(new ReceiveUSBData.ReceiveUSBDataListener() {
            @Override
            public void sendReceiveData(byte[] receiveData) {
                mUSBHelper.writeSyncToUSB(receiveData, 0, receiveData.length);
            }
        });
    }

    @Override
    public void writeRawData(byte[] data, int size) {

    }

    @Override
    public int readTcpData(byte[] buf, int count) {
        return 0;
    }

    private DatagramSocket socket;
    private DatagramPacket sendPacket;

    /**
     * Sends one buffer as a UDP datagram to port 8815 at a fixed address. The socket is created on
     * first use and reused after that. On any failure it is closed and set to null, so the next
     * call builds a new one.
     */
    public void sendVideoByte(byte[] buffer) {
        count += 1;
        try {
            InetAddress local = InetAddress.getByName("172.26.155.11");
            if (socket == null) {
                socket = new DatagramSocket();
                socket.setSendBufferSize(1 * 1024 * 1024);
                socket.setSoTimeout(3000);
            }
            sendPacket = new DatagramPacket(buffer, buffer.length, local, 8815);
            socket.send(sendPacket);
            sendPacket = null;
            // Only every 100th send is logged.
            if (count % 100 == 0) {
                LogX.e("发送UDP数据");

            }
        } catch (Exception e) {
            LogX.e("发送UDP数据Exception--->  " + e.toString());
            e.printStackTrace();
            if (socket != null)
                socket.close();
            sendPacket = null;
            socket = null;
        }
    }
}

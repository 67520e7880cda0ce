/*
 * Streams a firmware file to the drone as MAVLink file-transfer frames and reports progress to a
 * listener on the main thread. The public send methods record the drone and firmware type, then
 * queue work on one background executor. A full send reads the file in blocks, cuts each block
 * into 240-byte packages, puts each package's 4-byte index in front, packs the packages and writes
 * them to the link, pausing while the stream is off or USB is down, and finally posts the file's
 * MD5. The retransmit methods load the file once into 240-byte chunks and resend chosen packages.
 * All state lives in the shared singleton, and the isSending flag turns away a new send while one
 * is marked running.
 */
package com.alretra.saleafterrepairabroad.drone.firmwareUpdate.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.MAVLink.common.msg_file_transfer_protocol;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareParameter;
import com.alretra.saleafterrepairabroad.drone.utils.MD5Util;
import com.alretra.saleafterrepairabroad.drone.utils.TypeCommon;
import com.bridalor.drone.AlretraDrone;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirmwareFileSend {

    private static final int    SENDPROCESS = 1;
    private static final int    SENDFINISH = 2;
    private static final int    SENDMD5 = 3;
    private static final int    SENDFAILED = 4;
    // bytes of file data per package
    private static final int    MAX_SIZE = 240;
    // size of one encoded MAVLink package
    private static final int    HEAD_TAIL = 262;
    /**
     * Firmware type that skips the pause loop, always uses the 3-package read block in a full
     * send, and gets per-package writes when resending.
     */
    private static final int    FIRWARE_APP = 65;
    private static FirmwareFileSend         instance;
    private Context                         context;
    /**
     * Written on the executor thread; volatile so other threads see the last outcome.
     */
    private volatile boolean isSuccess;
    /**
     * Send modes passed to sendThread and sendOneMavFile; sendThread maps each mode to a different
     * sendOneMavFile mode.
     */
    private final int SEND_ONE_FILE = 3;
    private final int SEND_ONE_PACKAGE = 2;
    private final int SEND_MANY_PACKAGES = 1;
    /**
     * Package indices to resend, replaced by sendFileLose; negative or past-the-end entries are
     * skipped.
     */
    private List<Integer> lostPackage = new ArrayList();
    private long totalSize = 0;
    private long timeTemp = 0;
    private File file;
    /**
     * Running package number in a full send; reset to 0 at each start and written into each
     * package.
     */
    private int packageIndex = 0;
    /**
     * Index of the package last handled by the retransmit path; reset() sets it back to 0.
     */
    private int mPackageIndex = 0;
    private double      perLast = 0;
    /**
     * Packages encoded since the last progress message; posted as arg2, then cleared.
     */
    private int         sendCount = 0;
    private long        timeTempper = 0;
    private int firmwareType;

    private SendFilelistener sendFilelistener;

    /**
     * Starts true, so exit(false) must be called before sendFile. Otherwise the read loop stops
     * after its first read and no MD5 is sent.
     */
    private boolean isExit = true;
    private AlretraDrone drone;

    private ExecutorService mSingleThreadExecutor;
    /**
     * Set inside the queued task and cleared when it ends; sendThread checks it before queueing.
     */
    boolean isSending = false;


    public interface SendFilelistener{
        public void sendProcess(long size, int index, int factSize,int process);
        public void sendFinish();
        void sendV1MD5(short[] md5,short[] md5Payload);
        void sendFailed();
    }


    private  FirmwareFileSend(Context context){
        this.context = context;
    }

    /**
     * Creates the single instance on first use; the first caller's context is kept and later
     * contexts are ignored.
     */
    public static FirmwareFileSend getInstance(Context context){
        if(instance == null)
            instance = new FirmwareFileSend(context);
        return instance;
    }

    public void setListener(SendFilelistener sendFilelistener){
        this.sendFilelistener = sendFilelistener;
    }

    /**
     * Queues a full send and returns at once; progress, the MD5 and any failure arrive through the
     * listener.
     */
    public FirmwareFileSend sendFile(String srcPath ,int firmwareType , AlretraDrone drone){
        this.drone = drone;
        this.firmwareType = firmwareType;
        sendThread(srcPath,0,SEND_ONE_FILE);
        return this;
    }

    /**
     * Keeps the given list by reference and resends the packages it names.
     */
    public void sendFileLose(String srcPath ,int firmwareType , AlretraDrone drone, List<Integer> lostPackage){
        this.drone = drone;
        this.firmwareType = firmwareType;
        this.lostPackage = lostPackage;
        sendThread(srcPath,0,SEND_MANY_PACKAGES);
    }

    /**
     * Sends the package after index, not index itself; see sendOneMavFile.
     */
    public void sendOnePackage(String srcPath ,int firmwareType , AlretraDrone drone,int index){
        this.drone = drone;
        this.firmwareType = firmwareType;
        sendThread(srcPath,index,SEND_ONE_PACKAGE);
    }

    /**
     * If a send is marked running, nothing is queued. SEND_ONE_FILE runs sendMavFile.
     * SEND_ONE_PACKAGE calls sendOneMavFile with SEND_MANY_PACKAGES, which sends one package.
     * SEND_MANY_PACKAGES calls it with SEND_ONE_FILE, which resends the lostPackage list.
     */
    private void sendThread(final String srcPath, final int index, final int type){
        if(null == mSingleThreadExecutor)
            mSingleThreadExecutor =  Executors.newSingleThreadExecutor();
        if(isSending){
            LogX.e("firmware ===》  正在发送:" + firmwareType);
            return;
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if(type == SEND_ONE_FILE){
                    isSending = true;
                    sendMavFile(srcPath);
                }else if(type == SEND_ONE_PACKAGE){
                    isSending = true;
                    sendOneMavFile(srcPath,index,SEND_MANY_PACKAGES);
                }else if(type == SEND_MANY_PACKAGES){
                    isSending = true;
                    sendOneMavFile(srcPath,index,SEND_ONE_FILE);
                }

            }
        });
    }



    private void sendMavFile(String srcPath){
        timeTemp = System.currentTimeMillis();
        packageIndex = 0;
        // Read block size in packages: 3 packages (720 bytes) by default, or 242 packages (58080
        // bytes) for non-app firmware when TypeCommon.itLessV062 is set, so each sendBigFile call
        // writes 3 or 242 frames.
        int sendSize = 3;
        if(firmwareType != FIRWARE_APP && TypeCommon.itLessV062)
            sendSize = 242;
        InputStream is = null;
        try  {
            File file = new File(srcPath);
            totalSize = file.length();
            LogX.e("firmware ===》  开始发送文件 firmwareType:"+ firmwareType);
            is = new FileInputStream(file);
            byte[] buffer = new byte[sendSize*MAX_SIZE];
            int len = -1;
            perLast = 0;
            while ((len = is.read(buffer)) != -1 && !isExit) {
                // Each 240-byte slice, and a shorter last one, is encoded as one package and
                // placed in its own fixed 262-byte slot.
                byte[] packageAll = new byte[(len+MAX_SIZE-1)/MAX_SIZE*HEAD_TAIL];
                // Package count is len/240 rounded up; for example len 500 gives 3 packages of
                // 240, 240 and 20 bytes.
                for(int i = 0 ; i < (len+MAX_SIZE-1)/MAX_SIZE ; i ++) {
                    int nLen = len - MAX_SIZE*i;
                    if (nLen >= MAX_SIZE) {
                        nLen = MAX_SIZE;
                    }
                    byte[] data = Arrays.copyOfRange(buffer,MAX_SIZE*i,MAX_SIZE*i+nLen);
                    // A 240-byte slice becomes 244 bytes, with its 4-byte index in front.
                    short [] encode = encodeShorts(data,nLen,packageIndex);

                    byte[] mavByte = makeFirmwareByte(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(), firmwareType,encode.length,encode);
                    System.arraycopy(mavByte,0,packageAll,HEAD_TAIL*i,mavByte.length);
                    packageIndex++;
                    sendCount ++;

                }
                sendBigFile(packageAll);
                // Percent of packages sent. For example, a 24000-byte file has 100 packages, so
                // after 6 packages percent = 6.
                double percent = packageIndex*1.0/(totalSize*1.0/MAX_SIZE)*100;
                if(percent - perLast >= 1){//每进度完成百分一时发送一次进度
                    Message message = new Message();
                    message.what = SENDPROCESS;
                    message.arg1 = packageIndex;
                    message.arg2 = sendCount;
                    // obj is the long package count totalSize/240, boxed to Long as the handler's
                    // cast expects; arg1 is the number of packages sent so far.
                    message.obj = totalSize/MAX_SIZE;
                    message.getData().putInt("perLast", (int) percent);
                    handler.sendMessage(message);
                    sendCount = 0;
                    perLast = percent;
                }
                // Holds the send in 300 ms steps while the stream is off or USB is down, unless
                // exiting or sending app firmware. perLast is zeroed so that a progress message
                // goes out after the next block.
                while ((drone.airBaseParameters.firmwareStreamOff || !drone.airConnectionStatus.isUSBConnect())
                        && !isExit && firmwareType != FIRWARE_APP){
                    LogX.e("firmware========暂停发送====StreamOff="+drone.airBaseParameters.firmwareStreamOff);
                    Thread.sleep(300);
                    perLast = 0;
                }
            }
            perLast = 0;
            // Short pause after the last block before the MD5 step; an exit during the loop skips
            // the MD5, but the send still ends as a success.
            Thread.sleep(50);
            if (!isExit)
                sendMD5(file);
            LogX.e("firmware ===》  发送完成整个文件  耗时："+(System.currentTimeMillis() - timeTemp) + " srcPath=" + srcPath) ;
            is.close();
            isSuccess = true;
            isSending = false;
        } catch (Exception e) {
            isSending = false;
            e.printStackTrace();
            isSuccess = false;
            handler.sendEmptyMessage(SENDFAILED);
            try {
                if (is != null) is.close();
            } catch (IOException ignored) {
            }
        }
    }

    private short[] md5S;
    private short md5SPayload[];
    /**
     * Turns the MD5 string's bytes into shorts and copies them to the front of a zero-padded
     * payload of 251 shorts. The message is posted 2 s later, and the handler reads md5S and
     * md5SPayload when it runs, so a second call within that time changes what the first message
     * delivers.
     */
    private String sendMD5(File file){
        String md5 = MD5Util.getFileMD5String(file);
        md5S = FirmwareUtils.Companion.bytesToShort(md5.getBytes());
        md5SPayload = new short[251];
        System.arraycopy(md5S,0,md5SPayload,0,md5S.length);
        Message message = new Message();
        message.what = SENDMD5;
        handler.sendMessageDelayed(message,2000);
        return md5;
    }

    InputStream is;
    private List<byte[]> datas = new ArrayList();

    private  String         srcPathTemp = "";
    /**
     * Loads the whole file into datas as chunks of up to 240 bytes, one per package index, only
     * when srcPath differs from the cached path. A failure is printed and swallowed and leaves
     * srcPathTemp unchanged, so the next call loads the file again.
     */
    private void readFileDatas(String srcPath,int index, int sendType){
        timeTemp = System.currentTimeMillis();
        try  {
            if(!srcPath.equals(srcPathTemp)){
                LogX.e("firmware ===》  初始化数据" + srcPath);
                file = new File(srcPath);
                totalSize = file.length();
                final byte [] data = new byte[MAX_SIZE];
                int nLen = 0;
                is = new FileInputStream(file);
                datas.clear();
                while ((nLen = is.read(data)) != -1 ) {
                    // Copies only nLen bytes because the read buffer is reused on each pass.
                    byte[] tempData = new byte[nLen];
                    System.arraycopy(data,0,tempData,0,nLen);
                    datas.add(tempData);
                }
                is.close();
                srcPathTemp = srcPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resending the lost list is refused while the stream is off; the single-package mode has no
     * such check.
     */
    private void sendOneMavFile(String srcPath,int index, int sendType){
        timeTemp = System.currentTimeMillis();
        if(drone.airBaseParameters.firmwareStreamOff && sendType == SEND_ONE_FILE) {
            LogX.e("firmware======重传==暂停发送====StreamOff:" + drone.airBaseParameters.firmwareStreamOff);
            isSending = false;
            return;
        }

        try  {
            readFileDatas(srcPath,index,sendType);
            if(sendType == SEND_ONE_FILE){
                if(firmwareType != FIRWARE_APP && TypeCommon.itLessV062){
                    // One 262-byte slot per list position, skipped entries included, and their
                    // slots stay zero; for example the list [3, -1, 7] gives 786 bytes with the
                    // middle slot empty.
                    byte[] packageAll = new byte[lostPackage.size()*HEAD_TAIL];
                    for(int i = 0 ; i < lostPackage.size() ; i++) {
                        if(lostPackage.get(i) < 0)
                            continue;
                        mPackageIndex = lostPackage.get(i);
                        if(mPackageIndex >= datas.size())
                            continue;
                        byte[] data = datas.get(mPackageIndex);
                        short [] encode = encodeShorts(data,data.length,mPackageIndex);
                        byte[] mavByte = makeFirmwareByte(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(), firmwareType,encode.length,encode);
                        System.arraycopy(mavByte,0,packageAll,HEAD_TAIL*i,mavByte.length);

                    }
                    sendBigFile(packageAll);
                    LogX.e("firmware ===》  发送丢文件 长度：" + packageAll.length) ;
                }else{
                    // For app firmware, or when itLessV062 is off, each resent package is written
                    // by its own call.
                    for(int i = 0 ; i < lostPackage.size() ; i++) {
                        if(lostPackage.get(i) < 0)
                            continue;
                        mPackageIndex = lostPackage.get(i);
                        if(mPackageIndex >= datas.size())
                            continue;
                        byte[] data = datas.get(mPackageIndex);
                        short [] encode = encodeShorts(data,data.length,mPackageIndex);
                        byte[] mavByte = makeFirmwareByte(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(), firmwareType,encode.length,encode);
                        sendBigFile(mavByte);
                    }
                }
            }else{
                // Sends the package after the given index; for example index 4 sends chunk 5. An
                // index past the last chunk is only logged.
                mPackageIndex = index + 1;
                LogX.e("firmware ===》  准备发送文件 index:" + mPackageIndex);
                if(mPackageIndex < datas.size()) {
                    byte[] data = datas.get(mPackageIndex);
                    short [] encode = encodeShorts(data,data.length,mPackageIndex);
                    byte[] mavByte = makeFirmwareByte(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(), firmwareType,encode.length,encode);
                    sendBigFile(mavByte);
                    LogX.e("firmware ===》  发送文件 index:" + mPackageIndex) ;
                }else{
                    LogX.e("firmware ===》  发送文件 最后超的" + mPackageIndex + " totalSize:"+totalSize) ;
                }
            }
            isSuccess = true;
            // Closes the stream field from the last load; if none was ever opened it is null, and
            // the exception goes to the catch below, which posts SENDFAILED.
            is.close();
            // SENDFINISH is posted only in single-package mode, when the chunk just sent was the
            // last one.
            if(mPackageIndex == datas.size()-1  && sendType != SEND_ONE_FILE){
                Message message = new Message();
                message.what = SENDFINISH;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
            handler.sendEmptyMessage(SENDFAILED);
        }
        // Cleared on both the success path and the failure path.
        isSending = false;
    }

    /**
     * Builds the index (4 bytes from intToByteArray) followed by the first length bytes of data,
     * then converts the whole array to shorts; for example a 20-byte last package becomes 24 bytes
     * before conversion.
     */
    private short[] encodeShorts(final byte[] data,int length, int index){
        byte[] datas = new byte[length < MAX_SIZE ? length + 4 : MAX_SIZE + 4];
        System.arraycopy(FirmwareUtils.Companion.intToByteArray(index),0,datas,0,4);
        System.arraycopy(Arrays.copyOfRange(data,0,length),0,datas,4,length);
        return FirmwareUtils.Companion.bytesToShort(datas);
    }


    /**
     * Sends the shorts through the drone's message API as a TRANS step, rather than as a packed
     * frame written by sendBigFile.
     */
    private void sendFileDatas(short [] newData){
        drone.sendMsgAPIH517A.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(), firmwareType, newData.length, newData);
    }

    public void reset(){
        mPackageIndex = 0;
    }
    /**
     * Passing true stops a full send after its current block, ends the pause loop and skips the
     * MD5.
     */
    public void exit(boolean isExit){
        this.isExit = isExit;
    }

    /**
     * Runs on the main looper, so listener callbacks arrive on the UI thread. sendProcess is given
     * the percent carried by the message, as it was when the message was posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With no listener set, messages are consumed and dropped.
            if(sendFilelistener != null)
            {
                if(msg.what == SENDPROCESS) {
                    sendFilelistener.sendProcess((Long) msg.obj, msg.arg1,msg.arg2,msg.getData().getInt("perLast"));
                }
                if(msg.what == SENDFINISH){
                    sendFilelistener.sendFinish();
                }
                if(msg.what == SENDMD5){
                    sendFilelistener.sendV1MD5(md5S,md5SPayload);
                }
                if(msg.what == SENDFAILED){
                    sendFilelistener.sendFailed();
                }

            }
        }
    };

    /**
     * Writes already encoded frames, one frame or many back to back, to the MAVLink client.
     */
    private void sendBigFile(byte[] mavByte) {
            drone.mavLinkClient.firmwareSendMavPacket(mavByte);
    }

    /**
     * sysid and target_component carry the firmware type, target_network the step, and
     * target_system the payload length. The payload is copied up to the protocol array's own
     * length and zero-padded after that, so longer input is cut off. A length of 0 or less leaves
     * target_system and the payload at their defaults. Returns the packed, encoded bytes.
     */
    public byte[] makeFirmwareByte(final int msgType, int firmwareType, int payLoadLength, short[] payload){
        msg_file_transfer_protocol protocol = new msg_file_transfer_protocol();
        protocol.sysid = firmwareType;
        protocol.target_component = (short) firmwareType;
        protocol.target_network = (short) (msgType);// 消息类型
        if (payLoadLength>0) {
            protocol.target_system =  (short)payLoadLength;
            for (int j = 0; j < protocol.payload.length; j++) {
                if (j< payload.length) {
                    protocol.payload[j] = payload[j];
                } else {
                    protocol.payload[j] = 0;            }
            }
        }
        return protocol.pack().encodePacket();
    }



}

/*
 * Streams a firmware file to a drone as numbered packets of at most 2048 bytes and reports the
 * outcome on the main thread. sendFile sends every chunk in order, while sendFileLost rereads the
 * file and sends only the chunk indices taken from the LostIndex queue. Both run on one background
 * executor guarded by isSending, so a request made during a send is dropped. After a pass that
 * exit did not stop, the file's MD5 is turned into shorts and handed to the listener through the
 * main-thread Handler, which also delivers progress and failure callbacks. Callers must call
 * exit(false) first, since isExit starts true.
 */
package com.alretra.saleafterrepairabroad.drone.firmwareUpdate.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.drone.bean.LostIndex;
import com.alretra.saleafterrepairabroad.drone.bean.SendFileInfoBean;
import com.alretra.saleafterrepairabroad.drone.utils.MD5Util;
import com.bridalor.drone.AlretraDrone;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirmwareFileSendV2 {

    private Handler handler;
    private static final int SENDMD5 = 3;
    private static final int SENDPROCESS = 1;
    private static final int SENDFAILED = 4;
    private ExecutorService mSingleThreadExecutor;
    private AlretraDrone drone;
    /**
     * Starts true, so a read loop stops after its first read, before sending anything, until
     * exit(false) is called; the flag is checked once per chunk.
     */
    private boolean isExit = true;
    boolean isSending = false;
    /**
     * Set by sendMD5 on the worker thread and read by the handler 200 ms later, so the listener
     * receives whatever it holds at that moment.
     */
    private short[] md5S;

    private static FirmwareFileSendV2 instance;
    private FirmwareFileSendV2.SendFilelistener sendFilelistener;
    public static boolean needSendLost;
    /**
     * Counts packets sent by full-file passes across all files; resends do not add to it, and this
     * class never resets it.
     */
    public static long totalSendPackage;
    SendFileInfoBean fileInfoBean;

    private FirmwareFileSendV2(Context context){
        handler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages that arrive while no listener is set are discarded.
                if (sendFilelistener != null) {
                    if (msg.what == SENDPROCESS) {
                        // A progress message must carry a Long total in obj, the packet index in
                        // arg1 and the packet count in arg2; perLast is truncated to int.
                        long totalTimeSize = (long) msg.obj;
                        int packageIndex = msg.arg1;
                        int totalPackages = msg.arg2;
                        sendFilelistener.sendProcess(totalTimeSize, packageIndex, totalPackages, (int) perLast);
                    }
                    if (msg.what == SENDMD5) {
                        LogX.e("SENDMD5:"+SENDMD5);
                        sendFilelistener.sendV2MD5(md5S);
                    }
                    if (msg.what == SENDFAILED) {
                        sendFilelistener.sendFailed();
                    }
                }
            }
        };
    }

    /**
     * Creates the single instance on the first call and returns it afterwards; the context passed
     * on later calls is not used.
     */
    public static FirmwareFileSendV2 getInstance(Context context){
        if(instance == null){
            instance = new FirmwareFileSendV2(context);
        }
        return instance;
    }

    public void setListener(FirmwareFileSendV2.SendFilelistener sendFilelistener){
        this.sendFilelistener = sendFilelistener;
    }

    /**
     * The drone and file fields are replaced before sendThread's busy check, so they change even
     * when the request is dropped.
     */
    public FirmwareFileSendV2 sendFile(SendFileInfoBean fileInfoBean, AlretraDrone drone){
        this.drone = drone;
        this.fileInfoBean = fileInfoBean;;

        sendThread(SEND_ONE_FILE);

        return this;
    }

    public FirmwareFileSendV2 sendFileLost(SendFileInfoBean fileInfoBean, AlretraDrone drone){
        this.drone = drone;
        this.fileInfoBean = fileInfoBean;
        sendThread(SEND_MANY_PACKAGES);
        return this;
    }
    private int packageIndex;
    /**
     * Sends run one at a time on a single-thread executor; a call made while isSending is true is
     * logged and dropped. isSending is set here, before the job is queued, and the job keeps the
     * file info it was queued with.
     */
    private void sendThread(int type){
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }

        if (isSending) {
            LogX.e("firmware ===》  正在发送:");
            return;
        }
        isSending = true;
        final SendFileInfoBean info = fileInfoBean;


        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fileInfoBean = info;
                if(type == SEND_MANY_PACKAGES){
                    sendMavFileLost(fileInfoBean.getId());
                }
                else if(type == SEND_ONE_FILE){
                    sendMavFile(fileInfoBean.getId());
                }

            }
        });
    }

    private void sendMavFile(int fileID){
        timeTemp = System.currentTimeMillis();
        packageIndex = 0;
        InputStream inputStream = null;


        try {
            File file =new File(fileInfoBean.getPath());
            LogX.e("firmware ===》  开始发送文件 firmwareType:"+fileInfoBean.toString());
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[MAX_DATA_COUNT];

            int byteCount;

            while ((byteCount = inputStream.read(buffer)) != -1 && !isExit) {

                if (byteCount < MAX_DATA_COUNT) {
                    // A read shorter than 2048 bytes is trimmed so the packet holds only real
                    // data; a 5000-byte file gives packets 0 and 1 with 2048 bytes each and packet
                    // 2 with 904.
                    sendBigFile(FirmwareUtils.getBytes(fileID, packageIndex, Arrays.copyOfRange(buffer, 0, byteCount)));
                } else {
                    sendBigFile(FirmwareUtils.getBytes(fileID, packageIndex, buffer));
                }

                packageIndex++;

                totalSendPackage++;


            }

            LogX.e("firmware ===》  发送完成整个文件  耗时："+(System.currentTimeMillis() - timeTemp) +" packageIndex:" + packageIndex+ " totalSendPackage:"+ totalSendPackage);

            // After the last packet, waits 50 ms, then sends the MD5 only if the pass was not
            // stopped by exit.
            Thread.sleep(50);
            if (!isExit)
                sendMD5(file);
            inputStream.close();
            isSending = false;
        }catch (Exception e){
            e.printStackTrace();
            isSending = false;
            handler.sendEmptyMessage(SENDFAILED);
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Rereads the file from the start so chunk boundaries match the first pass, and sends only the
     * chunk whose index equals the pending lost index.
     */
    private void sendMavFileLost(int fileID){
        timeTemp = System.currentTimeMillis();
        packageIndex = 0;
        InputStream inputStream = null;

        try {
            File file =new File(fileInfoBean.getPath());
            LogX.e("firmware ===》  开始重传 firmwareType:"+fileInfoBean.toString());
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[MAX_DATA_COUNT];

            int byteCount;
            int lostIndex=-1;

            while ((byteCount = inputStream.read(buffer)) != -1 && !isExit) {

                // Takes one index at a time and only when none is pending; the size check keeps
                // take from running on an empty queue. Indices must come out ascending: with 2
                // then 5 queued, 2 is taken at package 0 and sent at 2, then 5 is taken at package
                // 3 and sent at 5, but an index below the current package never matches and holds
                // up every later one.
                if(lostIndex==-1 && LostIndex.getInstance().lostIndexDatasQueue.size()>0){
                    lostIndex = LostIndex.getInstance().lostIndexDatasQueue.take();
                }

                if(packageIndex == lostIndex){
                    if (byteCount < MAX_DATA_COUNT) {
                        sendBigFile(FirmwareUtils.getBytes(fileID, packageIndex, Arrays.copyOfRange(buffer, 0, byteCount)));
                    } else {
                        sendBigFile(FirmwareUtils.getBytes(fileID, packageIndex, buffer));
                    }
                    LogX.e("firmware ===》  重传 lostIndex："+lostIndex+"  packageIndex:"+packageIndex);

                    Thread.sleep(1);
                    //完成后
                    lostIndex = -1;
                }
                packageIndex++;
            }

            LogX.e("firmware ===》  发送完成整个文件  耗时："+(System.currentTimeMillis() - timeTemp) + " srcPath=");

            Thread.sleep(50);
            if (!isExit)
                sendMD5(file);
            inputStream.close();

        }catch (Exception e){
            e.printStackTrace();
            handler.sendEmptyMessage(SENDFAILED);
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException ignored) {
            }
        }
        // Cleared whether the resend finished or failed.
        isSending = false;
    }



    private  long timeTemp= 0;
    private String sendMD5(File file) {
        // 计算MD5
        String fileMD5String = MD5Util.getFileMD5String(file);
        // The MD5 string's bytes, in the platform default charset, are converted to shorts by
        // FirmwareUtils for the listener.
        md5S = FirmwareUtils.Companion.bytesToShort(fileMD5String.getBytes());


        Message msg = new Message();
        msg.what = SENDMD5;
        // Handled 200 ms later on the main thread, where the handler passes md5S to sendV2MD5.
        handler.sendMessageDelayed(msg,200);

        LogX.e("firmware ===》  计算md5  SENDMD5  fileMD5 = "+fileMD5String + "   md5S = "+ md5S + "   file = "+ file.getAbsolutePath());

        return fileMD5String;
    }


    public void reset(){

    }


    public void exit(boolean isExit){
        // Passing true stops a running pass after the chunk in progress and suppresses its MD5
        // message.
        this.isExit = isExit;
    }

    private void sendBigFile(byte[] bytes){

        // Receives the bytes FirmwareUtils.getBytes built from the file ID, the packet index and
        // the chunk.
        drone.mavLinkClient.firmwareSendMavPacketV2(bytes);

    }

    /**
     * Every callback is invoked from the handler, so it runs on the main thread.
     */
    public interface SendFilelistener{

        void sendProcess(long totaltimsSize, int packIndex, int countPackages, int perLast);

        void sendV2MD5(short[] md5);

        void sendFailed();

    }


    private final int SEND_ONE_FILE = 3;
    private final int SEND_MANY_PACKAGES = 1;

    // 每个数据包的最大字节数
    private static final int MAX_DATA_COUNT = 2048;

    private double perLast = 0;//总进度
}

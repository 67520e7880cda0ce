/*
 * Streams a firmware file to the drone on a background thread, in 240-byte chunks that each start
 * with a 4-byte big-endian package index, then sends the file's MD5 and an end step carrying the
 * file length. sendFile runs sendMavFile on a new thread and posts the outcome through a
 * main-looper Handler to the FileOperateCallback set by setFileOperateCallback. sendFileLose
 * rereads the file and resends only the chunks whose index is in a given list, using the same
 * numbering as the first pass. The drone, firmwareType, lostPackage, packageIndex, isSuccess and
 * errorStr are fields of one shared singleton, and each send call sets drone and firmwareType
 * before its worker thread starts reading them.
 */
package com.alretra.saleafterrepairabroad.drone.file.fileUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareParameter;
import com.alretra.saleafterrepairabroad.drone.utils.MD5Util;
import com.bridalor.drone.AlretraDrone;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FirmwareFileUtil {

    private static final int SUCCESS = 1;
    private static final int FAILED = 0;
    /**
     * getInstance keeps the Context passed on the first call, and later calls return the same
     * object and ignore their argument.
     */
    private static FirmwareFileUtil instance;
    private Context context;

    private FirmwareFileUtil.FileOperateCallback callback;
    private String errorStr;
    /**
     * Written by sendMavFile or sendMavFileLose, and read by the sendFile worker to choose whether
     * to post SUCCESS or FAILED.
     */
    private volatile boolean isSuccess;

    public static FirmwareFileUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FirmwareFileUtil(context);
        }

        return instance;
    }

    private FirmwareFileUtil(Context context) {
        this.context = context;
    }

    //发送文件
    AlretraDrone drone;
    int firmwareType;

    /**
     * Returns at once with this singleton, so callers learn the outcome only through the callback
     * on the main thread.
     */
    public FirmwareFileUtil sendFile(String srcPath, int firmwareType, AlretraDrone drone) {
        this.drone = drone;
        this.firmwareType = firmwareType;

        new Thread(new Runnable() {
            @Override
            public void run() {

                sendMavFile(srcPath);

                if (isSuccess) {
                    handler.obtainMessage(SUCCESS).sendToTarget();
                } else {
                    // errorStr is the exception's message and may be null, which String.valueOf in
                    // handleMessage turns into the text "null".
                    handler.obtainMessage(FAILED, errorStr).sendToTarget();
                }

            }
        }).start();
        return instance;
    }

    /**
     * Bound to the main looper, so onSuccess and onFailed run on the UI thread; a result that
     * arrives while no callback is set is dropped.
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

    public void setFileOperateCallback(FirmwareFileUtil.FileOperateCallback callback) {
        this.callback = callback;
    }

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String msg);

    }

    long totalSize = 0;
    long totalSendSize = 0;
    long timeTemp = 0;
    int packageIndex = 0;
    /**
     * Zero-based chunk indices to resend, replaced wholesale by each sendFileLose call.
     */
    List<Integer> lostPackage = new ArrayList<>();

    /**
     * A chunk's index is its position in the file: a 1000-byte file gives indices 0 to 4, four
     * chunks of 240 bytes and a last one of 40.
     */
    private void sendMavFile(String srcPath) {
        timeTemp = System.currentTimeMillis();
        packageIndex = 0;

        File file;
        byte[] buffer;
        int ret;
        InputStream in = null;

        try {
            file = new File(srcPath);
            totalSize = file.length();

            LogX.e("firmware ===》  开始发送文件 ");
            in = new FileInputStream(file);

            //每次读的文件包
            int sizeLength=240;
            // A fresh buffer is allocated on every read, and ret can be below 240, always for a
            // short last chunk.
            while ((ret = in.read(buffer = new byte[sizeLength])) != -1) {

                // 传输阶段：4字节包序号 + 文件数据
                byte[] head = new byte[251];
                // head is always 251 bytes, but the length argument 4+ret marks how much of it is
                // meaningful; for ret=40 it is 44, and the rest stays zero.
                System.arraycopy(intToByteArray(packageIndex), 0, head, 0, 4);
                System.arraycopy(Arrays.copyOfRange(buffer,0,ret), 0, head, 4, ret);

                // bytesToShort widens each byte to an unsigned value from 0 to 255 before it is
                // handed to the drone API.
                drone.sendMsgAPIH517A.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(),
                        firmwareType, 4+ret, bytesToShort(head));
                packageIndex++;
            }

            // 传输完成后发送文件MD5，再通知结束
            Thread.sleep(50);
            // The MD5 is sent only after every chunk; its string bytes fill the front of a
            // zero-filled 251-element array, and the length argument is the string's byte count.
            String fileMD5String = MD5Util.getFileMD5String(file);
            short[] md5Short = bytesToShort(fileMD5String.getBytes());
            short[] md5 = new short[251];

            System.arraycopy(md5Short, 0, md5, 0, md5Short.length);
            drone.sendMsgAPIH517A.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.getValue(),
                    firmwareType, md5Short.length, md5);


            // The end step follows the MD5 and carries the whole file length.
            drone.sendMsgAPIH517A.sendFirmwareUpdateStep(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.getValue(),
                    firmwareType, file.length());


            LogX.e("firmware ===》  开始发送 发送完成  耗时：" + (System.currentTimeMillis() - timeTemp) + "  fileMD5=" + fileMD5String);

            in.close();
            // Reached only if every read, send and the MD5 call returned without throwing; any
            // exception instead sets errorStr and false.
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
     * 将byte[]转为short[]
     */
    public static short[] bytesToShort(byte[] b) {
        if (b == null) {
            return null;
        }
        short[] s = new short[b.length];
        for (int i = 0; i < s.length; i++) {
            // The 0xff mask keeps the unsigned value, so byte 0xFF becomes 255 rather than -1.
            s[i] = (short) (((b[i] << 0) & 0x00ff));
        }

        return s;
    }

    //发送丢包文件
    public void sendFileLose(String srcPath, int firmwareType, AlretraDrone drone, List<Integer> lostPackage) {
        this.drone = drone;
        this.firmwareType = firmwareType;
        this.lostPackage = lostPackage;

        new Thread(new Runnable() {
            @Override
            public void run() {

                sendMavFileLose(srcPath);

            }
        }).start();
    }

    /**
     * packageIndex is incremented for every chunk read, resent or not, so indices line up with
     * sendMavFile's; the outcome is kept in isSuccess and errorStr only.
     */
    private void sendMavFileLose(String srcPath) {
        timeTemp = System.currentTimeMillis();
        packageIndex = 0;

        File file;
        byte[] buffer;
        int ret;
        InputStream in = null;

        try {
            file = new File(srcPath);
            totalSize = file.length();

            LogX.e("sendFile ===》  Lose开始发送文件 ");
            in = new FileInputStream(file);

            //每次读的文件包
            while ((ret = in.read(buffer = new byte[240])) != -1) {

                //判断是否丢包
                for (int i = 0; i < lostPackage.size(); i++) {
                    // The Integer from the list is unboxed for ==, so values are compared; break
                    // means an index listed twice is still sent once.
                    if (packageIndex == lostPackage.get(i)) {

                        // 4 index bytes and the bytes read, so a short last chunk is sent with
                        // its own length, as in sendMavFile.
                        byte[] head = new byte[4+ret];
                        System.arraycopy(intToByteArray(packageIndex), 0, head, 0, 4);
                        System.arraycopy(Arrays.copyOfRange(buffer,0,ret), 0, head, 4, ret);
                        short[] shorts = bytesToShort(head);

                        drone.sendMsgAPIH517A.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(),
                                firmwareType, shorts.length, shorts);

                        LogX.e("firmware ===》  Lose开始发送文件 lose："+String.valueOf(lostPackage.get(i)));
                        break;
                    }
                }
                packageIndex++;

            }

            LogX.e("firmware ===》  开始发送 发送完成  耗时：" + (System.currentTimeMillis() - timeTemp));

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
     * Keeps the low 8 bits of each short, reversing bytesToShort for values 0 to 255.
     */
    public static byte[] short2byte(short s[]) {
        int len = s.length;
        byte[] b = new byte[len];
        for (int i = 0; i < s.length; i++) {
            b[i] = (byte) (((s[i + 0] << 0) & 0xff));
        }
        return b;
    }

    /**
     * Big-endian: 258 becomes {0, 0, 1, 2}.
     */
    public byte[] intToByteArray(int a) {
        return new byte[]{
                (byte) ((a >> 24) & 0xFF),
                (byte) ((a >> 16) & 0xFF),
                (byte) ((a >> 8) & 0xFF),
                (byte) (a & 0xFF)
        };
    }


}

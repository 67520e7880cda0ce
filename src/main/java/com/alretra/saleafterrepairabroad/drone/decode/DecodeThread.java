/*
 * Splits an H.264 Annex B stream, taken in chunks from DataReceive's output queue, into NAL units
 * and passes them to a VideoDecoderSyn. run appends each chunk to a buffer and cuts out each unit
 * once the start code after it has arrived. It caches SPS, PPS and I-frame units in static fields,
 * and once all three exist it sends them joined as one first frame before passing later units one
 * by one. VideoDecoderSyn also reads and clears these static caches and hasSetPPS, as does
 * onFrame, which forces a new header search. fileInit must run before saveData.
 */
package com.alretra.saleafterrepairabroad.drone.decode;

import android.os.Environment;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.bean.ViewConstant;
import com.alretra.drone.device.H517Constant;
import com.alretra.saleafterrepairabroad.AlretraDroneApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class DecodeThread extends Thread {


    String TAG = "MediaCodec";
    /**
     * Volatile because stopThread sets it from another thread while run polls it.
     */
    private volatile boolean isFinish = false;

    private int FRAME_MIN_LEN = 4;
    /**
     * Size of the reassembly buffer: 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    private int FRAME_MAX_LEN = 5 * 1024 * 1024;
    private long time1 = 0;
    private long time2 = 0;
    private int frameWidth = 0;
    private int frameHeight = 0;
    AlretraDroneApplication app;

    private VideoDecoderSyn decoder;

    /**
     * Latest SPS, PPS and I-frame units, each with its start code; VideoDecoderSyn reads sps and
     * pps from here when it configures the codec.
     */
    public static byte[] iFrame;
    public static byte[] sps;
    public static byte[] pps;
    /**
     * True once the joined SPS+PPS+I-frame frame has been sent; while false, units are not passed
     * to the decoder.
     */
    public static boolean hasSetPPS = false;

    String savePath = Environment.getExternalStorageDirectory().getPath() + "/data/alretra2/";
    /**
     * Offered to the queue by stopThread so that a take() blocked in run returns and the loop can
     * see isFinish.
     */
    byte[] stopTag = new byte[]{0x00};

    public DecodeThread(VideoDecoderSyn decoder, AlretraDroneApplication app) {
        this.decoder = decoder;
        this.app = app;
    }

    public void setListener(VideoDataListener listener) {
        this.listener = listener;
    }

    VideoDataListener listener;

    @Override
    public void run() {
        super.run();
        try {
            LogX.e(TAG + " 开始解析数据");
            int buffLen = 0;
            byte[] data = new byte[FRAME_MAX_LEN];
            while (!isFinish) {

                byte[] chunk = DataReceive.getInstance().mOutputDatasQueue.take();

                int len = chunk.length;
                // An overflow drops both the buffered bytes and this chunk. For example, 5,000,000
                // buffered bytes plus a 300,000-byte chunk makes 5,300,000 ≥ 5,242,880, so the
                // buffer restarts empty.
                if ((buffLen + len) >= FRAME_MAX_LEN) {
                    buffLen = 0;
                    continue;
                }

                System.arraycopy(chunk, 0, data, buffLen, len);
                buffLen = buffLen + len;

                int head = DecodeUtil.findHead(data, 0, buffLen);
                while (head >= 0 && DecodeUtil.isHead(data, head)) {
                    // A unit is complete only when the next start code is present, so the search
                    // starts FRAME_MIN_LEN bytes past head. With no next start code the loop
                    // breaks and waits for more chunks.
                    int nextHead = DecodeUtil.findHead(data, head + FRAME_MIN_LEN, buffLen);
                    if (nextHead > 0) {
                        if (DecodeUtil.isHead(data, nextHead)) {

                            // The type byte is the one right after the start code: offset 4 after
                            // 00 00 00 01, offset 3 after 00 00 01.
                            byte type = data[head + (data[head + 2] == 0x01 ? 3 : 4)];
                            if (DecodeUtil.isSPSFram(type)) {
                                sps = Arrays.copyOfRange(data, head, nextHead);
                                decodeVideoInfo();
                            } else if (DecodeUtil.isPPSFram(type)) {
                                pps = Arrays.copyOfRange(data, head, nextHead);
                            } else if (DecodeUtil.isIFram(type)) {
                                iFrame = Arrays.copyOfRange(data, head, nextHead);
                            }
                            if (hasSetPPS) {
                                onFrame(data, head, nextHead - head, type);
                            } else {
                                // Until SPS, PPS and an I-frame are all cached, nothing is passed
                                // on. The first frame sent is those three concatenated in that
                                // order, passed with the current unit's type.
                                if (sps != null && pps != null && iFrame != null) {
                                    hasSetPPS = true;
                                    byte[] spsPpsIFrame = new byte[sps.length + pps.length + iFrame.length];
                                    System.arraycopy(sps, 0, spsPpsIFrame, 0, sps.length);
                                    System.arraycopy(pps, 0, spsPpsIFrame, sps.length, pps.length);
                                    System.arraycopy(iFrame, 0, spsPpsIFrame, sps.length + pps.length, iFrame.length);

                                    LogX.e(TAG + "设置完参数：sps:" + sps.length + " pps:" + pps.length + " iFrame:" + iFrame.length + " ");

                                    onFrame(spsPpsIFrame, 0, sps.length + pps.length + iFrame.length, type);

                                    LogX.e(TAG + " 找到一次 " + findCound);
                                    findCound = 0;
                                }
                            }
                            //重新整理data数组
                            byte[] remainData = Arrays.copyOfRange(data, nextHead, buffLen);
                            System.arraycopy(remainData, 0, data, 0, remainData.length);
                            buffLen = remainData.length;
                            head = DecodeUtil.findHead(data, 0, buffLen);
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }

            }
            // Runs after stopThread; resetting the queue and the static caches makes the next
            // thread search for headers from nothing.
            DataReceive.getInstance().mOutputDatasQueue.clear();
            sps = null;
            pps = null;
            iFrame = null;
            hasSetPPS = false;
            LogX.e(TAG + " 数据解析结束");


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The first SPS with a nonzero size counts as a change because width and height start at 0.
     * For example, going from 0×0 to 1280×720 clears the cached PPS and I-frame.
     */
    private void decodeVideoInfo() {
        int[] videoSize = DecodPPS.getSizeFromSps(sps);
        if (videoSize != null && videoSize.length > 1) {
            // A resolution change drops the cached PPS and I-frame, so the new SPS is sent together
            // with the PPS and I-frame that follow it before further frames.
            if (frameWidth != videoSize[0] || frameHeight != videoSize[1]) {
                hasSetPPS = false;
                pps = null;
                iFrame = null;
            }
            frameWidth = videoSize[0];
            frameHeight = videoSize[1];

        }

        LogX.e(TAG + " sps: frameWidth" + frameWidth + " frameHeight:" + frameHeight + " " + Arrays.toString(sps));
        LogX.e(TAG + " pps:" + Arrays.toString(pps));

    }

    int coutn = 0;
    int findCound = 0;
    int count = 1;
    long perFrameTimeTemp = 0;
    File file = null;
    OutputStream outputStream;
    long dataCount = 0;
    int recordLength = 5 * 1024 * 1024;

    /**
     * Passes a unit on only while the aircraft link is up; otherwise it logs and drops the unit.
     * Each call stores in ViewConstant.perFrameTimeTemp the milliseconds since the previous call,
     * measured from 0 on the first call.
     */
    private void onFrame(byte[] data, int head, int length, int nalu_type) {
        if (decoder != null && app.drone.airConnectionStatus.isAirConnection()) {
            try {
                ViewConstant.perFrameTimeTemp = System.currentTimeMillis() - perFrameTimeTemp;
                // With the refresh flag off, the unit is dropped and SPS, PPS and hasSetPPS are
                // cleared. Frames are then held back until a new SPS and PPS arrive; the cached
                // iFrame is kept.
                if (!H517Constant.isReceiveRefresh) {
                    pps = null;
                    sps = null;
                    hasSetPPS = false;

                } else {
                    decoder.onFrame(data, head, length, nalu_type, frameWidth, frameHeight);
                }

                perFrameTimeTemp = System.currentTimeMillis();


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogX.e(TAG + "DecodeUtil is NULL or air isDisconnect " + app.drone.airConnectionStatus.isAirConnection());
        }


    }

    public void stopThread() {
        LogX.e(TAG + " set stop tag 数据解析结束");
        isFinish = true;
        DataReceive.getInstance().mOutputDatasQueue.offer(stopTag);

    }

    /**
     * Writes and flushes at once. Without a stream from fileInit the write fails, and the
     * exception is only printed.
     */
    public void saveData(byte[] data, int offset, int lenth) {
        try {
            outputStream.write(data, offset, lenth);
            outputStream.flush();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * mkdir creates only the last directory of savePath. The file is opened for appending, so
     * existing content is kept.
     */
    public void fileInit(String savePath, String fileName) {
        try {
            LogX.e(TAG + "文件，开始");
            File saveDir = new File(savePath);
            if (!saveDir.exists()) {
                saveDir.mkdir();
            }

            file = new File(savePath, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void fileClose() {
        try {
            if (outputStream != null) {
                LogX.e(TAG + "写入完成，结束 dataCount：" + dataCount);
                outputStream.close();
                outputStream = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    interface VideoDataListener {
        void onDataRecv(byte[] data, int offset, int len, boolean is_iframe, int codecID
                , int displayNumber);


    }
}

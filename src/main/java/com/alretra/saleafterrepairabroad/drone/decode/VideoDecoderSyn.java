/*
 * Decodes H.264 units onto a Surface using an Android MediaCodec decoder. The codec is created and
 * configured lazily inside onFrame, with the constructor's width and height and the SPS and PPS
 * held in DecodeThread's static fields, so those must be set before the first call. Each onFrame
 * queues one unit, then renders every output buffer ready at that moment. When the codec throws or
 * has no input buffers, it clears the queue and DecodeThread's headers so the stream resyncs from
 * a new SPS, PPS and I-frame.
 */
package com.alretra.saleafterrepairabroad.drone.decode;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.briverel.hubsanlib.commonutils.LogX;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class VideoDecoderSyn {

    private static final String MIME_TYPE = "video/avc"; // H.264 Advanced Video
    private MediaCodec mCodec;
    Surface surface;
    String TAG = "MediaCodec";
    long timeT = 0;
    private int width;
    private int height;


    public VideoDecoderSyn(Surface surface, int width, int height) {
        LogX.e(TAG + " MediaCodecUtil() width = [" + width + "], height = [" + height + "]");

        this.surface = surface;
        this.width = width;
        this.height = height;
    }


    /**
     * An existing codec is reset to its uninitialized state so that configure can run again. Both
     * paths then apply the same format, with the SPS as csd-0 and the PPS as csd-1.
     */
    private void initDecoder() {
        String videoTag = "";
        if (mCodec == null) {

            try {
                mCodec = MediaCodec.createDecoderByType(MIME_TYPE);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            mCodec.reset();
            videoTag = videoTag + "reset";
            LogX.e(TAG + " mCodec " + videoTag);
        }
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height);

        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        byte[] tempPPS = DecodeThread.pps;
        ByteBuffer pps = ByteBuffer.wrap(tempPPS, 0, tempPPS.length);

        byte[] tempSPS = DecodeThread.sps;
        ByteBuffer sps = ByteBuffer.wrap(tempSPS, 0, tempSPS.length);

        mediaFormat.setByteBuffer("csd-0", sps);
        mediaFormat.setByteBuffer("csd-1", pps);

        LogX.e(TAG + " initDecoder 2  pps:" + Arrays.toString(tempPPS) + "  sps:" + Arrays.toString(tempSPS));

        mCodec.configure(mediaFormat, surface, null, 0);
        mCodec.start();
        LogX.e(TAG + " initDecoder end");
        needReset = false;

    }

    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    boolean needReset = false;
    int badCount = 0;


    /**
     * Returns false only when dequeueInputBuffer throws. A unit dropped for lack of an input
     * buffer still returns true. frameWidth and frameHeight are only logged; the codec uses the
     * constructor's size.
     */
    public synchronized boolean onFrame(byte[] data, int offset, int length, int dataType, int frameWidth, int frameHeight) {
        if (mCodec == null || needReset) {
            LogX.e(TAG + "初始化或重置:" + (System.currentTimeMillis() - timeT) + " dataType:" + dataType + " frameWidth：" + frameWidth);
            initDecoder();
        }
        int inIndex = -1;
        // 非阻塞，队列若已满则返回-1
        int badCounts = 0;
        // badCounts limits this call to 10 non-blocking tries. badCount carries across calls and
        // is set back to 0 whenever an input buffer is obtained.
        while (badCounts < 10 && inIndex < 0) {
            try {
                inIndex = mCodec.dequeueInputBuffer(0);
                badCount++;
                badCounts++;
            } catch (Exception e) {
                badCount = 0;
                DataReceive.getInstance().mOutputDatasQueue.clear();
                DecodeThread.hasSetPPS = false;
                DecodeThread.pps = null;
                DecodeThread.sps = null;
                // The next call reinitialises the codec with whatever headers are present by then;
                // until then the broken codec is not used again.
                needReset = true;
                LogX.e(TAG + "重新找PPS PSP Iframe " + "Exception");
                e.printStackTrace();
                return false;
            }
        }

        // 多次取不到输入 buffer，重新寻找 SPS/PPS/I 帧
        if (badCount >= 30) {
            badCount = 0;
            DataReceive.getInstance().mOutputDatasQueue.clear();
            DecodeThread.hasSetPPS = false;
            DecodeThread.pps = null;
            DecodeThread.sps = null;
            LogX.e(TAG + "重新找PPS PSP Iframe");
        }

        if (inIndex >= 0) {
            badCount = 0;
            // 有可用的输入 buffer
            ByteBuffer buffer = mCodec.getInputBuffer(inIndex);
            buffer.clear();
            buffer.put(data, offset, length);
            // 拿到对应的输入 buffer 后，将数据填冲到 buffer 中，只需调用 queueInputBuffer(…) 传递 buffer 即可
            mCodec.queueInputBuffer(inIndex, 0, length, 0, 0);
        }

        // 非阻塞，没有可用的输出 buffer 时返回负值
        int outIndex = mCodec.dequeueOutputBuffer(bufferInfo, 0);
        // Drains every output buffer ready at this moment, rendering each one to the surface.
        if (outIndex >= 0) {

            while (outIndex >= 0) {
                // 如果有可用的解码 buffer，可传入 true，将 buffer 内容渲染到与 Surface 关联的 view 中，即播放出来
                mCodec.releaseOutputBuffer(outIndex, true);

                outIndex = mCodec.dequeueOutputBuffer(bufferInfo, 0);
            }
        } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            LogX.e(TAG + "format changed, color: " + mCodec.getOutputFormat().getInteger(MediaFormat.KEY_COLOR_FORMAT));
        }
        return true;
    }


    /**
     * If no codec exists, this ends in the catch, which also leaves mCodec null; the next onFrame
     * then creates a new codec.
     */
    public void stopCodec() {
        try {
            mCodec.stop();
            mCodec.release();
            mCodec = null;
            LogX.e(TAG + "  mCodec.release()");
        } catch (Exception e) {
            e.printStackTrace();
            mCodec = null;
        }


    }


}

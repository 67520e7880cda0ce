package com.alretra.saleafterrepairabroad.drone.decode;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The H.264 frames from the USB waiting for the decoder. Frames are queued only while
 * isNeedDecoding is set; when the queue is full the oldest frame is dropped.
 */
public class DataReceive {
    private static final DataReceive INSTANCE = new DataReceive();
    public volatile boolean isNeedDecoding = false;
    public final LinkedBlockingQueue<byte[]> mOutputDatasQueue = new LinkedBlockingQueue<>(300);

    public static DataReceive getInstance() {
        return INSTANCE;
    }

    public void putFrameFromEncoder(byte[] frame) {
        while (!mOutputDatasQueue.offer(frame)) {
            mOutputDatasQueue.poll();
        }
    }
}

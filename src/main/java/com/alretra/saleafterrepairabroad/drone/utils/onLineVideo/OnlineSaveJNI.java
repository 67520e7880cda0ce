/*
 * Declares native calls to start recording to a path, feed bytes, and stop.
 */
package com.alretra.saleafterrepairabroad.drone.utils.onLineVideo;

public class OnlineSaveJNI {

    public native void startRecordToTargetPath(String outPutPath);

    public native void inputData(byte[] data,int len);

    public native void stopRecord();

}

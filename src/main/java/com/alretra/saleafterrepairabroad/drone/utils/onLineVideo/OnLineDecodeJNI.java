/*
 * Wraps a native decoder that renders fed byte data to a Surface, with pause, play and seek
 * controls. Two Java methods forward events to the Handler given to setHandel, as what 1 for cache
 * parameters and what 2 when a seek ends.
 */
package com.alretra.saleafterrepairabroad.drone.utils.onLineVideo;

import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.briverel.hubsanlib.commonutils.LogX;

public class OnLineDecodeJNI {

    private Handler mHandler ;

    public native void init(Surface outSurface);

    public native void close();

    public native int inputData(byte[] data,int len);

    public native void pause();

    public native void play();

    public native void seek(int sn);

    public void initCachePlayerParam(float data){
        Message msg = new Message();
        msg.what = 1;
        // The float is truncated toward zero, e.g. 12.7 gives arg1 12; mHandler must be set first
        // or this throws NullPointerException.
        msg.arg1 = (int)data;
        mHandler.sendMessage(msg);
    }

    public void seekOver(){
        LogX.e("=======seekOver=========");
        Message msg = new Message();
        msg.what = 2;
        mHandler.sendMessage(msg);
    }

    public void setHandel(Handler handler){
        mHandler = handler;
    }

}

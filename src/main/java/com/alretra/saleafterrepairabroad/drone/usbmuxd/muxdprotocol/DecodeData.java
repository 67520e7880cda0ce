/*
 * Checks that frame sequence numbers follow on from each other for each type, then passes the
 * payloads on: type 1 goes to the local video socket and the MAVLink type to a USB broadcast.
 * Separate last-seen counters are kept for the two types.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol;

import android.content.Context;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBComm;
import com.bridalor.drone.MavLinkClient;
import com.bridalor.service.VideoLocalSocket;

/**
 * des:解析数据类.
 */

public class DecodeData {


    Context mContext;

    public DecodeData(Context context) {
        this.mContext = context;
    }

    int dataLength = 0;
    long tempNumberPic = 0;
    long tempNumber = 0;

    /**
     * A gap is logged when dataNumber is not one more than the last number seen for its type,
     * except when the last number was 998. For example, 5 after 3 is logged, any value after 998
     * is not, and a first value of 1 is not.
     */
    public void sendReallyData(byte[] buffer, int type, long dataNumber) {
        dataLength = buffer.length;
        if (type == 1) {//视频流
            if (dataNumber != (tempNumberPic + 1)) {
                if (tempNumberPic != 998) {
                    LogX.e("USSB--> " + "SJYIC" + "  漏数据啦~~  type = 1  tempNumberPic=" + tempNumberPic + "    dataNumber" + dataNumber);
                }
            }
            tempNumberPic = dataNumber;
        }
        if (type == MavLinkClient.USB_TYPE_MAVLINK) {//MAV消息发送
            if (dataNumber != (tempNumber + 1)) {
                if (tempNumber != 998) {
                    LogX.e("USSB--> " + "SJYIC" + "  漏数据啦~~ type = 3 tempNumber=" + tempNumber + "    dataNumber" + dataNumber);
                }
            }
            tempNumber = dataNumber;
        }
        if (type == 1) {
            VideoLocalSocket.getInstance().sendData(buffer, dataLength, 2);
        } else if (type == MavLinkClient.USB_TYPE_MAVLINK) {
            USBComm.INSTANCE.broadcastUSBData(mContext, buffer);
        }
    }

    //native 解码数据
    public native void deCodeBufData(byte[] buffer, int dataLength);
}

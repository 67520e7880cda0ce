/*
 * Frames bytes for the USB link. usbSendData encodes a MAVLink packet and passes the bytes to
 * encodeData, which wraps them between the USBConstant text markers, with the type and a
 * five-digit length in between.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol.utils;

import com.MAVLink.MAVLinkPacket;

public class CodeData {


    public static byte[] usbSendData(MAVLinkPacket packet,int type) {
        return encodeData(packet.encodePacket(),type);
    }

    /**
     * 加头尾
     * 格式: mav_startFix + type + 5位数据长度(不足补0) + 数据 + mav_endFix
     */
    public static byte[] encodeData(byte[] data , int type) {
        // Zero-pads the length to five digits, so a 42-byte payload gives "00042". From 10000
        // bytes up the digits are used as they are, so 100000 bytes or more gives six or more
        // characters.
        String lengthText = data.length+"";
        if (data.length < 10){
            lengthText = "0000"+data.length;
        }else  if (data.length < 100){
            lengthText = "000"+data.length;
        }else  if (data.length < 1000){
            lengthText = "00"+data.length;
        }else  if (data.length < 10000){
            lengthText = "0"+data.length;
        }
        // The type goes in as decimal text with no fixed width, so type 3 adds one character and
        // type 12 adds two.
        String headerText =USBConstant.mav_startFix + type + lengthText;
        byte[] header = headerText.getBytes();
        byte[] endFix = (USBConstant.mav_endFix).getBytes();
        byte[] frame = new byte[data.length + header.length + endFix.length];
        System.arraycopy(header, 0, frame, 0, header.length);
        System.arraycopy(data, 0, frame, header.length, data.length);
        // The end marker goes in the last endFix.length bytes, which start right after the
        // payload.
        System.arraycopy(endFix, 0, frame, frame.length - endFix.length, endFix.length);
        return frame;
    }
}

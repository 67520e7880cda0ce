/*
 * Text markers that CodeData puts around USB frames. As set here, the image pair equals the
 * MAVLink pair.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol.utils;

public class USBConstant {
    public static String mav_startFix = "F0E1" ;
    public static String mav_endFix = "1E0F" ;
    public static String img_startFix = "F0E1" ;
    public static String img_endFix = "1E0F" ;
}

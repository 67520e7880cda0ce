package com.alretra.saleafterrepairabroad.drone.utils;

import android.os.Environment;

/**
 * Preference keys and file locations shared by the drone screens.
 */
public class Constants {
    public static final String ALRETRA_TEST_GPS_IS_USCCESS = "ALRETRA_TEST_GPS_IS_USCCESS";
    public static final String ALRETRA_NO_GPS_CAN_UNLOCK = "ALRETRA_NO_GPS_CAN_UNLOCK";
    public static final String RECORD_POINT = "RECORD_POINT";
    public static final String APP_SET_LANGUAGE = "APP_SET_LANGUAGE";
    public static final String SYS_LANGUAGE = "SYS_LANGUAGE";

    /** The app's files on the shared storage. */
    public static final String APP_PATH = Environment.getExternalStorageDirectory().getPath() + "/alretra";
    public static final String ALBUMTEMP = APP_PATH + "/album/thumb/";
    public static final String ALBUMTEMP_BIG = APP_PATH + "/album/big/";
    public static final String ALBUMTEMP_VIDEO = APP_PATH + "/album/video/";
    public static final String PIC_DETECTION_PATH = APP_PATH + "/detection";
}

package com.alretra.saleafterrepairabroad.drone.utils;

import android.os.Environment;

import com.alretra.saleafterrepairabroad.drone.bean.ParameterBean;

import java.util.ArrayList;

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

    /** The systems a test can be run on, in the order the picker shows them. */
    public static ArrayList<ParameterBean> getSystemTestListData() {
        return list("飞控", "云台", "相机", "图传", "遥控器", "电池");
    }

    /** The kinds of test, in the order the picker shows them. */
    public static ArrayList<ParameterBean> getTestTypeListData() {
        return list("功能测试", "老化测试", "连接测试", "压力测试");
    }

    private static ArrayList<ParameterBean> list(String... names) {
        ArrayList<ParameterBean> data = new ArrayList<>();
        for (String name : names) {
            data.add(new ParameterBean(name));
        }
        return data;
    }
}

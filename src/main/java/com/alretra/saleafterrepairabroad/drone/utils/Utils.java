package com.alretra.saleafterrepairabroad.drone.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Small helpers shared by the drone side.
 */
public class Utils {
    /**
     * 1 while HomeActivity exists, so a USB attach only opens the link instead of starting the app.
     */
    public static int ALRETRA_AOA_APP_IS_START = 0;

    private static long lastFwUpdatingTime, lastFwPrepareTime, lastFwUpdateTime;

    /**
     * True when this phone's id (pref PHONE_ID_FORTEST) is one of the ids in the server's list,
     * separated by commas, semicolons or blanks.
     */
    public static boolean isRepairPhone(Context context, String phoneIds) {
        String phoneId = PreferenceUtils.getPrefString(context, "PHONE_ID_FORTEST", "");
        if (TextUtils.isEmpty(phoneId) || TextUtils.isEmpty(phoneIds)) {
            return false;
        }
        for (String id : phoneIds.split("[,;\\s]+")) {
            if (phoneId.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The int as 4 bytes, low byte first.
     */
    public static byte[] intToByteArray_one(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /**
     * Each isFastClick_ answers true when it was last called less than time ms ago.
     */
    public static synchronized boolean isFastClick_fw_updatingUpdate(int time) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastFwUpdatingTime < time;
        lastFwUpdatingTime = now;
        return fast;
    }

    public static synchronized boolean isFastClick_fw_prepareUpdate(int time) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastFwPrepareTime < time;
        lastFwPrepareTime = now;
        return fast;
    }

    public static synchronized boolean isFastClick_fwUpdate(int time) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastFwUpdateTime < time;
        lastFwUpdateTime = now;
        return fast;
    }
}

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

    /** When each isFastClick_ check was last called: updating, prepare, update. */
    private static final long[] lastFwClick = new long[3];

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
    public static boolean isFastClick_fw_updatingUpdate(int time) {
        return isFastClick(0, time);
    }

    public static boolean isFastClick_fw_prepareUpdate(int time) {
        return isFastClick(1, time);
    }

    public static boolean isFastClick_fwUpdate(int time) {
        return isFastClick(2, time);
    }

    private static synchronized boolean isFastClick(int slot, int time) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastFwClick[slot] < time;
        lastFwClick[slot] = now;
        return fast;
    }
}

package com.briverel.hubsanlib.commonutils;

import android.util.Log;

/**
 * App-wide debug log. Nothing is written while enabled is false.
 */
public class LogX {
    public static boolean enabled = true;
    private static final String TAG = "LogX";

    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}

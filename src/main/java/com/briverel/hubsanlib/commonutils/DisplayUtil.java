package com.briverel.hubsanlib.commonutils;

import android.content.res.Resources;

/**
 * Converts sizes with the screen's density.
 */
public class DisplayUtil {

    /** dp to whole pixels, rounded. */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

package com.alretra.saleafterrepairabroad.drone.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar helpers for the drone screens.
 */
public class StatusBarTool {

    /**
     * fitSystemWindows true keeps the content below the status bar.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        if (root != null) {
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }
}

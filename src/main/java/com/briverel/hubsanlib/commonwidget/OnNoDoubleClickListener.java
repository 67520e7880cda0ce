package com.briverel.hubsanlib.commonwidget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second click within half a second of the first.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;
    private long lastClick = -MIN_INTERVAL_MS;

    @Override
    public void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick >= MIN_INTERVAL_MS) {
            lastClick = now;
            onNoDoubleClick(view);
        }
    }

    public abstract void onNoDoubleClick(View view);
}

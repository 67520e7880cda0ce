package com.briverel.hubsanlib.commonutils;

import android.widget.Toast;

import com.bridalor.application.AlretraApplication;

/**
 * Toasts from anywhere, on the application's context.
 */
public class ToastUitl {

    /** duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void show(CharSequence text, int duration) {
        Toast.makeText(AlretraApplication.getApplication(), text, duration).show();
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }
}

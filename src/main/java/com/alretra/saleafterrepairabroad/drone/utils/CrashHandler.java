/*
 * Logs an uncaught exception's stack trace, then passes it to the default handler that existed
 * before init.
 */
package com.alretra.saleafterrepairabroad.drone.utils;

import android.app.Application;
import android.content.Context;

import com.briverel.hubsanlib.commonutils.LogX;

/**
 * Logs an uncaught exception, then hands it to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Application application) {
        mContext = context;
        // Without this check, a second init would store this object as its own previous handler
        // and call itself forever.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogX.e("crash in " + thread.getName() + ": " + android.util.Log.getStackTraceString(ex));
        // When there was no previous handler, the exception is only logged.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}

package com.bridalor.application;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the running application where code without a Context can reach it.
 */
public class AlretraApplication extends Application {
    public static AlretraApplication baseApp;

    public static Context getApplication() {
        return baseApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseApp = this;
    }
}

package com.briverel.hubsanlib.baseapp;

import android.content.Context;

import com.bridalor.application.AlretraApplication;

/**
 * The running application as a Context, for helpers that are given none.
 */
public class BaseApplication {

    public static Context getAppContext() {
        return AlretraApplication.getApplication();
    }
}

// Stand-in for LoadSir's Callback (not served): one load state page, given by its layout id, with
// a hook for a tap that asks to reload (false: not handled here).
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    protected abstract int onCreateView();

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }
}

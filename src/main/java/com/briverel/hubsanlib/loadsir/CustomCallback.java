/*
 * A LoadSir state page built from layout_custom: on a reload event it shows a toast, attaches a
 * click toast to the iv_gift view, and reports the event as handled.
 */
package com.briverel.hubsanlib.loadsir;

import android.content.Context;
import android.view.View;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.kingja.loadsir.callback.Callback;

public class CustomCallback extends Callback {
    @Override protected int onCreateView() {
        return R.layout.layout_custom;
    }

    @Override protected boolean onReloadEvent(Context context, View view) {
        ToastUitl.showShort("Hello buddy, how r u! :p");

        view.findViewById(R.id.iv_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUitl.showShort("It's your gift! :p");
            }
        });

        // Returning true tells LoadSir that this callback handled the reload event.
        return true;
    }
}

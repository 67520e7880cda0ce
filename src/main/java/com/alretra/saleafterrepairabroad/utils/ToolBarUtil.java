/*
 * Sets up a toolbar holding views with ids toolbar_title, toolbar_back and toolbar_next; each call
 * sets the title and back action and shows or hides the right-hand text.
 */
package com.alretra.saleafterrepairabroad.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alretra.saleafterrepairabroad.R;

/**
 * Fills the toolbar_right_text toolbar: title, back button, and an optional right-hand text
 * action.
 */
public class ToolBarUtil {

    public static void initToolBar(Toolbar toolbar, String title, View.OnClickListener back) {
        // A null right text makes the full overload hide the right-hand view.
        initToolBar(toolbar, title, back, null, null);
    }

    public static void initToolBar(Toolbar toolbar, String title, View.OnClickListener back,
                                   String rightText, View.OnClickListener rightClick) {
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        toolbar.findViewById(R.id.toolbar_back).setOnClickListener(back);
        TextView next = toolbar.findViewById(R.id.toolbar_next);
        // Null or empty text hides the view with GONE, so it takes no layout space, and rightClick
        // is not applied.
        if (TextUtils.isEmpty(rightText)) {
            next.setVisibility(View.GONE);
        } else {
            next.setVisibility(View.VISIBLE);
            next.setText(rightText);
            next.setOnClickListener(rightClick);
        }
    }
}

/*
 * A progress bar that runs in indeterminate mode, so there is no progress value to set.
 */
package com.alretra.saleafterrepairabroad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning indicator of the loading dialog.
 */
public class JumpLoading extends ProgressBar {

    public JumpLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}

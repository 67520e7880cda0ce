/*
 * Non-cancellable dialog that shows the loading layout's progress bar on a transparent window.
 * Back presses and outside touches leave it open, so the code that shows it must call dismiss.
 */
package com.briverel.hubsanlib.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.briverel.hubsanlib.databinding.DialogLoadingBinding;

/**
 * A modal spinner shown while a request runs.
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Activity activity) {
        super(activity);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(getLayoutInflater());
        binding.pbLoading.setVisibility(android.view.View.VISIBLE);
        setContentView(binding.getRoot());
        setCancelable(false);
        if (getWindow() != null) {
            // Clears the default window background so only the loading layout itself draws.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}

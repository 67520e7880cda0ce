/*
 * Shows a short toast whose view is the app's toast layout, with the message in its text field.
 */
package com.alretra.saleafterrepairabroad.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.alretra.saleafterrepairabroad.databinding.ToastBinding;

/**
 * Shows a short message in the app's toast layout.
 */
public class ToastUtil {

    public static void initToast(Context context, String message) {
        ToastBinding binding = ToastBinding.inflate(LayoutInflater.from(context));
        binding.tvToast.setText(message);
        // The toast is built on the application context, while the layout above is inflated with
        // the caller's context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }
}

/*
 * Shows a non-cancelable dialog with a title, a question and a code, all kept in the fragment
 * arguments. Submit and Cancel each close it and report the choice together with the same code.
 */
package com.alretra.saleafterrepairabroad.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.databinding.DialogCommonTipsBinding;

/**
 * Asks the user to confirm a scanned or typed code: shows the title, the question and the code;
 * the answer goes to DateCallback (true with Confirm, false with Cancel).
 */
public class CommonTipsDialog extends DialogFragment {

    public interface DateCallback {
        void onDateCallback(boolean confirmed, String maintenanceCode);
    }

    /**
     * Set by newInstance. When it is null, as on a fragment the system rebuilt, onCreateDialog
     * takes it from the activity if the activity implements DateCallback.
     */
    private DateCallback callback;

    public static CommonTipsDialog newInstance(DateCallback callback, String title, String confirmText, String code) {
        CommonTipsDialog dialog = new CommonTipsDialog();
        // The strings go in the arguments Bundle, which the framework keeps when it recreates the
        // fragment, unlike the callback field.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("confirmText", confirmText);
        args.putString("code", code);
        dialog.setArguments(args);
        dialog.callback = callback;
        return dialog;
    }

    public void show(FragmentManager manager) {
        show(manager, "CommonTipsDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (callback == null && getActivity() instanceof DateCallback) {
            callback = (DateCallback) getActivity();
        }
        // Read once, so both button listeners report the same code.
        String code = getArguments().getString("code");
        DialogCommonTipsBinding binding = DialogCommonTipsBinding.inflate(LayoutInflater.from(getActivity()));
        binding.tvTitle.setText(getArguments().getString("title"));
        binding.tvConfirm.setText(getArguments().getString("confirmText"));
        binding.tvCode.setText(code);
        binding.tvSubmit.setOnClickListener(v -> {
            dismiss();
            callback.onDateCallback(true, code);
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
            callback.onDateCallback(false, code);
        });
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
        dialog.setContentView(binding.getRoot());
        // Back presses and outside touches do not close the dialog, so the user can leave it only
        // through one of the two buttons.
        setCancelable(false);
        return dialog;
    }
}

/*
 * Collects a typed company name in a dialog. Submit trims the text, closes the dialog and reports
 * whether the text is digits only; Cancel only closes the dialog and reports nothing.
 */
package com.alretra.saleafterrepairabroad.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.databinding.DialogInputExpressCompanyBinding;

/**
 * Asks for the express company by name. Submit passes the text to DataCallback, with isNumber
 * true when the text is empty or digits only (not a name).
 */
public class InputExpressCompanyDialog extends DialogFragment {

    public interface DataCallback {
        void onDataCallback(boolean isNumber, String expressCompany);
    }

    private DataCallback callback;

    public static InputExpressCompanyDialog newInstance(Activity activity, DataCallback callback) {
        InputExpressCompanyDialog dialog = new InputExpressCompanyDialog();
        dialog.callback = callback;
        return dialog;
    }

    public void show(FragmentManager manager) {
        show(manager, "InputExpressCompanyDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A callback set through newInstance wins; otherwise an activity that implements
        // DataCallback receives the result.
        if (callback == null && getActivity() instanceof DataCallback) {
            callback = (DataCallback) getActivity();
        }
        DialogInputExpressCompanyBinding binding = DialogInputExpressCompanyBinding.inflate(LayoutInflater.from(getActivity()));
        binding.tvSubmit.setOnClickListener(v -> {
            String company = binding.etInputExpressCompany.getText().toString().trim();
            dismiss();
            // For example, " 123 " trims to "123" and gives true, while "abc" gives false.
            callback.onDataCallback(TextUtils.isDigitsOnly(company), company);
        });
        // Cancel sends nothing to the callback.
        binding.tvCancel.setOnClickListener(v -> dismiss());
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
        dialog.setContentView(binding.getRoot());
        return dialog;
    }
}

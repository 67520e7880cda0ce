/*
 * Shows the companies of the entity passed to newInstance as a list in a dialog. Tapping a row
 * closes the dialog, then passes that row's company id to the callback given to newInstance.
 */
package com.alretra.saleafterrepairabroad.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.adapter.ChoiceExpressCompanyAdapter;
import com.alretra.saleafterrepairabroad.databinding.DialogChoicExpressCompanyBinding;
import com.alretra.saleafterrepairabroad.model.ExpressCompanyListEntity;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Lists the express companies; a tap passes the company's id to DataCallback.
 */
public class ChoiceExpressCompanyDialog extends DialogFragment {

    public interface DataCallback {
        void onDataCallback(int id);
    }

    private DataCallback callback;
    private ExpressCompanyListEntity entity;

    public static ChoiceExpressCompanyDialog newInstance(Context context, DataCallback callback, ExpressCompanyListEntity entity) {
        ChoiceExpressCompanyDialog dialog = new ChoiceExpressCompanyDialog();
        dialog.callback = callback;
        dialog.entity = entity;
        return dialog;
    }

    /**
     * Shows the dialog under a fixed tag, so the fragment can be found again with
     * findFragmentByTag.
     */
    public void show(FragmentManager manager) {
        show(manager, "ChoiceExpressCompanyDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogChoicExpressCompanyBinding binding = DialogChoicExpressCompanyBinding.inflate(LayoutInflater.from(getActivity()));
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is subclassed only to attach a row click listener on each bind; the binding
        // itself is left to super.
        binding.rv.setAdapter(new ChoiceExpressCompanyAdapter(R.layout.item_choice_express_company, entity.getData()) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(v -> {
                    dismiss();
                    // The position is read when the row is tapped, not when it was bound, so the
                    // id matches the row's current place in the list; dismiss runs first, so the
                    // dialog is already closing when the callback runs.
                    callback.onDataCallback(entity.getData().get(holder.getAdapterPosition()).getId());
                });
            }
        });
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
        dialog.setContentView(binding.getRoot());
        return dialog;
    }
}

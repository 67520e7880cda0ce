/*
 * Shows a list of express companies as rows, putting each company's name into the row's
 * tv_expressCompany text view; the row layout and the list both come from the constructor.
 */
package com.alretra.saleafterrepairabroad.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.model.ExpressCompanyListEntity;

import java.util.List;

public class ChoiceExpressCompanyAdapter extends BaseQuickAdapter<ExpressCompanyListEntity.DataBean, BaseViewHolder> {
    public ChoiceExpressCompanyAdapter(int layoutResId, @Nullable List<ExpressCompanyListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressCompanyListEntity.DataBean item) {
        TextView tvExpressCompany = helper.getView(R.id.tv_expressCompany);
        // Runs for every bound row, so a recycled row always shows the name of the item it is
        // bound to now.
        tvExpressCompany.setText(item.getName());
    }
}

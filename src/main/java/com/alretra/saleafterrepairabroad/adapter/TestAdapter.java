/*
 * Binds test items to rows that each hold a text view and a Fresco image view, showing the item's
 * index in the text view.
 */
package com.alretra.saleafterrepairabroad.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.model.TestBean;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public TestAdapter(int layoutResId, @Nullable List<TestBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for every bound row; both views are looked up by id in the row layout passed to the
     * constructor, so that layout must contain tv and sdv.
     */
    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        TextView tv = helper.getView(R.id.tv);
        SimpleDraweeView sdv = helper.getView(R.id.sdv);

        tv.setText(item.getIndex());
        sdv.setImageURI("");

    }
}

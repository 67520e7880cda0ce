/*
 * Shows selected images as square, removable thumbnails loaded through Glide, three per row. Taps
 * on a thumbnail and taps on its delete icon both go to one listener, together with the row's
 * position. The cell width is worked out again from the screen width on each bind.
 */
package com.alretra.saleafterrepairabroad.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.utils.PhoneUtil;

import java.util.List;

public class SelectImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private SelectImgAdapter.MyClickListener myClickListener;
    private Context mContext;

    public SelectImgAdapter(Context context, SelectImgAdapter.MyClickListener myClickListener, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.myClickListener = myClickListener;
   }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rlImgs = helper.getView(R.id.rl_imgs);
        // square cells, three per row
        int width = (PhoneUtil.getPhoneWidth(mContext) - PhoneUtil.dp2px(mContext, 64)) / 3;
        // Example: on a 1080 px screen where 64 dp is 192 px, each side is (1080 - 192) / 3 = 296
        // px, larger than ImgsAdapter's cells because less margin is taken off.
        rlImgs.getLayoutParams().width = width;
        rlImgs.getLayoutParams().height = width;
        // Changing the params in place has no effect until a new layout pass, so one is requested
        // here.
        rlImgs.requestLayout();

        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        Glide.with(mContext).load(item)
                .error(R.mipmap.ic_replace)
                .placeholder(R.mipmap.ic_replace)
                .into(ivImg);

        // Delete and image taps call the same method with the same position, so the listener has
        // to tell them apart by the view it receives, for example by its id.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myClickListener.onMyClickListener(view, helper.getAdapterPosition());
            }
        });

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myClickListener.onMyClickListener(view, helper.getAdapterPosition());
            }
        });
    }

    public interface MyClickListener {
        void onMyClickListener(View view, int position);
    }
}

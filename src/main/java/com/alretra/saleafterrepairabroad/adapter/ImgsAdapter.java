/*
 * Shows a grid of image URLs or paths as square thumbnails loaded through Glide. A tap on a
 * thumbnail goes to the listener given at construction, together with the row's position. The cell
 * size is worked out again from the screen width each time a row is bound.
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

public class ImgsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private MyClickListener myClickListener;
    private Context mContext;

    public ImgsAdapter(Context context, MyClickListener myClickListener, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.myClickListener = myClickListener;
   }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rlImgs = helper.getView(R.id.rl_imgs);
        // square cells, three per row
        int width = (PhoneUtil.getPhoneWidth(mContext) - PhoneUtil.dp2px(mContext, 96)) / 3;
        // Example: on a 1080 px wide screen where 96 dp is 288 px, each side is (1080 - 288) / 3 =
        // 264 px; integer division drops any remainder.
        rlImgs.getLayoutParams().width = width;
        rlImgs.getLayoutParams().height = width;
        // Needed because the layout params were changed in place, and the view may already have
        // been measured with the old size.
        rlImgs.requestLayout();

        ImageView ivImg = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item)
                .error(R.mipmap.ic_replace)
                .placeholder(R.mipmap.ic_replace)
                .into(ivImg);

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows later inserts and removals.
                myClickListener.onMyClickListener(view, helper.getAdapterPosition());
            }
        });
    }

    public interface MyClickListener {
        void onMyClickListener(View view, int position);
    }
}

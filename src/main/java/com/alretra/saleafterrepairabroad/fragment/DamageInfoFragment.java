/*
 * Shows the damage-assessment remark, date and image grid of one DetailedInfoEntity. The entity
 * comes from newInstance's arguments and is read in init; updateData can supply a later one,
 * storing it and having the handler call updateView on the handler's thread. updateView fills the
 * text views and refills the imgs list, which both the grid adapter and the image preview read.
 * onDestroy drops pending messages and the handler.
 */
package com.alretra.saleafterrepairabroad.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.adapter.ImgsAdapter;
import com.alretra.saleafterrepairabroad.base.BaseFragment;
import com.alretra.saleafterrepairabroad.model.DetailedInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 定损信息
 */
public class DamageInfoFragment extends BaseFragment implements ImgsAdapter.MyClickListener {
    @BindView(R.id.tv_damageRemark)
    TextView tv_damageRemark;//备注

    @BindView(R.id.tv_damageDate)
    TextView tv_damageDate;//定损日期

    @BindView(R.id.rv_imgs)
    RecyclerView rv_imgs;//定损图片


    private ImgsAdapter imgsAdapter;
    /**
     * The same list instance is handed to the adapter and to ImagePreview, so updateView edits it
     * in place instead of replacing it.
     */
    private List<String> imgs = new ArrayList<>();
    private DetailedInfoEntity detailedInfoEntity;
    private DetailedInfoEntity.DataBean dataBean;


    /**
     * Use this factory, because init reads the entity back under the key entity, and
     * getArguments() would be null for an instance made without it.
     */
    public static DamageInfoFragment newInstance(DetailedInfoEntity detailedInfoEntity) {
        DamageInfoFragment damageInfoFragment = new DamageInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", detailedInfoEntity);
        damageInfoFragment.setArguments(bundle);
        return damageInfoFragment;
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_damage_info;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The adapter must exist before updateView runs, because updateView calls setNewData on
        // it.
        initRecyclerView();
        detailedInfoEntity = (DetailedInfoEntity) getArguments().getSerializable("entity");
        if (detailedInfoEntity != null) {
            dataBean = detailedInfoEntity.getData();
            updateView();
        }
    }

    public void updateData(DetailedInfoEntity detailedInfoEntity) {
        this.detailedInfoEntity = detailedInfoEntity;
        if (this.detailedInfoEntity != null) {
            dataBean = this.detailedInfoEntity.getData();
            // The entity is stored at once, but the views change only when the handler processes
            // message 1 on its Looper thread, not on this new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }).start();
        }
    }


    /**
     * 更新数据显示
     */
    private void updateView() {
        tv_damageRemark.setText(TextUtils.isEmpty(dataBean.getLoss_remark()) ? getResources().getString(R.string.strNoData) : dataBean.getLoss_remark());
        tv_damageDate.setText(TextUtils.isEmpty(dataBean.getLoss_date()) ? getResources().getString(R.string.strNoData) : dataBean.getLoss_date());
        imgs.clear();
        // Images come as one semicolon-separated string; for example, a.jpg;b.jpg; yields two
        // entries, because split drops trailing empty parts, while a string with no semicolon
        // becomes a single entry.
        if (!TextUtils.isEmpty(dataBean.getLoss_images())) {
            if (dataBean.getLoss_images().contains(";")) {
                for (int i = 0; i < dataBean.getLoss_images().split(";").length; i++) {
                    imgs.add(dataBean.getLoss_images().split(";")[i]);
                }
            } else {
                imgs.add(dataBean.getLoss_images());
            }
        }
        // Also with no images, so that the cleared list is shown.
        imgsAdapter.setNewData(imgs);


    }

    private void initRecyclerView() {
        // Three image columns per row.
        rv_imgs.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        imgsAdapter = new ImgsAdapter(getActivity(), this, R.layout.item_imgs_list, imgs);
        rv_imgs.setAdapter(imgsAdapter);
    }

    @Override
    public void onMyClickListener(View view, int position) {
        switch (view.getId()) {
            // Opens the preview over imgs, starting at the tapped position.
            case R.id.iv_img:

                ImagePreview.getInstance()
                        .setContext(getActivity())
                        .setIndex(position)
                        .setImageList(imgs)
                        .start();
                break;
        }
    }

    /**
     * Created with the Looper of the thread that constructs the fragment; returning false lets
     * Handler.handleMessage run too, which does nothing by default.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                updateView();
            }
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // A null token removes every pending message, so a queued update cannot reach the
            // views after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

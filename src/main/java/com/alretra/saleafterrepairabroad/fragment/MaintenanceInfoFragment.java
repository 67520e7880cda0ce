/*
 * Shows one entity's storage place, return tracking number and return courier, falling back to the
 * no-data string for each empty value. The entity comes from newInstance's arguments in init, or
 * later from updateData, whose handler message makes updateView run on the handler's thread;
 * onDestroy removes pending messages.
 */
package com.alretra.saleafterrepairabroad.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.base.BaseFragment;
import com.alretra.saleafterrepairabroad.model.DetailedInfoEntity;

/**
 * @Description: 维修信息
 */
public class MaintenanceInfoFragment extends BaseFragment {
    @BindView(R.id.tv_maintenanceMachineLocation)
    TextView tv_maintenanceMachineLocation;//机器存放位置

    @BindView(R.id.tv_deliveryLogisticsNo)
    TextView tv_deliveryLogisticsNo;//发货物流单号

    @BindView(R.id.tv_expressCompany)
    TextView tv_expressCompany;// 快递公司

    private DetailedInfoEntity detailedInfoEntity;
    private DetailedInfoEntity.DataBean dataBean;


    /**
     * init reads the entity back under the key entity, so an instance needs this factory to have
     * arguments.
     */
    public static MaintenanceInfoFragment newInstance(DetailedInfoEntity detailedInfoEntity) {
        MaintenanceInfoFragment maintenanceInfoFragment = new MaintenanceInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", detailedInfoEntity);
        maintenanceInfoFragment.setArguments(bundle);
        return maintenanceInfoFragment;
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_maintenance_info;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        detailedInfoEntity = (DetailedInfoEntity) getArguments().getSerializable("entity");
        if (detailedInfoEntity != null) {
            // updateView reads dataBean, so dataBean must be set first; a null entity leaves the
            // views as laid out.
            dataBean = detailedInfoEntity.getData();
            updateView();
        }
    }

    public void updateData(DetailedInfoEntity detailedInfoEntity) {
        this.detailedInfoEntity = detailedInfoEntity;
        if (this.detailedInfoEntity != null) {
            dataBean = this.detailedInfoEntity.getData();
            // The thread only posts message 1; the text views change later, when the handler runs
            // on its Looper.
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
        // TextUtils.isEmpty treats both null and an empty string as missing; for example, an empty
        // storage place shows strNoData.
        tv_maintenanceMachineLocation.setText(TextUtils.isEmpty(dataBean.getStorage_place()) ? getResources().getString(R.string.strNoData) : dataBean.getStorage_place());
        tv_deliveryLogisticsNo.setText(TextUtils.isEmpty(dataBean.getBack_express_number()) ? getResources().getString(R.string.strNoData) : dataBean.getBack_express_number());
        tv_expressCompany.setText(TextUtils.isEmpty(dataBean.getBack_express_company()) ? getResources().getString(R.string.strNoData) : dataBean.getBack_express_company());

    }

    /**
     * Bound to the Looper of the thread that builds the fragment; returning false also calls the
     * default Handler.handleMessage, which does nothing.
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
            // Removing all messages stops a pending update from touching the views after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}

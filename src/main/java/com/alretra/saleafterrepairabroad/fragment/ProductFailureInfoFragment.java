/*
 * Shows one entity's product name, number, repair type, receipt number, fault details and returned
 * parts, once, when init runs. It has no updateData or handler, so showing a new entity takes a
 * new instance from newInstance.
 */
package com.alretra.saleafterrepairabroad.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.base.BaseFragment;
import com.alretra.saleafterrepairabroad.model.DetailedInfoEntity;

/**
 * @Description: 机器故障信息
 *
 */
public class ProductFailureInfoFragment extends BaseFragment {
    @BindView(R.id.tv_productName)
    TextView tv_productName;//产品名称

    @BindView(R.id.tv_check_number)
    TextView tv_check_number;//产品编号

    @BindView(R.id.tv_full_parts)
    TextView tv_full_parts;//维修类型


    @BindView(R.id.tv_express_number)
    TextView tv_express_number;//收货单号


    @BindView(R.id.tv_q_details)
    TextView tv_q_details;//故障详情

    @BindView(R.id.tv_back_parts_desc)
    TextView tv_back_parts_desc;//返件项

    @BindView(R.id.ll_returnsAll)
    LinearLayout ll_returnsAll;

    private DetailedInfoEntity detailedInfoEntity;
    private DetailedInfoEntity.DataBean dataBean;


    /**
     * init reads the entity back under the key entity; an instance made without these arguments
     * would get null from getArguments().
     */
    public static ProductFailureInfoFragment newInstance(DetailedInfoEntity detailedInfoEntity) {
        ProductFailureInfoFragment productFailureInfoFragment = new ProductFailureInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", detailedInfoEntity);
        productFailureInfoFragment.setArguments(bundle);
        return productFailureInfoFragment;
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_receiving_product_failure_info;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        detailedInfoEntity = (DetailedInfoEntity) getArguments().getSerializable("entity");
        if (detailedInfoEntity != null) {
            dataBean = detailedInfoEntity.getData();
            updateData();
        }
    }

    private void updateData() {
        tv_productName.setText(getResources().getString(R.string.strProductName) + dataBean.getProduct_name());
        tv_check_number.setText(getResources().getString(R.string.strProductNo) + dataBean.getCheck_number());
        // back_type 1 shows strRepair2 and 2 shows strWorryFreeExchange; any other value, such as
        // 0 or 3, shows strNoData after the label.
        tv_full_parts.setText(getResources().getString(R.string.strMaintenanceType) + (dataBean.getBack_type() == 1 ? getResources().getString(R.string.strRepair2) : dataBean.getBack_type() == 2 ? getResources().getString(R.string.strWorryFreeExchange) : getResources().getString(R.string.strNoData)));
        tv_express_number.setText(getResources().getString(R.string.strReceiptNo) + dataBean.getExpress_number());
        // Empty fault details fall back to strNoData, while empty returned parts show blank text,
        // because the whole-machine row appears instead.
        tv_q_details.setText(TextUtils.isEmpty(dataBean.getQ_details()) ? getResources().getString(R.string.strNoData) : dataBean.getQ_details());
        tv_back_parts_desc.setText(TextUtils.isEmpty(dataBean.getBack_parts_desc()) ? "" : dataBean.getBack_parts_desc());
        //如果返件项是空的 就显示整机
        if (TextUtils.isEmpty(dataBean.getBack_parts_desc())) {
            // The row is shown when the description is null or empty; otherwise GONE removes it
            // from the layout, so it takes no space.
            ll_returnsAll.setVisibility(View.VISIBLE);
        } else {
            ll_returnsAll.setVisibility(View.GONE);
        }

    }
}

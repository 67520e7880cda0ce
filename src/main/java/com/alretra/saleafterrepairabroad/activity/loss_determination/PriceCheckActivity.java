/*
 * Edits the price of an order. Total, discount and description start from the order passed as
 * "detailedInfo", and finalPrice recomputes the shown final price on every edit of the total or
 * discount. submit posts all four values with the order's express number, and onResponse closes
 * the screen with RESULT_OK when the server answers code 1.
 */
package com.alretra.saleafterrepairabroad.activity.loss_determination;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.base.BaseActivity;
import com.alretra.saleafterrepairabroad.databinding.ActivityPriceCheckBinding;
import com.alretra.saleafterrepairabroad.model.BaseResponseEntity;
import com.alretra.saleafterrepairabroad.model.DetailedInfoEntity;
import com.alretra.saleafterrepairabroad.utils.OkHttpUtil;
import com.alretra.saleafterrepairabroad.utils.ToastUtil;
import com.alretra.saleafterrepairabroad.utils.ToolBarUtil;

import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * 报价: total, discount and price description of the order (extra "detailedInfo"); the final
 * price (total less discount) is shown as it is typed and posted as payprice.
 */
public class PriceCheckActivity extends BaseActivity implements OkHttpUtil.OnDataListener {

    private ActivityPriceCheckBinding binding;
    private DetailedInfoEntity detailedInfo;
    private Gson gson = new Gson();

    @Override
    protected int getViewResId() {
        return R.layout.activity_price_check;
    }

    @Override
    protected void init() {
        super.init();
        binding = ActivityPriceCheckBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initImmersionBar(R.color.colorTitleBlock, false);
        ToolBarUtil.initToolBar(findViewById(R.id.toolbar_text), getResources().getString(R.string.strPriceCheck), view -> onBackPressed());

        detailedInfo = (DetailedInfoEntity) getIntent().getSerializableExtra("detailedInfo");
        DetailedInfoEntity.DataBean data = detailedInfo.getData();
        // These fields are filled before the watcher is attached, so the final price is set once
        // explicitly below.
        binding.etTotal.setText(data.getTotal());
        binding.etDiscount.setText(data.getDiscount());
        binding.etPriceDescription.setText(data.getPrice_description());
        // One watcher serves both amount fields; the description field has none because it does
        // not affect the price.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvFinalPrice.setText(finalPrice());
            }
        };
        binding.etTotal.addTextChangedListener(watcher);
        binding.etDiscount.addTextChangedListener(watcher);
        binding.tvFinalPrice.setText(finalPrice());
        binding.tvSubmit.setOnClickListener(v -> submit());
    }

    /**
     * total − discount with two decimals; an empty or unreadable amount counts as 0.
     */
    private String finalPrice() {
        // Example: total "100" with discount "12.345" gives 87.655, rounded half up to 87.66.
        // Total "10" with discount "15" gives -5.00, since nothing keeps the result at or above
        // zero.
        return amount(binding.etTotal.getText().toString()).subtract(amount(binding.etDiscount.getText().toString()))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Parses one amount field. Trimming allows surrounding spaces, while an empty string, a lone
     * "-" or letters throw NumberFormatException and count as 0.
     */
    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private void submit() {
        startLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("express_number", TextUtils.isEmpty(detailedInfo.getData().getExpress_number()) ? "" : detailedInfo.getData().getExpress_number());
        // Total and discount are posted as typed, but payprice is finalPrice's rounded value; for
        // example, a typed discount of "12.345" goes out next to a payprice of 87.66 for a total
        // of 100.
        params.put("total", binding.etTotal.getText().toString());
        params.put("discount", binding.etDiscount.getText().toString());
        params.put("price_description", binding.etPriceDescription.getText().toString());
        params.put("payprice", finalPrice());
        OkHttpUtil.postJson("https://distributor.example/index/api/updateOrder.html", params, this);
    }

    @Override
    public void onResponse(String url, String data, Headers headers, Response response) {
        dismissLoading();
        if (url.contains("https://distributor.example/index/api/updateOrder.html")) {
            Log.e("HBS", "报价: " + data);
            BaseResponseEntity responseEntity = gson.fromJson(data, BaseResponseEntity.class);
            ToastUtil.initToast(this, responseEntity.getMessage());
            // Any other code keeps the screen open with the server's message, so the user can
            // correct the values and submit again.
            if (responseEntity.getCode() == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onFailure(String url, String message) {
        // After a network failure the loading closes and the screen stays open for another try.
        dismissLoading();
        ToastUtil.initToast(this, getResources().getString(R.string.network_error));
    }
}

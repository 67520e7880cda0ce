/*
 * Registers where a machine is stored. The field starts with the order's storage_place, and save
 * posts the typed text together with the order's express number. onResponse shows the server's
 * message and returns RESULT_OK only on code 1, which RepairInfoRegistrationActivity takes as the
 * signal to reload the order.
 */
package com.alretra.saleafterrepairabroad.activity.repair;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.base.BaseActivity;
import com.alretra.saleafterrepairabroad.databinding.ActivityRegisterStorageLocationBinding;
import com.alretra.saleafterrepairabroad.model.BaseResponseEntity;
import com.alretra.saleafterrepairabroad.model.DetailedInfoEntity;
import com.alretra.saleafterrepairabroad.utils.OkHttpUtil;
import com.alretra.saleafterrepairabroad.utils.ToastUtil;
import com.alretra.saleafterrepairabroad.utils.ToolBarUtil;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * 机器存放位置登记: posts storage_place for the order (extra "detailedInfo") and returns
 * RESULT_OK when the server accepts it.
 */
public class RegisterStorageLocationActivity extends BaseActivity implements OkHttpUtil.OnDataListener {

    private ActivityRegisterStorageLocationBinding binding;
    private DetailedInfoEntity detailedInfo;
    private Gson gson = new Gson();

    @Override
    protected int getViewResId() {
        return R.layout.activity_register_storage_location;
    }

    @Override
    protected void init() {
        super.init();
        binding = ActivityRegisterStorageLocationBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initImmersionBar(R.color.colorTitleBlock, false);
        ToolBarUtil.initToolBar(findViewById(R.id.toolbar_text), getResources().getString(R.string.strRegisterStorageLocation), view -> onBackPressed());

        // The caller must pass the order; it is read below without a null check.
        detailedInfo = (DetailedInfoEntity) getIntent().getSerializableExtra("detailedInfo");
        if (!TextUtils.isEmpty(detailedInfo.getData().getStorage_place())) {
            binding.etLocation.setText(detailedInfo.getData().getStorage_place());
        }
        binding.tvSave.setOnClickListener(view -> save());
    }

    private void save() {
        startLoading();
        HashMap<String, String> params = new HashMap<>();
        // A missing express number is sent as "" rather than left out.
        params.put("express_number", TextUtils.isEmpty(detailedInfo.getData().getExpress_number()) ? "" : detailedInfo.getData().getExpress_number());
        // The text is sent as typed, even when empty.
        params.put("storage_place", binding.etLocation.getText().toString());
        OkHttpUtil.postJson("https://distributor.example/index/api/updateOrder.html", params, this);
    }

    @Override
    public void onResponse(String url, String data, Headers headers, Response response) {
        dismissLoading();
        if (url.contains("https://distributor.example/index/api/updateOrder.html")) {
            Log.e("HBS", "存放位置登记: " + data);
            BaseResponseEntity responseEntity = gson.fromJson(data, BaseResponseEntity.class);
            ToastUtil.initToast(this, responseEntity.getMessage());
            // Any other code keeps the screen open with the server's message for another try.
            if (responseEntity.getCode() == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onFailure(String url, String message) {
        // After a network failure the loading closes and the screen stays open, so the user can
        // save again.
        dismissLoading();
        ToastUtil.initToast(this, getResources().getString(R.string.network_error));
    }
}

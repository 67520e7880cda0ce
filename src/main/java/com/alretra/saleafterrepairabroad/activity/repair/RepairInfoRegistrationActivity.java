/*
 * Shows an order, looked up by the repair code passed as "resultData", across five tabs picked by
 * a radio group, and lets the user copy the code or register a storage location. BaseActivity
 * first runs init, whose click on the first radio button creates tab 0, and then loadData, which
 * requests the order. onResponse stores the order in detailedInfoEntity, hands it to whichever of
 * tabs 2 to 4 exist, posts it on EventBus and shows the repair code. Returning from
 * RegisterStorageLocationActivity with RESULT_OK loads the order again.
 */
package com.alretra.saleafterrepairabroad.activity.repair;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.base.BaseActivity;
import com.alretra.saleafterrepairabroad.databinding.ActivityRepairInfoRegistrationBinding;
import com.alretra.saleafterrepairabroad.fragment.DamageInfoFragment;
import com.alretra.saleafterrepairabroad.fragment.MaintenanceInfoFragment;
import com.alretra.saleafterrepairabroad.fragment.ProductFailureInfoFragment;
import com.alretra.saleafterrepairabroad.fragment.ReceivingInfoFragment;
import com.alretra.saleafterrepairabroad.fragment.UserInfoFragment;
import com.alretra.saleafterrepairabroad.model.DetailedInfoEntity;
import com.alretra.saleafterrepairabroad.utils.OkHttpUtil;
import com.alretra.saleafterrepairabroad.utils.PhoneUtil;
import com.alretra.saleafterrepairabroad.utils.ToastUtil;
import com.alretra.saleafterrepairabroad.utils.ToolBarUtil;

import okhttp3.Headers;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 维修信息登记: the order found by its repair code (extra "resultData") in the five tabs; the
 * bottom button registers where the machine is stored.
 */
public class RepairInfoRegistrationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OkHttpUtil.OnDataListener {

    private ActivityRepairInfoRegistrationBinding binding;
    /**
     * One slot per tab, indexed by radio button position; a slot stays null until its tab is first
     * selected.
     */
    private final Fragment[] tabs = new Fragment[5];
    private Gson gson = new Gson();
    /**
     * Null until the first response arrives, so tabs created before then get null from
     * newInstance.
     */
    private DetailedInfoEntity detailedInfoEntity;
    private String resultData;// 维修码

    @Override
    protected int getViewResId() {
        return R.layout.activity_repair_info_registration;
    }

    @Override
    protected void init() {
        super.init();
        binding = ActivityRepairInfoRegistrationBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initImmersionBar(R.color.colorTitleBlock, false);
        ToolBarUtil.initToolBar(findViewById(R.id.toolbar_text), getResources().getString(R.string.strRepairRegister), view -> onBackPressed());

        resultData = getIntent().getStringExtra("resultData");
        Log.e("LOG", "" + resultData);

        binding.tvReceivingPhotoRegistration.setOnClickListener(view ->
                startActivityForResult(new Intent(this, RegisterStorageLocationActivity.class).putExtra("detailedInfo", detailedInfoEntity), 1));
        binding.btnCopy.setOnClickListener(view -> {
            PhoneUtil.copyBoard(this, detailedInfoEntity.getData().getRepair_id());
            ToastUtil.initToast(this, getResources().getString(R.string.strCopyTips));
        });
        // The listener is set before the click below, so that click creates the first tab.
        binding.radioGroup.setOnCheckedChangeListener(this);
        // performClick checks the first radio button, which runs onCheckedChanged for page 0.
        binding.radioGroup.getChildAt(0).performClick();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The loading dialog stays up until onResponse or onFailure closes it.
        startLoading();
        OkHttpUtil.getJSON("https://distributor.example/index/api/getOrderByRepairId.html?repair_id=" + resultData, this);
    }

    @Override
    public void onResponse(String url, String data, Headers headers, Response response) {
        try {
            dismissLoading();
            if (url.contains("https://distributor.example/index/api/getOrderByRepairId.html")) {
                Log.e("HBS", "根据维修码查信息: " + data);
                JSONObject jsonObject = new JSONObject(data);
                // Any code other than 1 shows the server's message and closes the screen, which
                // cannot work without an order.
                if (jsonObject.getInt("code") == 1) {
                    detailedInfoEntity = gson.fromJson(data, DetailedInfoEntity.class);
                    // Only tabs that already exist are updated here; a tab created later receives
                    // the entity through newInstance.
                    if (tabs[2] != null) {
                        ((ReceivingInfoFragment) tabs[2]).updateData(detailedInfoEntity);
                    }
                    if (tabs[3] != null) {
                        ((DamageInfoFragment) tabs[3]).updateData(detailedInfoEntity);
                    }
                    if (tabs[4] != null) {
                        ((MaintenanceInfoFragment) tabs[4]).updateData(detailedInfoEntity);
                    }
                    // The entity is also posted on the default EventBus, so subscribers elsewhere
                    // receive it.
                    EventBus.getDefault().post(detailedInfoEntity);
                    updateView();
                } else {
                    ToastUtil.initToast(this, jsonObject.getString("message"));
                    finish();
                }
            }
        } catch (Exception e) {
            // A body that is not JSON or lacks "code", or a failure while updating the tabs, lands
            // here and closes the screen.
            Log.e("HBS", url, e);
            ToastUtil.initToast(this, getResources().getString(R.string.strServerReplyError));
            finish();
        }
    }

    @Override
    public void onFailure(String url, String message) {
        dismissLoading();
        ToastUtil.initToast(this, getResources().getString(R.string.network_error));
        // Without the order nothing can be shown, so a network failure closes the screen too.
        finish();
    }

    private void updateView() {
        // An empty repair code hides its row.
        if (TextUtils.isEmpty(detailedInfoEntity.getData().getRepair_id())) {
            binding.llMaintenanceCode.setVisibility(View.GONE);
        } else {
            binding.llMaintenanceCode.setVisibility(View.VISIBLE);
            binding.tvMaintenanceCode.setText(detailedInfoEntity.getData().getRepair_id());
        }
    }

    /**
     * Tabs are created on first selection under tags "0" to "4", then only shown or hidden.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every existing tab is hidden first; then only the selected tab is added or shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            if (tab != null) {
                transaction.hide(tab);
            }
        }
        // The page is the checked button's position in the group, so the buttons must be direct
        // children in tab order.
        int page = group.indexOfChild(group.findViewById(checkedId));
        if (tabs[page] == null) {
            switch (page) {
                case 0: tabs[0] = UserInfoFragment.newInstance("0"); break;// 客户信息
                case 1: tabs[1] = ProductFailureInfoFragment.newInstance(detailedInfoEntity); break;// 产品故障
                case 2: tabs[2] = ReceivingInfoFragment.newInstance(detailedInfoEntity); break;// 收件信息
                case 3: tabs[3] = DamageInfoFragment.newInstance(detailedInfoEntity); break;// 损坏信息
                default: tabs[4] = MaintenanceInfoFragment.newInstance(detailedInfoEntity); break;// 维修信息
            }
            // The tag is the page number, from "0" to "4".
            transaction.add(R.id.radio_fragment_content, tabs[page], "" + page);
        } else {
            transaction.show(tabs[page]);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state was
        // saved, in which case the switch is not kept if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save on the storage location screen triggers a reload, whose response
        // updates the tabs again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadData();
        }
    }
}

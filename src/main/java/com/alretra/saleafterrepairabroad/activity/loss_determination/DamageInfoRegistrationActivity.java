/*
 * Shows one repair order's details in five tabbed fragments, looked up by the repair code passed
 * in the launching Intent under "resultData". init sets up the toolbar and radio group and checks
 * the first tab, while loadData shows a loading indicator and requests the order. onResponse
 * parses the reply into detailedInfoEntity, pushes it into the fragments created so far, posts it
 * on EventBus and refreshes the header views. Fragments are created the first time their tab is
 * checked and afterwards only shown or hidden. A server error, an unparsable reply or a network
 * failure shows a toast and closes the screen, and a RESULT_OK return from the photo or quote
 * screen reloads the order.
 */
package com.alretra.saleafterrepairabroad.activity.loss_determination;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.base.BaseActivity;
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
 * description:报损信息登记
 */
public class DamageInfoRegistrationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OkHttpUtil.OnDataListener {
    @BindView(R.id.toolbar_text)
    Toolbar toolbar_text;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_receivingPhotoRegistration)
    TextView tv_receivingPhotoRegistration;// 接修收货照片登记
    @BindView(R.id.tv_maintenanceCode)
    TextView tv_maintenanceCode;// 维修码
    @BindView(R.id.ll_maintenanceCode)
    LinearLayout ll_maintenanceCode;// 维修码布局
    @BindView(R.id.tv_priceCheck)
    TextView tv_priceCheck; //查看报价

    /**
     * Fetched on the first tab change rather than in a field initializer.
     */
    private FragmentManager fragmentManager;
    /**
     * Each fragment field stays null until its tab is first checked, so hideFragments and
     * onResponse skip null ones.
     */
    private UserInfoFragment receivingUserInfoFragment;//客户信息
    private ProductFailureInfoFragment receivingProductFailureInfoFragment;//产品故障情况
    private ReceivingInfoFragment receivingInfoFragment;// 接修信息
    private DamageInfoFragment damageInfoFragment;// 报损信息
    private MaintenanceInfoFragment maintenanceInfoFragment;// 维修信息
    private Gson gson = new Gson();
    /**
     * Set only by a successful lookup in onResponse and replaced on every reload; it is null
     * before the first reply.
     */
    private DetailedInfoEntity detailedInfoEntity;// 接修单 详情
    /**
     * Sent as the repair_id query parameter of every lookup, including reloads.
     */
    private String resultData;// 接修单 维修码
    /**
     * Set to 0–4 to match the checked tab, the same value used as that fragment's tag.
     */
    private int page;// fragment页数

    @Override
    protected int getViewResId() {
        return R.layout.activity_damage_info_registration;
    }

    @Override
    protected void init() {
        super.init();

        initImmersionBar(R.color.colorTitleBlock, false);
        ToolBarUtil.initToolBar(toolbar_text, getResources().getString(R.string.strAssessmentInfoRequest), view -> onBackPressed());

        // The repair code comes from the "resultData" extra and stays fixed for the life of this
        // screen.
        resultData = getIntent().getStringExtra("resultData");
        Log.e("LOG","" + resultData);

        radioGroup.setOnCheckedChangeListener(this);
        // Clicking the first radio child checks it, which fires onCheckedChanged, so a tab is
        // showing before the order data arrives.
        radioGroup.getChildAt(0).performClick();
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Also reached from onActivityResult, so each reload shows the indicator again and
        // refetches the whole order.
        startLoading();
        getDetailedInfo(resultData);// 根据维修码查询详情
    }

    @Override
    public void onResponse(String address, String data, Headers headers, Response response) {
        try {
            // The indicator is dismissed before any parsing, so it also goes away when an
            // exception jumps to the catch block.
            dismissLoading();

            // Only replies from the order lookup are handled, and any other address only dismisses
            // the indicator.
            if (address.contains("https://repair-portal.example/index/api/getOrderByRepairId.html")) {// 根据维修码查询详情
                Log.e("HBS", "根据维修码查信息: " + data);
                JSONObject jsonObject = new JSONObject(data);
                int code = jsonObject.getInt("code");
                // A code of 1 means success, and any other value shows the server's "message" and
                // closes the screen.
                if (code == 1) {// 成功
                    // The whole body is parsed again with Gson, and the entity is shared with
                    // every fragment and screen that receives it.
                    detailedInfoEntity = gson.fromJson(data, DetailedInfoEntity.class);
                    // Only these three fragments get a direct updateData call, and the user and
                    // product failure tabs are reached here only through the EventBus post.
                    if (receivingInfoFragment != null) {// 接修信息
                        receivingInfoFragment.updateData(detailedInfoEntity);
                    }
                    if (damageInfoFragment != null) {// 报损信息
                        damageInfoFragment.updateData(detailedInfoEntity);
                    }
                    if (maintenanceInfoFragment != null) {// 维修信息
                        maintenanceInfoFragment.updateData(detailedInfoEntity);
                    }
                    EventBus.getDefault().post(detailedInfoEntity);// 广播接口数据
                    updateView();// 刷新界面
                } else {// 失败
                    ToastUtil.initToast(this, jsonObject.getString("message"));
                    finish();
                }
            }
        } catch (Exception e) {
            Log.e("HBS", "根据维修码查信息", e);
            ToastUtil.initToast(this, getResources().getString(R.string.strServerReplyError));
            finish();
        }
    }

    @Override
    public void onFailure(String address, String info) {
        dismissLoading();
        ToastUtil.initToast(this, getResources().getString(R.string.network_error));
        finish();
    }

    /**
     * An empty loss_date (null or "") means no loss report yet: the button offers to register
     * photos and the quote button is hidden; any non-empty value switches to the modify label and
     * shows the quote button.
     */
    private void updateView() {
        if (TextUtils.isEmpty(detailedInfoEntity.getData().getLoss_date())) {
            tv_receivingPhotoRegistration.setText(getResources().getString(R.string.strAssessmentPhotoRequest));// 查看报损信息
            tv_priceCheck.setVisibility(View.GONE);
        } else {
            tv_receivingPhotoRegistration.setText(getResources().getString(R.string.strModifyAssessmentPhotoRequest));// 查看报损信息
            tv_priceCheck.setVisibility(View.VISIBLE);
        }

        // The repair code row shows only when the order carries a non-empty repair_id.
        if (TextUtils.isEmpty(detailedInfoEntity.getData().getRepair_id())) {// 维修码
            ll_maintenanceCode.setVisibility(View.GONE);
        } else {
            ll_maintenanceCode.setVisibility(View.VISIBLE);
            tv_maintenanceCode.setText(detailedInfoEntity.getData().getRepair_id());
        }
    }

    private void getDetailedInfo(String code) {
        OkHttpUtil.getJSON("https://repair-portal.example/index/api/getOrderByRepairId.html?repair_id=" + code, this);
    }

    /**
     * Both screens are opened with request code 1, so a RESULT_OK from either one triggers
     * onActivityResult's reload; copy puts the order's repair_id on the clipboard.
     */
    @OnClick({R.id.btn_copy, R.id.tv_receivingPhotoRegistration, R.id.tv_priceCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_receivingPhotoRegistration:// 查看报损信息
                startActivityForResult(new Intent(DamageInfoRegistrationActivity.this, DamagePhotographRegistrationActivity.class).putExtra("detailedInfo", detailedInfoEntity), 1);
                break;
            case R.id.tv_priceCheck:// 查看报价
                startActivityForResult(new Intent(DamageInfoRegistrationActivity.this, PriceCheckActivity.class).putExtra("detailedInfo", detailedInfoEntity), 1);
                break;
            case R.id.btn_copy:
                PhoneUtil.copyBoard(this, detailedInfoEntity.getData().getRepair_id());
                ToastUtil.initToast(this, getResources().getString(R.string.strCopyTips));
                break;
        }
    }

    /**
     * 选择不同条目跳转不同fragment
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        // Hiding and showing happen in one transaction, so only one fragment is visible once it
        // commits.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (checkedId) {
            case R.id.rb_1:// 客户信息
                page = 0;
                if (receivingUserInfoFragment == null) {
                    receivingUserInfoFragment = UserInfoFragment.newInstance("0");
                    transaction.add(R.id.radio_fragment_content, receivingUserInfoFragment, "0");
                } else {
                    transaction.show(receivingUserInfoFragment);
                }
                break;
            case R.id.rb_2:// 产品故障情况
                page = 1;
                if (receivingProductFailureInfoFragment == null) {
                    receivingProductFailureInfoFragment = ProductFailureInfoFragment.newInstance(detailedInfoEntity);
                    transaction.add(R.id.radio_fragment_content, receivingProductFailureInfoFragment, "1");
                } else {
                    transaction.show(receivingProductFailureInfoFragment);
                }
                break;
            case R.id.rb_3:// 接修信息
                page = 2;
                if (receivingInfoFragment == null) {
                    receivingInfoFragment = ReceivingInfoFragment.newInstance(detailedInfoEntity);
                    transaction.add(R.id.radio_fragment_content, receivingInfoFragment, "2");
                } else {
                    transaction.show(receivingInfoFragment);
                }
                break;
            case R.id.rb_4:// 报损信息
                page = 3;
                if (damageInfoFragment == null) {
                    damageInfoFragment = DamageInfoFragment.newInstance(detailedInfoEntity);
                    transaction.add(R.id.radio_fragment_content, damageInfoFragment, "3");
                } else {
                    transaction.show(damageInfoFragment);
                }
                break;
            case R.id.rb_5:// 维修信息
                page = 4;
                if (maintenanceInfoFragment == null) {
                    maintenanceInfoFragment = MaintenanceInfoFragment.newInstance(detailedInfoEntity);
                    transaction.add(R.id.radio_fragment_content, maintenanceInfoFragment, "4");
                } else {
                    transaction.show(maintenanceInfoFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state was
        // saved, at the cost of that change not being restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * fragment隐藏
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (receivingUserInfoFragment != null) {
            transaction.hide(receivingUserInfoFragment);
        }
        if (receivingProductFailureInfoFragment != null) {
            transaction.hide(receivingProductFailureInfoFragment);
        }
        if (receivingInfoFragment != null) {
            transaction.hide(receivingInfoFragment);
        }
        if (damageInfoFragment != null) {
            transaction.hide(damageInfoFragment);
        }
        if (maintenanceInfoFragment != null) {
            transaction.hide(maintenanceInfoFragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }
}

/*
 * Shows one repair order, fetched by its repair code, across five fragment tabs, and lets the user
 * attach a return tracking number and courier to it. init reads the repair code from the Intent
 * and selects the first tab. loadData then requests the order, and onResponse routes each reply by
 * URL: the order reply fills the fragments and header rows, the courier-list reply opens a choice
 * dialog, and the update reply reloads the order. Attaching a number runs as a chain:
 * tracking-number screen, onActivityResult, courier input dialog, optionally the server's courier
 * list, then associatedLogisticsNo. The number and courier id wait in fields between those steps.
 */
package com.alretra.saleafterrepairabroad.activity.deliver_goods;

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
import com.alretra.saleafterrepairabroad.activity.receiving.ReceivingGetNoActivity;
import com.alretra.saleafterrepairabroad.base.BaseActivity;
import com.alretra.saleafterrepairabroad.fragment.DamageInfoFragment;
import com.alretra.saleafterrepairabroad.fragment.MaintenanceInfoFragment;
import com.alretra.saleafterrepairabroad.fragment.ProductFailureInfoFragment;
import com.alretra.saleafterrepairabroad.fragment.ReceivingInfoFragment;
import com.alretra.saleafterrepairabroad.fragment.UserInfoFragment;
import com.alretra.saleafterrepairabroad.model.DetailedInfoEntity;
import com.alretra.saleafterrepairabroad.model.ExpressCompanyListEntity;
import com.alretra.saleafterrepairabroad.utils.OkHttpUtil;
import com.alretra.saleafterrepairabroad.utils.PhoneUtil;
import com.alretra.saleafterrepairabroad.utils.ToastUtil;
import com.alretra.saleafterrepairabroad.utils.ToolBarUtil;
import com.alretra.saleafterrepairabroad.view.ChoiceExpressCompanyDialog;
import com.alretra.saleafterrepairabroad.view.InputExpressCompanyDialog;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 寄送物品信息登记
 */
public class DeliveryInfoRegistrationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OkHttpUtil.OnDataListener, InputExpressCompanyDialog.DataCallback, ChoiceExpressCompanyDialog.DataCallback {

    @BindView(R.id.toolbar_text)
    Toolbar toolbar_text;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.tv_associateTrackingNo)
    TextView tv_associateTrackingNo;
    @BindView(R.id.tv_maintenanceCode)
    TextView tv_maintenanceCode;
    @BindView(R.id.ll_maintenanceCode)
    LinearLayout ll_maintenanceCode;
    @BindView(R.id.ll_trackingNumber)
    LinearLayout ll_trackingNumber;
    @BindView(R.id.tv_trackingNumber)
    TextView tv_trackingNumber;

    /**
     * Set on the first tab change and reused afterwards.
     */
    private FragmentManager fragmentManager;
    /**
     * Each tab's fragment is created the first time its tab is chosen and only hidden or shown
     * afterwards, so it keeps its state; null means the tab has not been opened yet.
     */
    private UserInfoFragment receivingUserInfoFragment;//寄件人信息
    private ProductFailureInfoFragment receivingProductFailureInfoFragment;//产品故障信息
    private ReceivingInfoFragment receivingInfoFragment;//收货信息
    private DamageInfoFragment damageInfoFragment;//破损信息
    private MaintenanceInfoFragment maintenanceInfoFragment;//维修信息

    private int page;

    private Gson gson = new Gson();

    /*** 以下内容是传递信息 ***/
    String resultData;//维修码
    /**
     * Null until the first successful order reply, so any fragment created before that receives
     * null from newInstance.
     */
    private DetailedInfoEntity detailedInfoEntity;//详细信息
    /**
     * Set in onActivityResult from the tracking-number screen and sent in associatedLogisticsNo.
     */
    private String back_express_number;//返回运单号
    /**
     * Holds either the chosen list id as text or the name the user typed, depending on which
     * dialog callback ran.
     */
    private String expressCompanyId;//快递公司id
    /*** 以上内容是传递信息 ***/

    @Override
    protected int getViewResId() {
        return R.layout.activity_delivery_info_registration;
    }

    @Override
    protected void init() {
        super.init();
        initImmersionBar(R.color.colorTitleBlock, false);
        ToolBarUtil.initToolBar(toolbar_text, getResources().getString(R.string.strDelivery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //获取维修码
        resultData = getIntent().getStringExtra("resultData");
        Log.e("LOG", "" + resultData);

        //初始化
        radioGroup.setOnCheckedChangeListener(this);
        // The listener is attached first so that this click reaches onCheckedChanged and builds
        // the first page before any data arrives.
        radioGroup.getChildAt(0).performClick();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The spinner started here is dismissed at the start of onResponse or onFailure.
        startLoading();
        //根据维修码查寄送物品信息
        getDetailedInfo(resultData);
    }

    /**
     * 解析url返回的json
     */
    @Override
    public void onResponse(String url, String jsonData, Headers headers, Response response) {
        try {
            // Dismissing before any branch clears the spinner even when parsing later throws.
            dismissLoading();
            // contains matches on the endpoint, so a query string after it, such as the repair_id
            // parameter, does not affect the match.
            if (url.contains("https://distributor.example/index/api/getOrderByRepairId.html")) {
                Log.e("HBS", "根据维修码查信息: " + jsonData);
                JSONObject jsonObject = new JSONObject(jsonData);
                // Each of the three endpoints signals success with code 1; any other code shows
                // the server's message.
                if (jsonObject.getInt("code") == 1) {
                    detailedInfoEntity = gson.fromJson(jsonData, DetailedInfoEntity.class);
                    // Only fragments that already exist are refreshed here; tabs opened later
                    // receive the loaded entity through newInstance. The entity is also posted on
                    // the default EventBus for any subscriber.
                    if (receivingInfoFragment != null) {
                        receivingInfoFragment.updateData(detailedInfoEntity);
                    }
                    if (damageInfoFragment != null) {
                        damageInfoFragment.updateData(detailedInfoEntity);
                    }
                    if (maintenanceInfoFragment != null) {
                        maintenanceInfoFragment.updateData(detailedInfoEntity);
                    }
                    //通知更新详细信息
                    EventBus.getDefault().post(detailedInfoEntity);
                    updateView();
                } else {
                    ToastUtil.initToast(this, new JSONObject(jsonData).getString("message"));
                    // With a failure code there is no order to show, so the screen closes.
                    finish();
                }
            } else if (url.contains("https://distributor.example/index/api/getExpress.html")) {
                Log.e("HBS", "查询快递公司: " + jsonData);
                JSONObject jsonObject = new JSONObject(jsonData);
                if (jsonObject.getInt("code") == 1) {
                    ExpressCompanyListEntity expressCompanyListEntity = gson.fromJson(jsonData, ExpressCompanyListEntity.class);
                    //弹选择窗
                    ChoiceExpressCompanyDialog.newInstance(this,
                            this,
                            expressCompanyListEntity)
                            .show(getFragmentManager());
                } else {
                    ToastUtil.initToast(this, new JSONObject(jsonData).getString("message"));
                }
            } else if (url.contains("https://distributor.example/index/api/updateOrder.html")) {
                Log.e("HBS", "关联物流单号: " + jsonData);
                JSONObject jsonObject = new JSONObject(jsonData);
                // The server message is shown whatever the code. On success the order is reloaded,
                // so updateView then shows the newly attached number.
                if (jsonObject.getInt("code") == 1) {
                    loadData();
                }
                ToastUtil.initToast(this, new JSONObject(jsonData).getString("message"));
            }
        } catch (Exception exception) {
            Log.e("HBS", url, exception);
            ToastUtil.initToast(this, getResources().getString(R.string.strServerReplyError));
        }
    }

    @Override
    public void onFailure(String url, String ex) {
        dismissLoading();
        ToastUtil.initToast(this, getResources().getString(R.string.network_error));
        // Without the order's details there is nothing to show, as on a failure code.
        if (url.contains("https://distributor.example/index/api/getOrderByRepairId.html")) {
            finish();
        }
    }

    /**
     * 更新界面
     */
    private void updateView() {
        // An empty return number shows the associate link and hides the number row. A value such
        // as "AB123" hides the link and shows that number in the row instead.
        if (TextUtils.isEmpty(detailedInfoEntity.getData().getBack_express_number())) {
            tv_associateTrackingNo.setVisibility(View.VISIBLE);
            tv_associateTrackingNo.setText(getResources().getString(R.string.strAssociateTrackingNo));
            ll_trackingNumber.setVisibility(View.GONE);
        } else {
            tv_associateTrackingNo.setVisibility(View.GONE);
            ll_trackingNumber.setVisibility(View.VISIBLE);
            tv_trackingNumber.setText(detailedInfoEntity.getData().getBack_express_number());
        }

        // The maintenance-code row is shown only when the order carries a repair id.
        if (TextUtils.isEmpty(detailedInfoEntity.getData().getRepair_id())) {
            ll_maintenanceCode.setVisibility(View.GONE);
        } else {
            ll_maintenanceCode.setVisibility(View.VISIBLE);
            tv_maintenanceCode.setText(detailedInfoEntity.getData().getRepair_id());
        }
    }

    /**
     * 根据维修码查信息
     */
    private void getDetailedInfo(String repair_id) {
        // The repair code is appended as the repair_id query parameter exactly as given; the reply
        // arrives in onResponse.
        OkHttpUtil.getJSON("https://distributor.example/index/api/getOrderByRepairId.html" + "?repair_id=" + repair_id, this);
    }

    /**
     * 查询快递公司
     */
    private void queryExpressCompany() {
        // This request starts its own spinner, while the order lookup's spinner is started in
        // loadData.
        startLoading();
        OkHttpUtil.postJson("https://distributor.example/index/api/getExpress.html", this);
    }

    /**
     * 关联物流单号
     */
    private void associatedLogisticsNo() {
        HashMap<String, String> param = new HashMap<>();
        // A null or empty outbound number is sent as an empty string.
        param.put("express_number", TextUtils.isEmpty(detailedInfoEntity.getData().getExpress_number()) ? "" : detailedInfoEntity.getData().getExpress_number());
        param.put("back_express_number", back_express_number);
        param.put("back_express_company", expressCompanyId);
        OkHttpUtil.postJson("https://distributor.example/index/api/updateOrder.html", param, this);
    }

    @OnClick({R.id.tv_associateTrackingNo, R.id.btn_copyMaintenanceCode, R.id.btn_copyTrackingNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_associateTrackingNo:
                //关联物流单号:
                //获取物流单号
                startActivityForResult(new Intent(this, ReceivingGetNoActivity.class).putExtra("type", 5), 1);
                break;
            case R.id.btn_copyMaintenanceCode:
                //复制维修码
                PhoneUtil.copyBoard(this, detailedInfoEntity.getData().getRepair_id());
                ToastUtil.initToast(this, getResources().getString(R.string.strCopyTips));
                break;
            case R.id.btn_copyTrackingNumber:
                //复制物流单号
                PhoneUtil.copyBoard(this, tv_trackingNumber.getText().toString());
                ToastUtil.initToast(this, getResources().getString(R.string.strCopyTips3));
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding every existing page first leaves only the chosen one visible after commit.
        hideFragments(fragmentTransaction);

        // The tags "0" to "4" match the page index assigned in each case.
        switch (checkedId) {
            case R.id.rb_1://寄件人信息
                page = 0;
                if (receivingUserInfoFragment == null) {
                    receivingUserInfoFragment = UserInfoFragment.newInstance("0");
                    fragmentTransaction.add(R.id.radio_fragment_content, receivingUserInfoFragment, "0");
                } else {
                    fragmentTransaction.show(receivingUserInfoFragment);
                }
                break;
            case R.id.rb_2://产品故障信息
                page = 1;
                if (receivingProductFailureInfoFragment == null) {
                    receivingProductFailureInfoFragment = ProductFailureInfoFragment.newInstance(detailedInfoEntity);
                    fragmentTransaction.add(R.id.radio_fragment_content, receivingProductFailureInfoFragment, "1");
                } else {
                    fragmentTransaction.show(receivingProductFailureInfoFragment);
                }
                break;
            case R.id.rb_3://收货信息
                page = 2;
                if (receivingInfoFragment == null) {
                    receivingInfoFragment = ReceivingInfoFragment.newInstance(detailedInfoEntity);
                    fragmentTransaction.add(R.id.radio_fragment_content, receivingInfoFragment, "2");
                } else {
                    fragmentTransaction.show(receivingInfoFragment);
                }
                break;
            case R.id.rb_4://破损信息
                page = 3;
                if (damageInfoFragment == null) {
                    damageInfoFragment = DamageInfoFragment.newInstance(detailedInfoEntity);
                    fragmentTransaction.add(R.id.radio_fragment_content, damageInfoFragment, "3");
                } else {
                    fragmentTransaction.show(damageInfoFragment);
                }
                break;
            case R.id.rb_5://维修信息
                page = 4;
                if (maintenanceInfoFragment == null) {
                    maintenanceInfoFragment = MaintenanceInfoFragment.newInstance(detailedInfoEntity);
                    fragmentTransaction.add(R.id.radio_fragment_content, maintenanceInfoFragment, "4");
                } else {
                    fragmentTransaction.show(maintenanceInfoFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved, at the risk of that change not being restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    //隐藏fragment
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (receivingUserInfoFragment != null) {
            fragmentTransaction.hide(receivingUserInfoFragment);
        }
        if (receivingProductFailureInfoFragment != null) {
            fragmentTransaction.hide(receivingProductFailureInfoFragment);
        }
        if (receivingInfoFragment != null) {
            fragmentTransaction.hide(receivingInfoFragment);
        }
        if (damageInfoFragment != null) {
            fragmentTransaction.hide(damageInfoFragment);
        }
        if (maintenanceInfoFragment != null) {
            fragmentTransaction.hide(maintenanceInfoFragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked; the "maintenanceCode" extra
        // carries the tracking number that was read.
        if (requestCode == 1 && data != null) {
            back_express_number = data.getStringExtra("maintenanceCode");
            //弹出快递公司输入窗口
            InputExpressCompanyDialog.newInstance(this,
                    this)
                    .show(getFragmentManager());
        }
    }

    //选择快递公司回调
    @Override
    public void onDataCallback(int id) {
        // The list id is kept as text; for example, id 7 becomes "7".
        expressCompanyId = "" + id;
        //关联物流单号
        associatedLogisticsNo();
    }

    //输入快递公司回调
    @Override
    public void onDataCallback(boolean isNumber, String expressCompany) {
        // A non-numeric entry is used as the company; a numeric one opens the server's list to choose from.
        if (!isNumber) {
            loadData();
            expressCompanyId = expressCompany;
            //关联物流单号
            associatedLogisticsNo();
        } else {
            // A numeric entry fetches the server list, whose reply opens
            // ChoiceExpressCompanyDialog and ends in onDataCallback(int).
            queryExpressCompany();
        }
    }
}

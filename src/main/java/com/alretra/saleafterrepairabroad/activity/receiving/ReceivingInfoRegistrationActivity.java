/*
 * Shows the detail of one order, looked up by the number passed in the "resultData" intent extra,
 * across five tab fragments switched by a radio group. init sets up the toolbar, reads the number
 * and clicks the first tab. loadData then requests the order, and onResponse parses the reply into
 * a DetailedInfoEntity. That entity is pushed into the fragments already created, posted on
 * EventBus, and used to set the bottom button label and the maintenance-code row. The button opens
 * the photograph registration screen with the entity, and an OK result from it reloads the order
 * so the labels follow the saved state.
 */
package com.alretra.saleafterrepairabroad.activity.receiving;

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
 * 明细信息
 */
public class ReceivingInfoRegistrationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OkHttpUtil.OnDataListener {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.toolbar_text)
    Toolbar toolbar_text;

    @BindView(R.id.tv_receivingPhotoRegistration)
    TextView tv_receivingPhotoRegistration;

    @BindView(R.id.ll_maintenanceCode)
    LinearLayout ll_maintenanceCode;
    @BindView(R.id.tv_maintenanceCode)
    TextView tv_maintenanceCode;

    //快单号
    String resultData;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Each tab fragment stays null until its tab is first checked. A fragment first opened after
     * the reply is built with the loaded entity. One opened before it gets a null entity and
     * depends on the updateData calls in onResponse.
     */
    private ReceivingInfoFragment receivingInfoFragment; //收件信息
    private UserInfoFragment receivingUserInfoFragment; //客户信息
    private ProductFailureInfoFragment receivingProductFailureInfoFragment; //产品故障
    private DamageInfoFragment damageInfoFragment; //损坏信息
    private MaintenanceInfoFragment maintenanceInfoFragment; //维修信息

    //Fragment管理器
    private FragmentManager fragmentManager;
    //Fragment的下标
    private int page;

    private Gson gson = new Gson();

    /**
     * Stays null until the first successful reply, and is replaced on every reload. updateView,
     * the photo button and the copy button all read it.
     */
    private DetailedInfoEntity detailedInfoEntity;

    @Override
    protected int getViewResId() {
        return R.layout.activity_receiving_info_registration;
    }

    @Override
    protected void init() {
        super.init();
        initImmersionBar(R.color.colorTitleBlock, false);

        ToolBarUtil.initToolBar(toolbar_text, getResources().getString(R.string.strReceiveRegister), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The number is sent unchanged as the express_number query value. If the extra is absent,
        // resultData is null and the request carries the text "null".
        resultData = getIntent().getStringExtra("resultData");

        Log.e("LOG", "" + resultData);

        //设置切换监听
        radioGroup.setOnCheckedChangeListener(this);

        //默认选中第一项
        radioGroup.getChildAt(0).performClick();

    }

    @Override
    protected void loadData() {
        super.loadData();
        // The loading indicator is closed in onResponse or onFailure. loadData also runs again from
        // onActivityResult after a successful photo upload.
        startLoading();
        // Each call sends a fresh request. After a photo upload the reply overwrites
        // detailedInfoEntity, and the fragments receive the new object.
        getDetailedInfo(resultData);
    }

    /**
     * 根据快单号获取订单明细
     *
     * @param express_number
     */
    private void getDetailedInfo(String express_number) {
        // The reply comes back through onResponse or onFailure on this activity, which is passed
        // as the listener.
        OkHttpUtil.getJSON("https://distributor.example/index/api/getOrderByExpressNumber.html" +
                "?express_number=" + express_number, this);
    }

    /**
     * One listener serves every request, so the URL decides how the body is handled.
     * dismissLoading runs first so the indicator closes even if parsing then throws. A reply that
     * cannot be read is shown as such and closes this screen, as a failure code does.
     */
    @Override
    public void onResponse(String url, String data, Headers headers, Response response) {
        try {
            dismissLoading();
            //根据快单号查询信息
            if (url.contains("https://distributor.example/index/api/getOrderByExpressNumber.html")) {
                Log.e("HBS", "根据快单查信息: " + data);
                // Only code 1 counts as success. Any other code shows the server's message and
                // closes the screen. A missing code or message field throws and lands in the catch
                // below.
                if (new JSONObject(data).getInt("code") == 1) {
                    detailedInfoEntity = gson.fromJson(data, DetailedInfoEntity.class);

                    // UserInfoFragment and ProductFailureInfoFragment get no direct update here;
                    // from this code they receive only the EventBus post below.
                    if (receivingInfoFragment != null) {
                        receivingInfoFragment.updateData(detailedInfoEntity);
                    }
                    if (damageInfoFragment != null) {
                        damageInfoFragment.updateData(detailedInfoEntity);
                    }
                    if (maintenanceInfoFragment != null) {
                        maintenanceInfoFragment.updateData(detailedInfoEntity);
                    }
                    // The post goes to the default bus, so any registered subscriber for
                    // DetailedInfoEntity receives the same object the fragments hold.
                    EventBus.getDefault().post(detailedInfoEntity);

                    // Runs only after a successful parse, because updateView reads
                    // detailedInfoEntity.getData() without a null check.
                    updateView();
                } else {
                    ToastUtil.initToast(this, new JSONObject(data).getString("message"));
                    finish();
                }
            }
        } catch (Exception e) {
            Log.e("HBS", "根据快单查信息", e);
            ToastUtil.initToast(this, getResources().getString(R.string.strServerReplyError));
            finish();
        }
    }

    @Override
    public void onFailure(String url, String message) {
        // A network failure closes the screen, the same as a bad reply, so the user never stays on
        // an empty detail page.
        dismissLoading();
        ToastUtil.initToast(this, getResources().getString(R.string.network_error));
        finish();
    }

    /**
     * Sets the bottom button label from done: 0 gives the proof-photo label and 1 gives the modify
     * label. Any other value leaves the previous text in place.
     */
    private void updateView() {
        if (detailedInfoEntity.getData().getDone() == 0) {
            tv_receivingPhotoRegistration.setText(getResources().getString(R.string.strProofDeliveryPhoto));
        } else if (detailedInfoEntity.getData().getDone() == 1) {
            tv_receivingPhotoRegistration.setText(getResources().getString(R.string.strModifyReceiptRegistration));
        }

        // An empty or null repair id hides the whole maintenance-code row, which also hides its
        // copy button. For example, repair_id "" gives GONE, while "R1" shows the row with R1.
        if (TextUtils.isEmpty(detailedInfoEntity.getData().getRepair_id())) {
            ll_maintenanceCode.setVisibility(View.GONE);
        } else {
            ll_maintenanceCode.setVisibility(View.VISIBLE);
            tv_maintenanceCode.setText(detailedInfoEntity.getData().getRepair_id());
        }
    }

    /**
     * Both buttons read detailedInfoEntity, so they depend on a successful reply having arrived.
     */
    @OnClick({R.id.tv_receivingPhotoRegistration, R.id.btn_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_receivingPhotoRegistration: //收件照片
                // Request code 1 must match the check in onActivityResult, or a finished upload
                // would not reload this screen.
                startActivityForResult(new Intent(this, ReceivingPhotographRegistrationActivity.class).
                        putExtra("detailedInfo", detailedInfoEntity), 1);
                break;
            case R.id.btn_copy: //复制维修ID
                // Copies the same repair id that updateView shows in tv_maintenanceCode.
                PhoneUtil.copyBoard(this, detailedInfoEntity.getData().getRepair_id());
                ToastUtil.initToast(this, getResources().getString(R.string.strCopyTips));
                break;
        }
    }

    /**
     * 监听切换
     *
     * @param radioGroup
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Hides every fragment already created, then adds or shows only the checked one, so one
        // tab is visible at a time. Fragments are never removed, so each keeps its views and state
        // between switches. commitAllowingStateLoss lets the switch commit even after the state
        // has been saved, and accepts that the change may be lost on restore.
        if (fragmentManager == null) {
            //获取支持的FragmentManager实例
            fragmentManager = getSupportFragmentManager();
        }

        //开始事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        //先隐藏所有的fragment，防止有重叠的现象
        hideFragments(fragmentTransaction);

        //在这里根据选择选项做一些fragment的切换
        switch (checkedId) {
            case R.id.rb_1: //客户信息
                page = 0;
                // The tags "0" to "4" follow page and the tab order. Only the customer tab is
                // created from a fixed argument and not from the entity.
                if (receivingUserInfoFragment == null) {
                    //如果为null就新建一个fragment并且添加到事物中
                    receivingUserInfoFragment = UserInfoFragment.newInstance("0");
                    fragmentTransaction.add(R.id.radio_fragment_content, receivingUserInfoFragment, "0");
                } else {
                    //该fragment已经存在则显示出来
                    fragmentTransaction.show(receivingUserInfoFragment);
                }
                break;
            case R.id.rb_2: //产品故障
                page = 1;
                if (receivingProductFailureInfoFragment == null) {
                    //如果为null就新建一个fragment并且添加到事物中
                    receivingProductFailureInfoFragment = ProductFailureInfoFragment.newInstance(detailedInfoEntity);
                    fragmentTransaction.add(R.id.radio_fragment_content, receivingProductFailureInfoFragment, "1");
                } else {
                    //该fragment已经存在则显示出来
                    fragmentTransaction.show(receivingProductFailureInfoFragment);
                }
                break;
            case R.id.rb_3: //收件信息
                page = 2;
                if (receivingInfoFragment == null) {
                    //如果为null就新建一个fragment并且添加到事物中
                    receivingInfoFragment = ReceivingInfoFragment.newInstance(detailedInfoEntity);
                    fragmentTransaction.add(R.id.radio_fragment_content, receivingInfoFragment, "2");
                } else {
                    //该fragment已经存在则显示出来
                    fragmentTransaction.show(receivingInfoFragment);
                }
                break;
            case R.id.rb_4: //损坏信息
                page = 3;
                if (damageInfoFragment == null) {
                    //如果为null就新建一个fragment并且添加到事物中
                    damageInfoFragment = DamageInfoFragment.newInstance(detailedInfoEntity);
                    fragmentTransaction.add(R.id.radio_fragment_content, damageInfoFragment, "3");
                } else {
                    //该fragment已经存在则显示出来
                    fragmentTransaction.show(damageInfoFragment);
                }
                break;
            case R.id.rb_5: //维修信息
                page = 4;
                if (maintenanceInfoFragment == null) {
                    //如果为null就新建一个fragment并且添加到事物中
                    maintenanceInfoFragment = MaintenanceInfoFragment.newInstance(detailedInfoEntity);
                    fragmentTransaction.add(R.id.radio_fragment_content, maintenanceInfoFragment, "4");
                } else {
                    //该fragment已经存在则显示出来
                    fragmentTransaction.show(maintenanceInfoFragment);
                }
                break;
            default:
                break;
        }

        //提交事物
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的fragment，防止有重叠部分
     *
     * @param fragmentTransaction
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Null checks skip tabs that have never been opened. hide on a fragment already hidden
        // does no harm.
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
        // Only an OK result from request 1 reloads. Backing out of the photo screen leaves the
        // shown data unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadData();
        }
    }
}

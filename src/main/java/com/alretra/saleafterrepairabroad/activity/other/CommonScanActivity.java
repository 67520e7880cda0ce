/*
 * Camera scanning screen that reads a code with ZBar and routes it by the integer "type" extra.
 * init reads the type and picks the title. onStart either starts the camera or asks for camera
 * permission, and a later grant starts it through onPermissionsGranted. Each successful scan goes
 * to onScanQRCodeSuccess. Types 2 to 4 open a registration screen and close this one. Types 1 and
 * 5 show a confirm dialog whose onDateCallback either returns the code to the caller or resumes
 * scanning. onStop and onDestroy release the camera that initZBarView opened.
 */
package com.alretra.saleafterrepairabroad.activity.other;

import android.Manifest;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.activity.deliver_goods.DeliveryInfoRegistrationActivity;
import com.alretra.saleafterrepairabroad.activity.loss_determination.DamageInfoRegistrationActivity;
import com.alretra.saleafterrepairabroad.activity.repair.RepairInfoRegistrationActivity;
import com.alretra.saleafterrepairabroad.base.BaseActivity;
import com.alretra.saleafterrepairabroad.utils.ToastUtil;
import com.alretra.saleafterrepairabroad.utils.ToolBarUtil;
import com.alretra.saleafterrepairabroad.view.CommonTipsDialog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description 相关维修码扫描/追踪号扫描
 */
public class CommonScanActivity extends BaseActivity implements CommonTipsDialog.DateCallback, QRCodeView.Delegate,
        EasyPermissions.PermissionCallbacks {

    /**
     * Read once in init from the "type" extra, defaulting to 0. It decides both the toolbar title
     * and what onScanQRCodeSuccess does with a result.
     */
    private int type;//扫描类型
    private String title;//页面标题
    /**
     * Only the camera is requested, and onPermissionsDenied reads index 0, so the camera entry
     * must stay first if more permissions are added.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA};//需要获取的权限
    @BindView(R.id.toolbar_text)
    Toolbar toolbar_text;
    @BindView(R.id.zbarview)
    ZBarView mZBarView;


    @Override
    protected int getViewResId() {
        return R.layout.activity_common_scan;
    }

    @Override
    protected void init() {
        //渲染状态栏
        initImmersionBar(R.color.colorTitleBlock,false);
        //判断扫描类型：1:关联维修码扫描;5:追踪号扫描
        type = getIntent().getIntExtra("type", 0);
        // Types 1 and 5 get their own titles. Every other value, including the default 0 and types
        // 2 to 4, falls to the generic scan title.
        switch (type) {
            case 1:
                title = getResources().getString(R.string.strAssociatedRepairCode);
                break;
            case 5:
                title = getResources().getString(R.string.strAssociateTrackingNo);
                break;
            default:
                title = getResources().getString(R.string.strScanRepairCode);
                break;
        }
        //初始化ToolBar
        ToolBarUtil.initToolBar(toolbar_text, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onStart() {
        // The check runs on every start, so the camera that onStop closed is reopened when the
        // screen comes back to the foreground.
        super.onStart();
        //检查权限
        if (EasyPermissions.hasPermissions(this, permissions)) {
            Log.e("HBS", "已获取权限");
            initZBarView();
        } else {
            // Request code 0. The answer comes through onRequestPermissionsResult, which forwards
            // it to EasyPermissions, which then calls onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.strPermissionsTips),
                    0, permissions);
        }
    }

    /**
     * @Description 初始化ZBar扫码
     */
    private void initZBarView() {
        // The delegate is set before recognition starts so that scan, brightness and camera-error
        // callbacks all reach this activity.
        mZBarView.setDelegate(this);
        mZBarView.startCamera();//打开后置摄像头
        mZBarView.startSpotAndShowRect();//显示扫描框和开始识别
    }

    @Override
    protected void onStop() {
        // Pairs with the camera start in onStart, so the preview is only open while the screen is
        // visible.
        mZBarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * @Description 扫码后调用手机震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The duration is in milliseconds, so each call buzzes for 200 ms.
        vibrator.vibrate(200);
    }

    /**
     * @param result 扫码结果
     * @Description 扫码回调
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        // A null or empty result skips routing but still vibrates, because vibrate() sits outside
        // this check.
        if (!TextUtils.isEmpty(result)) { //扫码结果是否为空
            switch (type) {
                // The dialog gets this activity as its callback target, and onDateCallback decides
                // what happens next.
                case 1://关联维修码扫描
                    if (!TextUtils.isEmpty(result)) {//码不为空
                        //弹出确认弹框
                        CommonTipsDialog.newInstance(CommonScanActivity.this, getResources().getString(R.string.strMaintenanceCode), getResources().getString(R.string.strConfirmMaintenanceCode), result).show(getFragmentManager());
                    }
                    break;
                // Types 2 to 4 pass the raw text as "resultData" and finish, so Back from the next
                // screen does not return to the scanner.
                case 2://定损页面
                    //关闭扫码窗口并跳转到定损页面
                    startActivity(new Intent(this, DamageInfoRegistrationActivity.class)
                            .putExtra("resultData",result));
                    finish();
                    break;
                case 3://维修商维修
                    //关闭扫码窗口并跳转到维修页面
                    startActivity(new Intent(this, RepairInfoRegistrationActivity.class)
                            .putExtra("resultData",result));
                    finish();
                    break;
                case 4://发货
                    //关闭扫码窗口并跳转到发货详情页面
                    startActivity(new Intent(this, DeliveryInfoRegistrationActivity.class)
                            .putExtra("resultData",result));
                    finish();
                    break;
                case 5://关联追踪号 弹出确认追踪号框
                    CommonTipsDialog.newInstance(CommonScanActivity.this, getResources().getString(R.string.strTrackingNumber), getResources().getString(R.string.strConfirmTrackingNumber), result).show(getFragmentManager());
                    break;
            }
        }
        // For unlisted types such as the default 0, no case matches, and a scan only triggers this
        // vibration.
        vibrate();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // isDark 表示当前环境亮度是否较暗，较暗时在提示文字后追加开灯提示，变亮后去掉
        String tipText = mZBarView.getScanBoxView().getTipText();
        // The tip is rebuilt the same way on each call, so contains and indexOf find exactly the
        // text that was appended. For example, "Scan" in the dark becomes "Scan\n<tip>", and when
        // it turns bright again the text is cut back to "Scan". The contains check keeps repeated
        // dark callbacks from appending the tip twice.
        String ambientBrightnessTip = "\n" + getResources().getString(R.string.strScanTips3);
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // The failure is only logged, and the user sees no message.
        Log.e("HBS", "打开相机出错");
    }

    /**
     * 确认弹框回调
     *
     * @param confirmed       是否确认
     * @param maintenanceCode 扫描到的码
     */
    @Override
    public void onDateCallback(boolean confirmed, String maintenanceCode) {
        // Confirm hands the code back to the starting activity under "maintenanceCode" for both
        // repair codes and tracking numbers. Cancel restarts recognition on the same camera
        // preview.
        if (confirmed) {//确认
            Intent returnIntent = new Intent();
            returnIntent.putExtra("maintenanceCode", maintenanceCode);//维修点码
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {//取消弹框后继续扫码
            mZBarView.startSpotAndShowRect(); // 重新开始识别

        }

    }

    /**
     * @param requestCode  你这次请求的编码
     * @param permissions  你请求了哪些权限
     * @param grantResults 请求的结果，其中包含允许/拒绝
     * @Description 将权限请求结果转发给EasyPermissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions only learns the result through this forward, and without it neither
        // permission callback below would run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * @param requestCode  请求码
     * @param list         同意权限的列表
     * @Description 同意授权的权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // This is the start path after a first grant, because onStart only opens the camera when
        // the permission already exists.
        Log.e("HBS", "获取成功的权限"+list);
        //同意
        initZBarView();
    }

    /**
     * @param requestCode 请求码
     * @param list        拒绝权限的列表
     * @Description 拒绝授权的权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // If the rationale is not to be shown after a denial, the user chose not to be asked
        // again, and only then is the strPermissionsTip toast shown. Otherwise nothing is shown,
        // and the next onStart asks again.
        Log.e("HBS", "获取失败的权限"+list);
        //拒绝,是否点击【永不询问】
        if (!shouldShowRequestPermissionRationale(permissions[0])) { //如果返回true表示用户没有勾选【不再询问】，返回false表示用户勾选了【不再询问】
            ToastUtil.initToast(this, getResources().getString(R.string.strPermissionsTip));
        }
    }
}

/*
 * Code entry screen with three input paths: the ZBar camera, a typed number sent with tv_search,
 * and a code decoded from a photo picked through the toolbar's album action. All three feed
 * jumpResult, which routes by the "type" extra. Types 1 and 5 open a confirm dialog answered in
 * onDateCallback, while the other handled types open a registration screen with "resultData" and
 * finish. Camera permission handling and the camera lifecycle across onStart, onStop and onDestroy
 * follow the same order as in CommonScanActivity.
 */
package com.alretra.saleafterrepairabroad.activity.receiving;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.activity.deliver_goods.DeliveryInfoRegistrationActivity;
import com.alretra.saleafterrepairabroad.activity.loss_determination.DamageInfoRegistrationActivity;
import com.alretra.saleafterrepairabroad.activity.repair.RepairInfoRegistrationActivity;
import com.alretra.saleafterrepairabroad.base.BaseActivity;
import com.alretra.saleafterrepairabroad.utils.ToastUtil;
import com.alretra.saleafterrepairabroad.utils.ToolBarUtil;
import com.alretra.saleafterrepairabroad.utils.Util;
import com.alretra.saleafterrepairabroad.view.CommonTipsDialog;
import com.king.zxing.util.CodeUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description 扫描上传单号
 */
public class ReceivingGetNoActivity extends BaseActivity implements QRCodeView.Delegate,
        EasyPermissions.PermissionCallbacks, CommonTipsDialog.DateCallback {
    /**
     * Set in init from the "type" extra. It chooses the title, the input hint and the jumpResult
     * branch. Values outside 1 to 6, including the default 0, leave the title null and the hint
     * unchanged, and jumpResult then does nothing.
     */
    private int type;//扫描类型
    private String title;//页面标题
    /**
     * Marks the photo album pick that onActivityResult handles.
     */
    private static final int REQUEST_ALBUM_CODE = 0x1111;//打开相册标识
    /**
     * Only the camera is requested, and onPermissionsDenied reads index 0.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA};//需要获取的权限
    @BindView(R.id.toolbar_text)
    Toolbar toolbar_text;
    @BindView(R.id.zbarview)
    ZBarView mZBarView;
    /**
     * The hint is set per type in init, and tv_search sends this text through the same jumpResult
     * as a scan.
     */
    @BindView(R.id.et_courierNumber)
    EditText et_courierNumber;//快递单号


    @Override
    protected int getViewResId() {
        return R.layout.activity_receiving_get_no;
    }

    @Override
    protected void init() {
        super.init();
        //渲染状态栏
        initImmersionBar(R.color.colorTitleBlock, false);
        //判断扫描类型标题
        type = getIntent().getIntExtra("type", 0);
        // Cases 2, 3 and 4 fall through to share the generic scan title and repair-code hint.
        // Cases 5 and 6 both use the plain number hint with different titles.
        switch (type) {
            case 1:
                title = getResources().getString(R.string.strAssociatedRepairCode);
                et_courierNumber.setHint(getResources().getString(R.string.strInputRepairCode));
                break;
            case 2://定损
            case 3://维修
            case 4://发货订单上传
                title = getResources().getString(R.string.strScanRepairCode);
                et_courierNumber.setHint(getResources().getString(R.string.strInputRepairCode));
                break;
            case 5:
                title = getResources().getString(R.string.strAssociateTrackingNo);
                et_courierNumber.setHint(getResources().getString(R.string.strInputNo));
                break;
            case 6://快递单点货
                title = getResources().getString(R.string.strScanTrackingNumber);
                et_courierNumber.setHint(getResources().getString(R.string.strInputNo));
                break;
        }
        //初始化ToolBar
        ToolBarUtil.initToolBar(toolbar_text, title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }, getResources().getString(R.string.strPhotoAlbum),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击 打开相册
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // Lets the user pick any openable image. The chosen item comes back in
                        // onActivityResult under REQUEST_ALBUM_CODE.
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(intent, REQUEST_ALBUM_CODE);
                    }
                });

    }

    @OnClick({R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The text is used as typed, so a string of spaces passes the empty check and is
                // routed.
                String courierNumber = et_courierNumber.getText().toString();
                if (TextUtils.isEmpty(courierNumber)) {//空
                    ToastUtil.initToast(this, getResources().getString(R.string.strInputNo));
                } else {//直接关闭扫码窗口并跳转到类型页面
                    // For types 1 and 5, typed input opens the same confirm dialog as a scanned
                    // code.
                    jumpResult(courierNumber);
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        // Checked on every start, so the camera closed in onStop reopens on return.
        super.onStart();
        //检查权限
        if (EasyPermissions.hasPermissions(this, permissions)) {
            Log.e("HBS", "已获取权限");
            initZBarView();
        } else {
            // The result returns through onRequestPermissionsResult and EasyPermissions to the two
            // permission callbacks below.
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.strPermissionsTips),
                    0, permissions);
        }
    }

    /**
     * @Description 初始化ZBar扫码
     */
    private void initZBarView() {
        // The delegate is set before recognition starts so that the scan, brightness and error
        // callbacks reach this activity.
        mZBarView.setDelegate(this);
        mZBarView.startCamera();//打开后置摄像头
        mZBarView.startSpotAndShowRect();//显示扫描框和开始识别
    }

    @Override
    protected void onStop() {
        // Pairs with the camera start in onStart.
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
        // The duration is in milliseconds, 200 ms per scan.
        vibrator.vibrate(200);
    }

    /**
     * @param result 扫码结果
     * @Description 扫码回调
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        // Only non-empty results are routed, but every callback vibrates.
        if (!TextUtils.isEmpty(result)) { //扫码结果是否为空
            //关闭扫码窗口并跳转到类型页面
            jumpResult(result);
        }
        vibrate();
    }

    /**
     * @Description 根据扫描类型跳转页面
     */
    private void jumpResult(String result) {
        // Shared by the camera, typed entry and album paths, each of which passes only non-empty
        // text. Unlisted types match no case and do nothing.
        switch (type) {
            case 1://关联维修码扫描
                if (!TextUtils.isEmpty(result)) {//码不为空
                    CommonTipsDialog.newInstance(ReceivingGetNoActivity.this, getResources().getString(R.string.strMaintenanceCode), getResources().getString(R.string.strConfirmMaintenanceCode), result).show(getFragmentManager());
                }
                break;
            case 2://定损页面
                //关闭扫码窗口并跳转到定损页面
                startActivity(new Intent(this, DamageInfoRegistrationActivity.class)
                        .putExtra("resultData", result));
                finish();
                break;
            case 3://维修商维修
                //关闭扫码窗口并跳转到维修页面
                startActivity(new Intent(this, RepairInfoRegistrationActivity.class)
                        .putExtra("resultData", result));
                finish();
                break;
            case 4://发货
                //关闭扫码窗口并跳转到发货详情页面
                startActivity(new Intent(this, DeliveryInfoRegistrationActivity.class)
                        .putExtra("resultData", result));
                finish();
                break;
            case 5://关联追踪号 弹出确认追踪号框
                CommonTipsDialog.newInstance(ReceivingGetNoActivity.this, getResources().getString(R.string.strTrackingNumber), getResources().getString(R.string.strConfirmTrackingNumber), result).show(getFragmentManager());
                break;
            // Type 6 is routed here but has no case in CommonScanActivity.
            case 6://快递点货 关闭扫码窗口并跳转到点货详情页面
                startActivity(new Intent(this, ReceivingInfoRegistrationActivity.class)
                        .putExtra("resultData", result));
                finish();
                break;
        }
    }

    /**
     * 调取系统相册返回对应的图片
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回对应数据（文件、图片、媒体）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch runs only for album requests that return an Intent, so a pick with no
        // returned data leaves the screen unchanged.
        if (requestCode == REQUEST_ALBUM_CODE && data != null) {
            Uri uri = data.getData();
            //以图片路径的方式解析码
            String path = Util.getPathFromUri(this, uri);
            String result = CodeUtils.parseCode(path);
            if (!TextUtils.isEmpty(result)) {//扫码结果是否为空
                //关闭扫码窗口并跳转到类型页面
                jumpResult(result);
            } else {
                ToastUtil.initToast(this, getResources().getString(R.string.strGetCodeFail));
            }
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // isDark 表示当前环境亮度是否较暗，较暗时在提示文字后追加开灯提示，变亮后去掉
        String tipText = mZBarView.getScanBoxView().getTipText();
        // The tip is rebuilt identically each call so contains and indexOf match the appended
        // text. For example, "Scan" in the dark becomes "Scan\n<tip>", and when it is bright again
        // the text is cut back to "Scan".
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
        // The error is only logged, with no message to the user.
        Log.e("HBS", "打开相机出错");
    }

    /**
     * @param requestCode  你这次请求的编码
     * @param permissions  你请求了哪些权限
     * @param grantResults 请求的结果，其中包含允许/拒绝
     * @Description 将权限请求结果转发给EasyPermissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forward, EasyPermissions would never call onPermissionsGranted or
        // onPermissionsDenied.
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
        // Starts the camera on a first grant, since onStart only opens it when the permission
        // already exists.
        Log.e("HBS", "获取成功的权限" + list);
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
        // A false rationale after a denial means the user chose not to be asked again, and only
        // then is the toast shown.
        Log.e("HBS", "获取失败的权限" + list);
        //拒绝,是否点击【永不询问】
        if (!shouldShowRequestPermissionRationale(permissions[0])) { //如果返回true表示用户没有勾选【不再询问】，返回false表示用户勾选了【不再询问】
            ToastUtil.initToast(this, getResources().getString(R.string.strPermissionsTip));
        }
    }

    /**
     * 确认弹框回调
     *
     * @param confirmed       是否确认
     * @param maintenanceCode 扫描或输入的码
     */
    @Override
    public void onDateCallback(boolean confirmed, String maintenanceCode) {
        // Confirm returns the code under "maintenanceCode" and closes the screen. Cancel restarts
        // camera recognition even when the code came from typed entry or the album.
        if (confirmed) {//确认
            Intent returnIntent = new Intent();
            returnIntent.putExtra("maintenanceCode", maintenanceCode);//维修点码
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {//取消弹框后继续扫码
            mZBarView.startSpotAndShowRect(); // 重新开始识别

        }

    }
}

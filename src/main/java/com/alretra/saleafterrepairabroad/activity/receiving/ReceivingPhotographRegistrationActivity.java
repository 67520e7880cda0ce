/*
 * Records receipt of a shipment: a remark, a date and up to six photos, then uploads them to
 * update the order. The DetailedInfoEntity from the caller fills in the saved remark, the date (or
 * the current time) and the saved image URLs. imagePaths holds every shown image, local or remote.
 * Each change to it calls updateFiles(), which rebuilds files: local images are compressed at
 * once, and remote ones are downloaded on background threads and added back on the main thread
 * through downloaded(). Submitting sends files with the parameters, and success returns RESULT_OK
 * so the detail screen reloads.
 */
package com.alretra.saleafterrepairabroad.activity.receiving;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.adapter.SelectImgAdapter;
import com.alretra.saleafterrepairabroad.base.BaseActivity;
import com.alretra.saleafterrepairabroad.model.BaseResponseEntity;
import com.alretra.saleafterrepairabroad.model.DetailedInfoEntity;
import com.alretra.saleafterrepairabroad.utils.BitMapUtil;
import com.alretra.saleafterrepairabroad.utils.OkHttpUtil;
import com.alretra.saleafterrepairabroad.utils.PhoneUtil;
import com.alretra.saleafterrepairabroad.utils.ToastUtil;
import com.alretra.saleafterrepairabroad.utils.ToolBarUtil;
import com.alretra.saleafterrepairabroad.utils.Util;
import com.alretra.saleafterrepairabroad.view.GlideLoader;
import com.lcw.library.imagepicker.ImagePicker;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * 收件照片
 */
public class ReceivingPhotographRegistrationActivity extends BaseActivity implements OkHttpUtil.OnDataListener, SelectImgAdapter.MyClickListener, OnSureLisener {

    @BindView(R.id.rv_addImg)
    RecyclerView rv_addImg;
    /**
     * Starts with the empty selectImgs list. setNewData later switches it to imagePaths, and the
     * grid shows that list from then on.
     */
    private SelectImgAdapter selectImgAdapter;
    private View footView;
    private List<String> selectImgs = new ArrayList<>();

    /**
     * The request code passed to the image picker, and matched again in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE = 0x1111;

    // 存储路径
    private ArrayList<String> imagePaths = new ArrayList<>();

    @BindView(R.id.toolbar_text)
    Toolbar toolbar_text;

    @BindView(R.id.et_receivedRemark)
    EditText et_receivedRemark;

    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Sent as received_date. It takes the "yyyy-MM-dd HH:mm" form when it defaults to now, and the
     * "yyyy-MM-dd" form after a date is picked.
     */
    private String received_date;

    private DetailedInfoEntity detailedInfo; //明细信息

    /**
     * Holds the last date picked in the dialog.
     */
    private Date timestamp;

    private Gson gson = new Gson();

    @Override
    protected int getViewResId() {
        return R.layout.activity_receiving_photograph_registration;
    }

    @Override
    protected void init() {
        super.init();
        initImmersionBar(R.color.colorTitleBlock, false);

        ToolBarUtil.initToolBar(toolbar_text, getResources().getString(R.string.strProofDeliveryPhoto), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //获取明细信息
        detailedInfo = (DetailedInfoEntity) getIntent().getSerializableExtra("detailedInfo");

        // The footer is inflated and sized before initRecyclerView so it can be attached to the
        // adapter there.
        footView = LayoutInflater.from(this).inflate(R.layout.item_foot_select_img, null);
        initFootView(footView);

        initRecyclerView();

        // Without the extra, nothing is filled in and received_date stays null until a date is
        // picked.
        if (detailedInfo != null) {
            updateView();
        }
    }

    /**
     * 更新界面显示
     */
    private void updateView() {
        if (!TextUtils.isEmpty(detailedInfo.getData().getReceived_remark())) {
            et_receivedRemark.setText(detailedInfo.getData().getReceived_remark());
        }
        // An empty saved date falls back to the current minute. For example, a receipt saved with
        // no date shows the current time, such as 2024-01-05 14:30.
        if (TextUtils.isEmpty(detailedInfo.getData().getReceived_date())) {
            received_date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(System.currentTimeMillis());
        } else {
            received_date = detailedInfo.getData().getReceived_date();
        }
        tv_date.setText(received_date);
        if (!TextUtils.isEmpty(detailedInfo.getData().getReceived_images())) {
            // Saved images are stored as one ';'-joined string. For example, "a.jpg;b.jpg" gives
            // two paths. String.split drops trailing empty parts, so "a.jpg;b.jpg;" also gives
            // two.
            if (detailedInfo.getData().getReceived_images().contains(";")) { //含有多个图片
                for (int i = 0; i < detailedInfo.getData().getReceived_images().split(";").length; i++) {
                    imagePaths.add(detailedInfo.getData().getReceived_images().split(";")[i]);
                }
            } else { //只有一个图片
                imagePaths.add(detailedInfo.getData().getReceived_images());
            }
            selectImgAdapter.setNewData(imagePaths);
        }
        // Called even when there are no images, so files starts as an empty list and the loading
        // indicator opens and closes.
        updateFiles();
    }

    /**
     * 根据url转bitmap，把bitmap转file
     *
     * @param url
     */
    private void updateFiles(String url) {
        // The file is added on the main thread, to the list of the updateFiles() call that started
        // this download; a later call replaces files, and this download is then dropped.
        List<File> target = files;
        // pending is counted here on the main thread before the thread starts. This keeps
        // updateFiles() from seeing zero while downloads are still queued.
        pending++;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The download runs off the main thread. Only the handoff to downloaded() goes
                    // back to the UI thread, which keeps all changes to files and pending on one
                    // thread.
                    Bitmap bitmap = BitMapUtil.networkPic2Bitmap(url);
                    // nanoTime gives each saved copy its own file name, so two downloads do not
                    // overwrite each other.
                    File file = BitMapUtil.saveFile(ReceivingPhotographRegistrationActivity.this, bitmap, System.nanoTime() + ".jpg");
                    runOnUiThread(() -> downloaded(target, file));
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> downloaded(target, null));
                }
            }
        }).start();
    }

    /**
     * 初始化footView
     */
    private void initFootView(View footView) {
        RelativeLayout rl_addImg = footView.findViewById(R.id.rl_addImg);
        // Three square cells per row. Each is a third of the screen width after removing the 64 dp
        // margin. For example, a 1080 px screen where dp2px gives 192 makes each cell (1080 - 192)
        // / 3 = 296 px.
        rl_addImg.getLayoutParams().width = (PhoneUtil.getPhoneWidth(this) - PhoneUtil.dp2px(this, 64)) / 3;
        rl_addImg.getLayoutParams().height = rl_addImg.getLayoutParams().width;
        rl_addImg.requestLayout();
        rl_addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is capped so the total stays at six. With four images already chosen,
                // the user may pick two more; at six only a toast is shown.
                if (imagePaths.size() < 6) {
                    ImagePicker.getInstance()
                            .setTitle(getResources().getString(R.string.strSelectImg))//设置标题
                            .showCamera(true)//设置是否显示拍照按钮
                            .showImage(true)//设置是否展示图片
                            .showVideo(false)//设置是否展示视频
                            .setSingleType(true)//设置图片视频不能同时选择
                            .setMaxCount(6 - imagePaths.size())//设置最大选择图片数目
                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                            .start(ReceivingPhotographRegistrationActivity.this, REQUEST_CAMERA_CODE);//REQUEST_CAMERA_CODE为Intent调用的requestCode
                } else {
                    ToastUtil.initToast(ReceivingPhotographRegistrationActivity.this, getResources().getString(R.string.strImgsLimit));
                }
            }
        });
    }

    private void initRecyclerView() {
        //性能优化
        rv_addImg.setHasFixedSize(true);
        //关闭RecylerView的滚动事件(如果是ScrollView内嵌RecylerView的话 需要加上这句代码哦)
        rv_addImg.setNestedScrollingEnabled(false);
        //创建布局管理
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv_addImg.setLayoutManager(layoutManager);
        //创建适配器
        selectImgAdapter = new SelectImgAdapter(this, this, R.layout.item_select_img_list, selectImgs);
        //绑定底部FootView
        selectImgAdapter.addFooterView(footView);
        //绑定适配器
        rv_addImg.setAdapter(selectImgAdapter);
    }

    @OnClick({R.id.tv_receivingPhotoRegistration, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_receivingPhotoRegistration: //提交
                uploadServer();
                break;
            case R.id.tv_date:
                selectDate();
                break;
        }
    }

    /**
     * Rebuilt from scratch by each updateFiles() call. downloaded() uses the identity of this list
     * to tell current downloads from stale ones.
     */
    private List<File> files = new ArrayList<>();
    // Downloads of files' remote images still running.
    private int pending;

    /**
     * 转换图片
     */
    public void updateFiles() {
        // The indicator stays open until every download for this rebuild has ended. It closes here
        // only if none were started.
        startLoading();
        files = new ArrayList<>();
        pending = 0;
        for (int i = 0; i < imagePaths.size(); i++) {
            // A path under the external storage directory counts as a local file, such as a picker
            // result. Anything else, such as a saved server URL, is downloaded.
            if (imagePaths.get(i).contains(Environment.getExternalStorageDirectory().getPath())) {
                // Compression runs on the main thread, so the local files are in the list before
                // this method returns.
                files.add(CompressHelper.getDefault(this).compressToFile(new File(imagePaths.get(i))));
            } else {
                updateFiles(imagePaths.get(i));
            }
        }
        // With downloads running, the loading closes when the last one ends.
        if (pending == 0) {
            dismissLoading();
        }
    }

    /**
     * A download for the target list has ended with its file, or with null when it failed.
     */
    private void downloaded(List<File> target, File file) {
        // A rebuild started after this download replaced files. The result is dropped without
        // touching pending, which the rebuild already reset.
        if (target != files) {
            return;
        }
        if (file != null) {
            files.add(file);
        } else {
            ToastUtil.initToast(this, getResources().getString(R.string.network_error));
        }
        // A failed download still counts down, so one failure cannot leave the indicator open. The
        // image is simply missing from files.
        if (--pending == 0) {
            dismissLoading();
        }
    }

    /**
     * 选择日期
     */
    private void selectDate() {
        // The dialog picks a day only. onSure turns the chosen date into received_date.
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle(getResources().getString(R.string.strSelectDate2));
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(this);
        dialog.show();
    }

    /**
     * 上传照片到服务器
     */
    private void uploadServer() {
        startLoading();
        HashMap<String, String> params = new HashMap<>();
        // A missing express number is sent as an empty string rather than being left out.
        params.put("express_number", TextUtils.isEmpty(detailedInfo.getData().getExpress_number()) ? "" : detailedInfo.getData().getExpress_number());
        params.put("received_date", received_date);

        // An empty remark is left out of the request entirely, not sent as "".
        if (!TextUtils.isEmpty(et_receivedRemark.getText().toString())) {
            params.put("received_remark", et_receivedRemark.getText().toString());
        }

        // Sends whatever files holds at this moment, each under the field name received_images[].
        OkHttpUtil.uploadImageFileWithParameter("https://distributor.example/index/api/updateOrder.html", params, files, "received_images[]", this);
    }

    @Override
    public void onResponse(String url, String data, Headers headers, Response response) {
        dismissLoading();
        if (url.contains("https://distributor.example/index/api/updateOrder.html")) {
            Log.e("HBS", "收件登记: " + data);
            // The message is shown for every reply. Only code 1 ends the screen.
            BaseResponseEntity responseEntity = gson.fromJson(data, BaseResponseEntity.class);

            ToastUtil.initToast(this, responseEntity.getMessage());
            // RESULT_OK is what makes the detail screen reload the order when this one closes.
            if (responseEntity.getCode() == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onFailure(String url, String message) {
        // Unlike the detail screen, a failure here keeps the screen open so the user can submit
        // again.
        dismissLoading();
        ToastUtil.initToast(this, getResources().getString(R.string.network_error));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the images already listed, and no result arrives when
        // data is null.
        if (requestCode == REQUEST_CAMERA_CODE && data != null) {
            //图片路径 List
            imagePaths.addAll(data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES));
            Log.e("HBS", "photos选择图片：: " + imagePaths);
            selectImgAdapter.setNewData(imagePaths);
            // Rebuilds files so the newly picked images join the upload list.
            updateFiles();
        }
    }

    /**
     * Item点击回调
     *
     * @param v
     * @param position
     */
    @Override
    public void onMyClickListener(View v, int position) {
        switch (v.getId()) {
            case R.id.iv_img: //点图片
                // The position from the adapter indexes imagePaths, so the preview opens on the
                // tapped image.
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(position)
                        .setImageList(imagePaths)
                        .start();
                break;
            case R.id.iv_delete: //删除图片
                // The position indexes imagePaths, so the adapter must show that same list in the
                // same order.
                imagePaths.remove(position);
                selectImgAdapter.setNewData(imagePaths);
                // A deletion rebuilds files completely, which downloads the remaining remote
                // images again.
                updateFiles();
                break;
        }
    }

    /**
     * 选择时间回调
     *
     * @param date
     */
    @Override
    public void onSure(Date date) {
        timestamp = date;
        Log.e("HBS", "选择的时间回调: " + timestamp);
        // A null date leaves the earlier received_date and label unchanged.
        if (timestamp != null) {
            received_date = Util.getDateStr(timestamp, "yyyy-MM-dd");
            tv_date.setText(received_date);
        }
    }
}

/*
 * Lets the user keep up to six damage photos, a remark and a date for an order, and uploads them
 * together. init fills the screen from the order passed in the intent. Every change to the photo
 * list, whether a picker result or a delete, goes through updateFiles, which compresses local
 * pictures at once and downloads server pictures on worker threads; those results come back
 * through downloaded on the UI thread. The two methods share the pending counter and the files
 * list, and the loading dialog stays up until pending reaches zero. uploadServer sends a copy of
 * files, and onResponse closes the screen with RESULT_OK only when the server answers code 1.
 */
package com.alretra.saleafterrepairabroad.activity.loss_determination;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.adapter.SelectImgAdapter;
import com.alretra.saleafterrepairabroad.base.BaseActivity;
import com.alretra.saleafterrepairabroad.databinding.ActivityDamagePhotographRegistrationBinding;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * 报损照片登记: damage photos (up to 6), remark and date of the order (extra "detailedInfo"),
 * uploaded as loss_images[], loss_remark and loss_date.
 */
public class DamagePhotographRegistrationActivity extends BaseActivity implements OkHttpUtil.OnDataListener, SelectImgAdapter.MyClickListener, OnSureLisener {

    /**
     * Request code that onActivityResult checks to recognise the image picker's result.
     */
    private static final int REQUEST_CAMERA_CODE = 0x1111;
    private ActivityDamagePhotographRegistrationBinding binding;
    private SelectImgAdapter selectImgAdapter;
    /**
     * Paths shown and previewed: local paths from the picker and remote paths from the order's
     * loss_images, in grid order; adapter positions index into this list.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Sent as loss_images[]. updateFiles rebuilds it from imagePaths, so it holds fewer entries
     * than imagePaths when a download fails.
     */
    private List<File> files = new ArrayList<>();
    // Downloads of files' remote images still running.
    private int pending;
    /**
     * Sent as loss_date. It starts as the order's date, or the current time as "yyyy-MM-dd HH:mm",
     * and onSure replaces it with a "yyyy-MM-dd" date.
     */
    private String loss_date;
    private DetailedInfoEntity detailedInfo;
    private Gson gson = new Gson();

    @Override
    protected int getViewResId() {
        return R.layout.activity_damage_photograph_registration;
    }

    @Override
    protected void init() {
        super.init();
        binding = ActivityDamagePhotographRegistrationBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initImmersionBar(R.color.colorTitleBlock, false);
        ToolBarUtil.initToolBar(findViewById(R.id.toolbar_text), getResources().getString(R.string.strAssessmentPhotoRequest), view -> onBackPressed());

        // The caller must pass the order; its data is read below without a null check.
        detailedInfo = (DetailedInfoEntity) getIntent().getSerializableExtra("detailedInfo");

        View footView = LayoutInflater.from(this).inflate(R.layout.item_foot_select_img, null);
        RelativeLayout rl_addImg = footView.findViewById(R.id.rl_addImg);
        // Three square cells share the screen width less a 64 dp margin; for example, on a 1080 px
        // screen where 64 dp is 192 px, each cell is (1080 − 192) / 3 = 296 px.
        rl_addImg.getLayoutParams().width = (PhoneUtil.getPhoneWidth(this) - PhoneUtil.dp2px(this, 64)) / 3;
        rl_addImg.getLayoutParams().height = rl_addImg.getLayoutParams().width;
        rl_addImg.setOnClickListener(v -> {
            // The picker only offers the free places: with 4 photos it allows 2 more, and at 6 it
            // does not open.
            if (imagePaths.size() < 6) {
                ImagePicker.getInstance()
                        .setTitle(getResources().getString(R.string.strSelectImg))
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(true)
                        .setMaxCount(6 - imagePaths.size())
                        .setImageLoader(new GlideLoader())
                        .start(this, REQUEST_CAMERA_CODE);
            } else {
                ToastUtil.initToast(this, getResources().getString(R.string.strImgsLimit));
            }
        });
        binding.rvAddImg.setNestedScrollingEnabled(false);
        binding.rvAddImg.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts empty and gets imagePaths through setNewData; the footer holding the
        // add button stays after the photos.
        selectImgAdapter = new SelectImgAdapter(this, this, R.layout.item_select_img_list, new ArrayList<>());
        selectImgAdapter.addFooterView(footView);
        binding.rvAddImg.setAdapter(selectImgAdapter);

        binding.llSelectDate.setOnClickListener(v -> selectDate());
        binding.tvReceivingPhotoRegistration.setOnClickListener(v -> uploadServer());

        DetailedInfoEntity.DataBean data = detailedInfo.getData();
        if (!TextUtils.isEmpty(data.getLoss_remark())) {
            binding.etLossRemark.setText(data.getLoss_remark());
        }
        // An order without a date gets the current time, so loss_date is never empty when
        // uploaded.
        loss_date = TextUtils.isEmpty(data.getLoss_date()) ? Util.getDateStr(new Date(), "yyyy-MM-dd HH:mm") : data.getLoss_date();
        binding.tvDate.setText(loss_date);
        if (!TextUtils.isEmpty(data.getLoss_images())) {
            // The order keeps its paths as one string separated by ";".
            Collections.addAll(imagePaths, data.getLoss_images().split(";"));
            selectImgAdapter.setNewData(imagePaths);
        }
        // Runs even with no photos, so files starts as a fresh list and the loading dialog opened
        // inside is closed again.
        updateFiles();
    }

    /**
     * Rebuilds the upload list: local pictures compressed, pictures already on the server
     * downloaded again so that they stay in the order.
     */
    private void updateFiles() {
        startLoading();
        // Each call makes a new list object, which lets downloaded tell this round's results from
        // an earlier round's.
        files = new ArrayList<>();
        pending = 0;
        // The download threads capture this list and compare it with files when they finish.
        List<File> target = files;
        for (String path : imagePaths) {
            // A path under external storage counts as a local picture; any other path is fetched
            // as a remote image.
            if (path.contains(Environment.getExternalStorageDirectory().getPath())) {
                // Compression runs synchronously here, so all local pictures are in files before
                // any downloaded one.
                files.add(CompressHelper.getDefault(this).compressToFile(new File(path)));
            } else {
                // Each download is counted before its thread starts, so the check below sees every
                // download of this round.
                pending++;
                new Thread(() -> {
                    try {
                        Bitmap bitmap = BitMapUtil.networkPic2Bitmap(path);
                        // System.nanoTime() gives each saved copy its own file name.
                        File file = BitMapUtil.saveFile(this, bitmap, System.nanoTime() + ".jpg");
                        // Results are handed back on the UI thread, which is then the only thread
                        // that changes files and pending.
                        runOnUiThread(() -> downloaded(target, file));
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> downloaded(target, null));
                    }
                }).start();
            }
        }
        // With downloads running, the loading closes when the last one ends.
        if (pending == 0) {
            dismissLoading();
        }
    }

    /**
     * A download for the target list has ended with its file, or with null when it failed; a
     * later updateFiles() has replaced files when they differ, and the download is then dropped.
     */
    private void downloaded(List<File> target, File file) {
        // A stale result leaves pending of the current round unchanged.
        if (target != files) {
            return;
        }
        if (file != null) {
            // Downloads are appended in the order they finish, so remote pictures may be uploaded
            // in a different order than imagePaths.
            files.add(file);
        } else {
            // A failed picture is left out of the upload; this message is the only sign of it.
            ToastUtil.initToast(this, getResources().getString(R.string.network_error));
        }
        if (--pending == 0) {
            dismissLoading();
        }
    }

    private void selectDate() {
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(5);
        dialog.setTitle(getResources().getString(R.string.strSelectDate2));
        // TYPE_YMD picks a date only, so the chosen value has no time part.
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(this);
        dialog.show();
    }

    @Override
    public void onSure(Date date) {
        if (date != null) {
            loss_date = Util.getDateStr(date, "yyyy-MM-dd");
            binding.tvDate.setText(loss_date);
        }
    }

    private void uploadServer() {
        startLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("express_number", TextUtils.isEmpty(detailedInfo.getData().getExpress_number()) ? "" : detailedInfo.getData().getExpress_number());
        params.put("loss_date", loss_date);
        // The remark is sent only when the field has text; an emptied field leaves the key out.
        if (!TextUtils.isEmpty(binding.etLossRemark.getText().toString())) {
            params.put("loss_remark", binding.etLossRemark.getText().toString());
        }
        // A copy of files is passed, so later changes to files do not alter the list given to this
        // request.
        OkHttpUtil.uploadImageFileWithParameter("https://distributor.example/index/api/updateOrder.html", params, new ArrayList<>(files), "loss_images[]", this);
    }

    @Override
    public void onResponse(String url, String data, Headers headers, Response response) {
        dismissLoading();
        if (url.contains("https://distributor.example/index/api/updateOrder.html")) {
            Log.e("HBS", "报损登记: " + data);
            BaseResponseEntity responseEntity = gson.fromJson(data, BaseResponseEntity.class);
            ToastUtil.initToast(this, responseEntity.getMessage());
            // Code 1 means accepted: the caller gets RESULT_OK and this screen closes. Any other
            // code leaves the screen open with the server's message shown.
            if (responseEntity.getCode() == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onFailure(String url, String message) {
        dismissLoading();
        ToastUtil.initToast(this, getResources().getString(R.string.network_error));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any picker result that carries data is added, whatever the result code.
        if (requestCode == REQUEST_CAMERA_CODE && data != null) {
            imagePaths.addAll(data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES));
            selectImgAdapter.setNewData(imagePaths);
            updateFiles();
        }
    }

    @Override
    public void onMyClickListener(View v, int position) {
        switch (v.getId()) {
            case R.id.iv_img:
                ImagePreview.getInstance().setContext(this).setIndex(position).setImageList(imagePaths).start();
                break;
            case R.id.iv_delete:
                // position indexes imagePaths, the same list the adapter shows.
                imagePaths.remove(position);
                selectImgAdapter.setNewData(imagePaths);
                // A delete rebuilds files from scratch, which downloads the remaining remote
                // pictures again.
                updateFiles();
                break;
        }
    }
}

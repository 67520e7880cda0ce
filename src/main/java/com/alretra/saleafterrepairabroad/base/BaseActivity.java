/*
 * Shared setup for the activities. onCreate sets the layout from getViewResId, binds the
 * ButterKnife fields, then calls init and then loadData, so requests start after the views are
 * ready. A single loading dialog is created on first use and reused by startLoading and
 * dismissLoading.
 */
package com.alretra.saleafterrepairabroad.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alretra.saleafterrepairabroad.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the ButterKnife screens: sets the layout from getViewResId, binds the views, then runs
 * init and loadData. startLoading/dismissLoading show the app's loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    private Dialog loadingDialog;

    protected abstract int getViewResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewResId());
        unbinder = ButterKnife.bind(this);
        init();
        loadData();
    }

    protected void init() {
    }

    protected void loadData() {
    }

    /**
     * Colored status bar; darkFont gives dark status icons.
     */
    protected void initImmersionBar(int colorRes, boolean darkFont) {
        ImmersionBar.with(this)
                .statusBarDarkFont(darkFont)
                .fitsSystemWindows(true)
                .statusBarColor(colorRes)
                .init();
    }

    protected void startLoading() {
        // No dialog is shown for an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.dialog_style);
            loadingDialog.setContentView(R.layout.dialog_loading);
            // The dialog cannot be cancelled, so it stays over the screen until dismissLoading is
            // called.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so its window does not outlive the activity.
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}

// Stand-in for BGAQRCode's QRCodeView (not served). The camera is a device: this view opens no
// camera and never reports a scan; it is a dark FrameLayout showing the ScanBoxView tip text, and
// its methods only keep the preview/recognition state (the box shows while recognition is on).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOpen, spotting;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        addView(scanBoxView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    /** Opens the preview if needed, shows the box and turns recognition on. */
    public void startSpotAndShowRect() {
        startCamera();
        spotting = true;
        scanBoxView.setVisibility(View.VISIBLE);
    }

    /** Turns recognition off, hides the box and closes the preview. */
    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
        scanBoxView.setVisibility(View.GONE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}

package com.briverel.hubsanlib.commonutils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Downloads a picture with Glide (run it on a worker thread), saves it as PNG in the given file and
 * answers on the main thread. A width or height of 0 keeps the picture's own size.
 */
public class DownloadImage implements Runnable {
    private final String url;
    private final Context context;
    private final File file;
    private final int width;
    private final int height;
    private final ImagedownLoadCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadImage(String url, Context context, File file, int width, int height, ImagedownLoadCallBack callBack) {
        this.url = url;
        this.context = context;
        this.file = file;
        this.width = width;
        this.height = height;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            int w = width > 0 ? width : Target.SIZE_ORIGINAL;
            int h = height > 0 ? height : Target.SIZE_ORIGINAL;
            Bitmap bitmap = Glide.with(context.getApplicationContext()).asBitmap().load(url).submit(w, h).get();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            handler.post(() -> callBack.onDownLoadSuccess(bitmap));
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(callBack::onDownLoadFailed);
        }
    }

    public interface ImagedownLoadCallBack {
        void onDownLoadSuccess(Bitmap bitmap);

        void onDownLoadFailed();
    }
}

package com.alretra.saleafterrepairabroad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a picture into a Bitmap and writes a Bitmap to a JPEG file.
 */
public class BitMapUtil {

    /**
     * Blocking download through the app's HTTP client; call it off the main thread.
     */
    public static Bitmap networkPic2Bitmap(String url) throws IOException {
        try (Response response = OkHttpUtil.getClient().newCall(new Request.Builder().url(url).build()).execute();
             InputStream in = response.body().byteStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not a picture: " + url);
            }
            return bitmap;
        }
    }

    /**
     * Writes the bitmap as JPEG into the app's cache folder under the given name.
     */
    public static File saveFile(Context context, Bitmap bitmap, String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

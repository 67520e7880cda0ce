package com.briverel.hubsanlib.commonutils.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre crop to the target size, then corners rounded with a radius given in dp.
 */
public class GlideRoundTransformation extends BitmapTransformation {
    private final int radius;

    public GlideRoundTransformation(Context context, int dp) {
        this.radius = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(id().getBytes(StandardCharsets.UTF_8));
    }

    private String id() {
        return "GlideRoundTransformation." + radius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransformation && id().equals(((GlideRoundTransformation) o).id());
    }

    @Override
    public int hashCode() {
        return id().hashCode();
    }
}

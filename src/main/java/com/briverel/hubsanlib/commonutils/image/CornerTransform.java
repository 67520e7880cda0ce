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
 * Fills the target size (centre crop) and rounds the corners with the given radius in pixels.
 */
public class CornerTransform extends BitmapTransformation {
    private final int radius;

    public CornerTransform(Context context, int radius) {
        this.radius = radius;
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
        return "CornerTransform." + radius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && id().equals(((CornerTransform) o).id());
    }

    @Override
    public int hashCode() {
        return id().hashCode();
    }
}

/*
 * Glide transformation that returns the picture cropped to a circle through
 * TransformationUtils.circleCrop at the requested output size. It holds no state: id is a
 * constant. So every instance writes the same disk cache key, equals every other instance and
 * shares one hash code, letting Glide reuse cached results across instances.
 */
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
 * Crops the picture to a circle inside a square of the target's smaller side; outside it is transparent.
 */
public class GlideCircleTransformation extends BitmapTransformation {

    public GlideCircleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(id().getBytes(StandardCharsets.UTF_8));
    }

    private String id() {
        return "GlideCircleTransformation";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransformation && id().equals(((GlideCircleTransformation) o).id());
    }

    @Override
    public int hashCode() {
        return id().hashCode();
    }
}

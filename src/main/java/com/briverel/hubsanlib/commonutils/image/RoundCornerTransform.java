/*
 * Glide transformation that rounds the corners of the picture at its current size through
 * TransformationUtils.roundedCorners, ignoring outWidth and outHeight. The radius, in pixels, is
 * its only state. It goes into the id string that feeds the disk cache key, equals and hashCode,
 * so two instances match exactly when their radii match.
 */
package com.briverel.hubsanlib.commonutils.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of the picture as it is, radius in pixels, with no crop.
 */
public class RoundCornerTransform extends BitmapTransformation {
    private final int radius;

    public RoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(id().getBytes(StandardCharsets.UTF_8));
    }

    private String id() {
        // For example, radius 8 gives "RoundCornerTransform.8".
        return "RoundCornerTransform." + radius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransform && id().equals(((RoundCornerTransform) o).id());
    }

    @Override
    public int hashCode() {
        return id().hashCode();
    }
}

/*
 * Blurs a bitmap cheaply for Glide. transform shrinks the picture by the sampling factor and runs
 * blur over rows, then columns, two times. It then copies the pixels into a pooled ARGB_8888
 * bitmap of the small size. Radius and sampling are the only state. updateDiskCacheKey, equals and
 * hashCode all derive from both, so Glide's caches keep differently configured blurs apart.
 */
package com.briverel.hubsanlib.commonutils.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs the picture: scaled down by sampling, then a box blur of the given radius (two passes per
 * direction). The view scales the small result back up.
 */
public class GlideBlurTransformation extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    public GlideBlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1: a 400×300 picture with sampling 4 becomes 100×75,
        // and a picture narrower than the sampling factor stays 1 pixel wide rather than 0.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            blur(pixels, width, height, 1, width);
            blur(pixels, height, width, width, 1);
        }
        // The result keeps the scaled-down size, not outWidth × outHeight.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        // Only the intermediate is recycled. If createScaledBitmap handed back the input itself
        // because the size did not change, recycling it would destroy a bitmap this method does
        // not own.
        if (small != toTransform) {
            small.recycle();
        }
        return result;
    }

    /** Averages each pixel with its radius neighbours along lines of length len (step apart). */
    private void blur(int[] pixels, int len, int lines, int step, int lineStep) {
        // Each line is copied first so every average reads the line's unblurred values, even
        // though results are written back into pixels in place.
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < len; i++) {
                line[i] = pixels[start + i * step];
            }
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the line's ends: with radius 2, i = 0 averages k = 0..2
                // so n = 3, while a pixel in the middle averages 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = line[k];
                    // The unsigned shift keeps alpha in 0..255; a signed shift would make any
                    // alpha above 127 negative.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("GlideBlurTransformation." + radius + "." + sampling).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation && ((GlideBlurTransformation) o).radius == radius
                && ((GlideBlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return radius * 31 + sampling;
    }
}

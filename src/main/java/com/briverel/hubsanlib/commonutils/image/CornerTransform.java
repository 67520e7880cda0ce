package com.briverel.hubsanlib.commonutils.image;

import android.content.Context;

/**
 * Fills the target size (centre crop) and rounds the corners with the given radius in pixels.
 */
public class CornerTransform extends CenterCropRoundCornerTransform {

    public CornerTransform(Context context, int radius) {
        super(radius);
    }
}

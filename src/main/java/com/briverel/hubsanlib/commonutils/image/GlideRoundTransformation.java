package com.briverel.hubsanlib.commonutils.image;

import android.content.Context;

/**
 * Centre crop to the target size, then corners rounded with a radius given in dp.
 */
public class GlideRoundTransformation extends CenterCropRoundCornerTransform {

    public GlideRoundTransformation(Context context, int dp) {
        super((int) (dp * context.getResources().getDisplayMetrics().density + 0.5f));
    }
}

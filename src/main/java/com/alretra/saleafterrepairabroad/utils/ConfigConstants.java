/*
 * Builds Fresco's pipeline config with downsampling on, so large images are decoded at a reduced
 * size.
 */
package com.alretra.saleafterrepairabroad.utils;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Fresco's image pipeline settings.
 */
public class ConfigConstants {

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        return ImagePipelineConfig.newBuilder(context)
                .setDownsampleEnabled(true)
                .build();
    }
}

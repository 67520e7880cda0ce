/*
 * Adapts the image picker's loader interface to Glide: grid thumbnails are cropped and have a
 * fallback image, while previews are shown whole.
 */
package com.alretra.saleafterrepairabroad.view;

import android.widget.ImageView;

import com.alretra.saleafterrepairabroad.R;
import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Loads the image picker's thumbnails and previews with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // centerCrop fills the thumbnail view; ic_replace shows while the image loads and when the
        // load fails.
        Glide.with(imageView.getContext()).load(imagePath).centerCrop()
                .placeholder(R.mipmap.ic_replace).error(R.mipmap.ic_replace).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}

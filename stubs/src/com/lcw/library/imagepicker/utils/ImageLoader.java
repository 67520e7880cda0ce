// Stand-in for com.lcw ImagePicker's ImageLoader (not served): the app's hook that loads a
// thumbnail or a preview image into a view; passed to the picker screen inside its Intent.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}

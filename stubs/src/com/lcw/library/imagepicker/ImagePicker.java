// Stand-in for com.lcw ImagePicker 2.x (not served): a builder that opens ImagePickerActivity,
// which returns the ticked file paths under EXTRA_SELECT_IMAGES ("selectItems"). It has no camera.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    static final String EXTRA_TITLE = "title", EXTRA_SHOW_IMAGE = "showImage",
            EXTRA_SHOW_VIDEO = "showVideo", EXTRA_SINGLE_TYPE = "singleType", EXTRA_MAX_COUNT = "maxCount",
            EXTRA_IMAGE_LOADER = "imageLoader";
    private static final ImagePicker INSTANCE = new ImagePicker();
    private String title;
    /** Kept only: a camera is a device, so the stand-in offers no camera tile. */
    private boolean showCamera;
    private boolean showImage = true, showVideo = true, singleType;
    private int maxCount = 1;
    private ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_SHOW_IMAGE, showImage).putExtra(EXTRA_SHOW_VIDEO, showVideo)
                .putExtra(EXTRA_SINGLE_TYPE, singleType).putExtra(EXTRA_MAX_COUNT, maxCount)
                .putExtra(EXTRA_IMAGE_LOADER, imageLoader), requestCode);
    }
}

/*
 * Wraps Glide so callers can put a remote or resource image into an ImageView with one static
 * call, each variant fixing a different mix of placeholder, error drawable, scaling, caching and
 * shape transform. Most variants build the request on the application context, so loads follow the
 * app's lifecycle rather than that of a screen. Two variants download through a DownloadImage
 * runnable on a new thread and resize the view from the bitmap's size in its callback. One does
 * the same resize inside a Glide ViewTarget. Two methods block for a Bitmap or a cached File and
 * return null on failure, and no state is kept between calls.
 */
package com.briverel.hubsanlib.commonutils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.baseapp.BaseApplication;
import com.briverel.hubsanlib.commonutils.FileUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Stateless holder of static helpers. The display* methods throw IllegalArgumentException for a
 * null ImageView, loadImageRadius and showConnerPicture return quietly, and the disPlay* methods
 * do no check at all.
 */
public class ImageLoaderUtils {

    /**
     * 加载图片
     */
    public static void display(ImageView imageView, String url) {
        // The check runs before any request is built, so a null view fails here with a plain
        // message.
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // centerCrop fills the view and crops the overflow. dontAnimate stops an animated GIF from
        // playing. DiskCacheStrategy.ALL keeps both the source data and the cropped result on
        // disk, so a repeat load skips both the download and the crop.
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(R.drawable.alretra_photo_bg)
                .error(R.drawable.alretra_photo_bg)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Leaves out dontAnimate, centerCrop and a cache strategy. An animated GIF therefore keeps
     * playing, Glide picks the scaling from the view's scale type, and its default disk caching
     * applies.
     */
    public static void displayAsGif(ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(R.drawable.alretra_photo_bg)
                .error(R.drawable.alretra_photo_bg)
                .into(imageView);
    }

    public static void displayConner(ImageView imageView, String url, int img) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // The transform takes the place of centerCrop, so the framing is whatever CornerTransform
        // produces; the caller's img serves as both placeholder and error drawable.
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(img)
                .error(img)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CornerTransform(BaseApplication.getAppContext(), 20))
                .into(imageView);
    }

    public static void display(ImageView imageView, int resourceId) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // The resource is its own placeholder and error drawable, so the view shows it before the
        // decode and even if the decode fails.
        Glide.with(BaseApplication.getAppContext()).load(resourceId)
                .placeholder(resourceId)
                .error(resourceId)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载图片
     */
    public static void displayError(ImageView imageView, String url, int img) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Same chain as display(ImageView, String) except that the caller chooses the drawable
        // shown on failure; the placeholder stays the shared background.
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(R.drawable.alretra_photo_bg)
                .error(img)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void displayFitError(ImageView imageView, String url, int img) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Without centerCrop, Glide derives the scaling from the ImageView's scale type, which is
        // the only difference from displayError.
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(R.drawable.alretra_photo_bg)
                .error(img)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void displayRoundError(ImageView imageView, String path, int img) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }

        // RoundCornerTransform is the only transform, so no crop happens before the corners are
        // rounded.
        Glide.with(BaseApplication.getAppContext()).load(path)
                .placeholder(R.drawable.alretra_photo_bg)
                .error(img)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundCornerTransform(15))
                .into(imageView);
    }

    public static void displayPlace(ImageView imageView, String url, int img) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // The reverse of displayError: the caller sets the placeholder, while failures fall back
        // to the shared background.
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(img)
                .error(R.drawable.alretra_photo_bg)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void displayPE(ImageView imageView, String url, int placeHolder, int img) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Both drawables come from the caller; otherwise the chain matches display(ImageView,
        // String).
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(placeHolder)
                .error(img)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void displayFitPE(ImageView imageView, String url, int placeHolder, int img) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Fit variant of displayPE: there is no centerCrop, so the view's scale type decides the
        // scaling.
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(placeHolder)
                .error(img)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载图片
     */
    public static void displayFitPE(ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // With no placeholder or error drawable, Glide clears the view when the load starts, so it
        // shows nothing while loading and nothing after a failure.
        Glide.with(BaseApplication.getAppContext()).load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void displayCircle(ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // skipMemoryCache(false) keeps Glide's default memory caching. The circular result is what
        // ALL stores on disk alongside the source data.
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(R.drawable.h501m_center_user_icon)
                .error(R.drawable.h501m_center_user_icon)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(imageView);
    }

    public static void displayCircle(ImageView imageView, int resId) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Placeholder and error drawables do not pass through the transform, so the un-circled
        // resource can show before the circular version arrives.
        Glide.with(BaseApplication.getAppContext()).load(resId)
                .placeholder(resId)
                .error(resId)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(imageView);
    }

    public static void displayCircle(ImageView imageView, String url, int img) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(R.drawable.h501m_center_user_icon)
                .error(img)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(imageView);
    }

    public static void displayCircle(ImageView imageView, String url, int placeHolder, int img) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(placeHolder)
                .error(img)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(imageView);
    }

    public static void displayCircles(ImageView imageView, String url,
                                      int placeHolder, int img) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Same result as the four-argument displayCircle; the missing skipMemoryCache call leaves
        // the same default, and moving transform before the cache strategy changes nothing.
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(placeHolder)
                .error(img)
                .dontAnimate()
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void displayBitmap(ImageView imageView, String url, int img) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // asBitmap decodes a still Bitmap only, so a GIF shows its first frame. PREFER_ARGB_8888
        // asks for full colour depth with an alpha channel instead of a smaller format.
        Glide.with(BaseApplication.getAppContext()).asBitmap().load(url)
                .placeholder(img)
                .error(img)
                .dontAnimate()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(imageView);

    }

    public static void displayBlur(Context context, ImageView imageView, String url, int placeHolder, int img) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Glide runs on the application context, while the caller's context only feeds
        // GlideBlurTransformation. No cache strategy is set, so Glide's default applies.
        Glide.with(BaseApplication.getAppContext()).load(url)
                .placeholder(placeHolder)
                .error(img)
                .dontAnimate()
                .transform(new GlideBlurTransformation(context, 10, 10))
                .into(imageView);
    }

    public static void disPlayMetris(Context context, ImageView imageView, String url) {
        // The file name carries the current time in milliseconds, so two calls in the same
        // millisecond produce the same name.
        File file = FileUtil.saveFile(FileUtil.getPicDir(context), "glideDownload_" + System.currentTimeMillis() + ".png");
        DownloadImage download = new DownloadImage(url, context, file, 0, 0, new DownloadImage.ImagedownLoadCallBack() {

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                // 缩放的比例
                float wScale = (float) (imageView.getWidth() * 0.1) / (float) (width * 0.1);
                // wScale is the view width over the bitmap width, because the two 0.1 factors
                // cancel. For a 1080-pixel view and a 540x300 bitmap it is 2.0 and the height
                // becomes 600. A view that has not been laid out has width 0, which gives height
                // 0.
                int heightScale = (int) (height * wScale);
                // The existing params object is changed in place and only its height is touched,
                // so width, margins and the parent-specific type stay as they were.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                //设置图片的相对于屏幕的宽高比
                layoutParams.height = heightScale;
                imageView.setLayoutParams(layoutParams);
                //下载图片成功   填充
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onDownLoadFailed() {
                //下载图片失败
            }
        });
        // The download runs on a new plain thread rather than in Glide's pool, and the method
        // returns at once.
        new Thread(download).start();
    }

    public static void disPlayMetrisChat(Context context, ImageView imageView, String url) {
        File file = FileUtil.saveFile(FileUtil.getPicDir(context), "glideDownload_" + System.currentTimeMillis() + ".png");
        DownloadImage download = new DownloadImage(url, context, file, 0, 0, new DownloadImage.ImagedownLoadCallBack() {

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                int oldwidth = bitmap.getWidth();
                int oldheight = bitmap.getHeight();
                int width = oldwidth;
                int height = oldheight;
                // 缩放的比例
                if (oldwidth >= (int) context.getResources().getDimension(R.dimen.x400)) {
                    // Bitmaps at least as wide as dimen x400 are shrunk to that width, with the
                    // aspect ratio kept by integer maths. With x400 at 400 pixels, an 800x601
                    // bitmap gets 400x300 because the half pixel is truncated. Narrower bitmaps
                    // keep their own pixel size.
                    width = (int) context.getResources().getDimension(R.dimen.x400);
                    height = width * oldheight / oldwidth;
                }

                // Fresh LinearLayout.LayoutParams replace the old ones outright, so any margins or
                // weight set earlier are lost.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

                imageView.setLayoutParams(params);
                //下载图片成功   填充
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onDownLoadFailed() {
                //下载图片失败
            }
        });
        new Thread(download).start();
    }

    public static void disPlayBabyDevolop(ImageView imageView, String url) {
        // A custom ViewTarget receives the bitmap instead of Glide setting it, so the view can be
        // sized first. No placeholder, error drawable or cache option is set.
        Glide.with(BaseApplication.getAppContext()).asBitmap().load(url).into(new ViewTarget<ImageView, Bitmap>(imageView) {

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                int oldwidth = bitmap.getWidth();
                int oldheight = bitmap.getHeight();
                int width = oldwidth;
                int height = oldheight;
                // 缩放的比例
                if (oldwidth >= (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.x920)) {
                    // Same capping as disPlayMetrisChat, but at dimen x920, read through the
                    // application context's resources.
                    width = (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.x920);
                    height = width * oldheight / oldwidth;
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

                imageView.setLayoutParams(params);
                //下载图片成功   填充
                imageView.setImageBitmap(bitmap);
            }
        });
    }


    public static Bitmap loadImageSimpleBitmap(String url, int res) {
        Bitmap mBitmap = null;
        try {
            // submit(...).get() blocks until Glide finishes, so this must run off the main thread.
            // The dimension resource res gives both width and height, so with centerCrop the
            // result is a square of that pixel size.
            mBitmap = Glide
                    .with(BaseApplication.getAppContext())
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .submit((int) BaseApplication.getAppContext().getResources().getDimension(res),
                            (int) BaseApplication.getAppContext().getResources().getDimension(res)).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Stays null when the load fails or the wait is interrupted.
        return mBitmap;
    }

    public static File loadImageSizeBitmap(String url) {
        // asFile with submit() and no size asks for the original data as a file from Glide's disk
        // cache, not for a decoded image.
        FutureTarget<File> target = Glide.with(BaseApplication.getAppContext())
                .asFile()
                .load(url)
                .submit();
        try {
            // Blocks the calling thread until the file is ready; null is returned on failure or
            // interruption.
            return target.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void loadImageRadius(Context context, ImageView imageView, String imgsrc, int radiusDp, int placeHolder) {
        // Unlike the display* methods, a null context or view is ignored rather than rejected.
        if (context == null || imageView == null)
            return;
        // With an empty or null source, the placeholder resource itself is loaded and rounded, so
        // the view still shows a rounded image.
        if (TextUtils.isEmpty(imgsrc)) {
            // Any exception thrown while starting the load is swallowed, so the view is left as it
            // was.
            try {
                Glide.with(context).load(placeHolder).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransformation(context, radiusDp)).into(imageView);
            } catch (Exception ignored) {
            }
        } else {
            try {
                // Here the placeholder shows unrounded while the request runs. With no error
                // drawable set, a failed load falls back to showing the placeholder.
                Glide.with(context).load(imgsrc)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideRoundTransformation(context, radiusDp))
                        .placeholder(placeHolder)
                        .into(imageView);
            } catch (Exception e) {
            }
        }
    }

    public static void showConnerPicture(Context context, ImageView imageView, String url, int radius) {

        if (imageView == null)
            return;
        // bitmapTransform makes CenterCropRoundCornerTransform the only transformation, so Glide
        // adds no scale-type transform of its own. AUTOMATIC lets Glide choose what to cache for
        // each kind of source.
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        Glide.with(context)
                .load(url)
                .apply(options)
                .placeholder(R.drawable.alretra_photo_bg)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.alretra_photo_bg)
                .into(imageView);
    }

    public static void showConnerPicture(Context context, ImageView imageView, String url, int radius, int placeholder) {

        if (imageView == null)
            return;
        // Same request as the four-argument overload, with the caller's drawable as both
        // placeholder and error.
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        Glide.with(context)
                .load(url)
                .apply(options)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(placeholder)
                .into(imageView);
    }
}

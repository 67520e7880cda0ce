/*
 * Runs three hubsanlib Glide transformations on a blank 120x60 ARGB bitmap taken from Glide's
 * pool, asking each for a chosen output size, and checks the width and height of each result.
 */
package com.alretra.saleafterrepairabroad;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import com.briverel.hubsanlib.commonutils.image.CenterCropRoundCornerTransform;
import com.briverel.hubsanlib.commonutils.image.GlideBlurTransformation;
import com.briverel.hubsanlib.commonutils.image.GlideCircleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageTransformTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void transformationsGiveTheShapeTheyPromise() {
        // The circle is asked for 80x40 and comes out 40x40: the smaller requested side sets both
        // edges.
        assertSize(40, 40, new GlideCircleTransformation(context), 120, 60, 80, 40);
        assertSize(30, 30, new CenterCropRoundCornerTransform(8), 120, 60, 30, 30);
        // The blur is asked for 120x60 but comes out 30x15, a quarter of each requested side (120
        // / 4 = 30, 60 / 4 = 15), not the requested size.
        assertSize(30, 15, new GlideBlurTransformation(context, 3, 4), 120, 60, 120, 60);
    }

    /**
     * width and height are the expected result; inW and inH size the source bitmap, and outW and
     * outH are the size passed to transform.
     */
    private void assertSize(int width, int height, Transformation<Bitmap> t, int inW, int inH, int outW, int outH) {
        Bitmap in = Bitmap.createBitmap(inW, inH, Bitmap.Config.ARGB_8888);
        Bitmap out = t.transform(context, BitmapResource.obtain(in, Glide.get(context).getBitmapPool()), outW, outH).get();
        assertEquals(width, out.getWidth());
        assertEquals(height, out.getHeight());
    }
}

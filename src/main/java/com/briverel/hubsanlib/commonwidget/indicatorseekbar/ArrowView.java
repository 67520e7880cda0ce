/*
 * Fixed-colour triangle view whose wanted size is 12 dp wide and 6 dp tall, truncated to whole
 * pixels. onDraw fills a triangle from the two top corners to the bottom centre of whatever size
 * layout gives it, so stretching the view stretches the arrow.
 */
package com.briverel.hubsanlib.commonwidget.indicatorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The small downward triangle under a seek bar's indicator bubble, in the bubble's colour.
 */
public class ArrowView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int size;

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = (int) (12 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FF4081"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps these wanted sizes within the parent's measure specs.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path object is reused across draws, so it is reset before the new points are added.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() / 2f, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}

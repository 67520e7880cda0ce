/*
 * Wheel view with three pieces of state: items holds the text, selectedIndex the centred entry,
 * and offset the pixel drag not yet turned into a selection change. onTouchEvent adds finger
 * movement to offset and calls turn. turn moves selectedIndex by whole item heights and takes that
 * distance back out of offset. onDraw paints each row at its slot plus offset, fading with
 * distance from the centre. cycleDisable chooses between clamping at the list's ends and wrapping
 * around.
 */
package com.briverel.hubsanlib.commonwidget.finder.wheelfinder.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the selected item sits in the middle line between two dividers, two more
 * show above and below it. Dragging turns the wheel; on release it stops on the nearest item.
 */
public class WheelView extends View {
    /**
     * Slot count: the measured height is this many item heights, and the selection sits in the
     * middle slot.
     */
    private static final int VISIBLE = 5;
    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private DividerConfig dividerConfig = new DividerConfig();
    private int selectedIndex;
    private boolean cycleDisable = true;
    private int textColor = Color.BLACK;
    /**
     * Positive while the rows are dragged downward; every drawn row shifts by it.
     */
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        super(context);
        setTextSize(16);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        requestLayout();
        invalidate();
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
            // Clears any partial drag so the chosen item sits exactly on the centre line.
            offset = 0;
            invalidate();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        // For example, 16 sp at density 2 gives 32 px text, and itemHeight is then 70.4 px.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        invalidate();
    }

    public DividerConfig getDividerConfig() {
        return dividerConfig;
    }

    private float itemHeight() {
        return textPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows of 70.4 px give 352 px plus padding; resolveSize then keeps within the
        // parent's limit.
        int height = (int) (itemHeight() * VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getPaddingTop() + h * VISIBLE / 2f;
        float centerX = getWidth() / 2f;
        // Runs i from -3 to 3, one slot beyond each visible edge, so a row sliding in during a
        // drag is drawn before it fully enters.
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int index = selectedIndex + i;
            if (cycleDisable && (index < 0 || index >= items.size())) {
                continue;
            }
            // Reached only when cycling or in range; it stops an empty list before the modulo
            // below would divide by zero.
            if (items.isEmpty()) {
                break;
            }
            // Wraps into range: with 10 items, index -2 becomes ((-2 % 10) + 10) % 10 = 8.
            index = ((index % items.size()) + items.size()) % items.size();
            float y = centerY + i * h + offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (h * VISIBLE / 2f));
            textPaint.setColor(textColor);
            // Alpha falls linearly from 255 on the centre line to about 76 at 2.5 rows away, and
            // stays there beyond.
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            // Subtracting half of ascent plus descent puts the glyphs' vertical middle on y.
            canvas.drawText(items.get(index), centerX, y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
        if (dividerConfig.visible) {
            dividerPaint.setColor(dividerConfig.color);
            // Called after setColor, so dividerConfig.alpha overrides the colour's own alpha byte.
            dividerPaint.setAlpha(dividerConfig.alpha);
            dividerPaint.setStrokeWidth(dividerConfig.thick);
            float width = getWidth() * dividerConfig.ratio;
            float left = (getWidth() - width) / 2f;
            canvas.drawLine(left, centerY - h / 2f, left + width, centerY - h / 2f, dividerPaint);
            canvas.drawLine(left, centerY + h / 2f, left + width, centerY + h / 2f, dividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops scrolling parents from taking the vertical drag; returning true keeps the
                // rest of the gesture coming here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Truncation turns only whole items during the drag. With 70.4 px rows, dragging
                // up 150 px gives offset -150 and steps 2, and turn leaves offset at -9.2.
                turn((int) (-offset / itemHeight()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release it rounds instead: -9.2 / 70.4 rounds to 0 steps, and offset is then
                // cleared, snapping the selected row to the centre.
                turn(Math.round(-offset / itemHeight()));
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the selection by steps items, keeping the part of the drag not yet used. */
    private void turn(int steps) {
        if (steps == 0 || items.isEmpty()) {
            return;
        }
        int target = selectedIndex + steps;
        if (cycleDisable) {
            target = Math.max(0, Math.min(items.size() - 1, target));
        } else {
            target = ((target % items.size()) + items.size()) % items.size();
        }
        // Only the distance actually turned is removed. Clamped at the first item, further
        // downward drag stays in offset and is dropped on release. When cycling, all steps count
        // even if the index wrapped.
        offset += (cycleDisable ? target - selectedIndex : steps) * itemHeight();
        selectedIndex = target;
    }

    /**
     * The two lines around the selected item: visible, colour, alpha, thickness in pixels and the
     * part of the width they span (ratio 1 = full width).
     */
    public static class DividerConfig {
        /**
         * onDraw reads these fields directly; the setters return this so a config can be built in
         * one chain.
         */
        protected boolean visible = true;
        protected int color = 0xFF83CDE6;
        protected int alpha = 220;
        protected float ratio = 1f;
        protected float thick = 2f;

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public DividerConfig setThick(float thick) {
            this.thick = thick;
            return this;
        }
    }
}

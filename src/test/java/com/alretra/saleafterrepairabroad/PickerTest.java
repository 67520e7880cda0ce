/*
 * Opens the test-type selector through SelectorUtils and drags its wheel up by a little over one
 * line with raw touch events. It then presses OK and checks that the callback received index 1
 * with its item text and that the dialog closed. find walks the dialog's view tree to reach both
 * the wheel and the OK button.
 */
package com.alretra.saleafterrepairabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alretra.saleafterrepairabroad.drone.utils.SelectorUtils;
import com.briverel.hubsanlib.commonwidget.finder.wheelfinder.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    @Test
    public void draggingTheWheelOneLineAndSubmittingPicksTheSecondTestType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> picked = new ArrayList<>();
        SelectorUtils.showTestTypeList(activity, (index, item) -> {
            picked.add(index);
            picked.add(item);
        });
        // Idling the main looper lets the work started by showTestTypeList finish before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        WheelView wheel = find(root, WheelView.class, null);
        long t = SystemClock.uptimeMillis();
        // The test takes the wheel to show five lines, so one line is a fifth of its height.
        float lineHeight = wheel.getHeight() / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        // A move of 1.2 lines upward, from y 200 to 200 - 1.2 x lineHeight, is expected to settle
        // exactly one step on, at index 1.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 200 - lineHeight * 1.2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, 200 - lineHeight * 1.2f, 0));

        // The OK button is found by the platform's ok string as its text, not by id.
        find(root, TextView.class, activity.getString(android.R.string.ok)).performClick();

        assertEquals(List.of(1, "老化测试"), picked);
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search that returns the first view of the given type and, when text is non-null,
     * whose text equals it; otherwise it returns null. A non-null text casts the view to TextView,
     * so it needs a TextView type.
     */
    private static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

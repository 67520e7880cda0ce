/*
 * Builds a bottom-anchored dialog in code: a bar of cancel, title and submit text views, a
 * one-pixel line, and a WheelView loaded with each item's String.valueOf text. The wheel only
 * holds names; submit maps the wheel's selected index back into items to find the picked object.
 * The public setters forward styling to these views, converting dp or sp where their comments say.
 */
package com.briverel.hubsanlib.commonwidget.finder.wheelfinder.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briverel.hubsanlib.commonwidget.finder.wheelfinder.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog to pick one item of a list on a wheel: cancel, title and submit on top, the
 * wheel below. Submit hands the selected index and item to the OnItemPickListener and closes.
 */
public class SinglePicker<T> extends Dialog {
    /**
     * Kept as given, not copied. The wheel's names are read from it once in the constructor, so
     * later changes to this list never reach the wheel but do change what submit hands out.
     */
    private final List<T> items;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView submitView;
    private final View topLine;
    private final WheelView wheelView;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
        // Must come before setContentView, since window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        cancelView = text(activity, activity.getString(android.R.string.cancel), pad);
        titleView = text(activity, "", pad);
        titleView.setGravity(Gravity.CENTER);
        submitView = text(activity, activity.getString(android.R.string.ok), pad);
        bar.addView(cancelView);
        // Zero width with weight 1 lets the title take all the space left between cancel and
        // submit.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitView);
        root.addView(bar);

        topLine = new View(activity);
        topLine.setBackgroundColor(Color.LTGRAY);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        wheelView = new WheelView(activity);
        List<String> names = new ArrayList<>();
        for (T item : items) {
            // String.valueOf writes "null" for a null item rather than throwing.
            names.add(String.valueOf(item));
        }
        wheelView.setItems(names);
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        cancelView.setOnClickListener(v -> dismiss());
        submitView.setOnClickListener(v -> {
            dismiss();
            int index = wheelView.getSelectedIndex();
            // With an empty list the wheel still reports index 0, and this size check keeps the
            // listener from being called with no item.
            if (onItemPickListener != null && index < this.items.size()) {
                onItemPickListener.onItemPicked(index, this.items.get(index));
            }
        });
        // Bottom gravity with match-parent width makes the dialog span the screen along its lower
        // edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(Activity activity, String text, int pad) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, plus 0.5 truncates to 32.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setDividerVisible(boolean visible) {
        // Changes the wheel's current DividerConfig object; a later setDividerConfig replaces that
        // object and drops this setting.
        wheelView.getDividerConfig().setVisible(visible);
    }

    public void setCycleDisable(boolean cycleDisable) {
        wheelView.setCycleDisable(cycleDisable);
    }

    public void setSelectedIndex(int index) {
        // The wheel ignores indexes outside 0..items.size()-1 and keeps its previous selection.
        wheelView.setSelectedIndex(index);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /** Item text size in sp. */
    public void setTextSize(int size) {
        // The wheel converts sp to pixels itself, so plain sp values are passed through.
        wheelView.setTextSize(size);
    }

    /** Padding around the wheel in dp: left and right, top and bottom. */
    public void setContentPadding(int leftRight, int topBottom) {
        // Each value goes through dp, so 10 dp at density 2 becomes 20 pixels of padding.
        wheelView.setPadding(dp(leftRight), dp(topBottom), dp(leftRight), dp(topBottom));
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleTextSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setCancelTextSize(int size) {
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setSubmitTextSize(int size) {
        submitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setSubmitTextColor(int color) {
        submitView.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setTextColor(int color) {
        wheelView.setTextColor(color);
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        wheelView.setDividerConfig(config);
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}

package com.briverel.hubsanlib.commonwidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.briverel.hubsanlib.databinding.BarNormalBinding;

/**
 * The screens' title bar (layout bar_normal): a back button, a title and a bottom line.
 */
public class NormalTitleBar extends RelativeLayout {
    private final BarNormalBinding binding;

    public NormalTitleBar(Context context) {
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BarNormalBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** white: white bar with dark text; otherwise a dark bar with white text. */
    public void setNtbWhiteBg(boolean white) {
        binding.getRoot().setBackgroundColor(white ? Color.WHITE : Color.parseColor("#1F2A36"));
        binding.tvTitle.setTextColor(white ? Color.BLACK : Color.WHITE);
        binding.tvLeft.setTextColor(white ? Color.BLACK : Color.WHITE);
    }

    public void setTitleText(String text) {
        binding.tvTitle.setText(text);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        binding.rlBack.setOnClickListener(listener);
    }
}

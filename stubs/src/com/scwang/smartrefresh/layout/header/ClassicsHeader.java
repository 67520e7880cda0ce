// Stand-in for SmartRefreshLayout 1.x ClassicsHeader (not served): a centred vertical
// LinearLayout with the title line and the "last update" line, the latter showing the last update
// time in the chosen format; primary colour is the background, accent colour the text.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout {
    protected TextView mTitleText;
    protected TextView mLastUpdateText;
    protected DateFormat mLastUpdateFormat = new SimpleDateFormat("'Last update' M-d HH:mm", Locale.getDefault());
    private final Date lastUpdate = new Date();

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mTitleText = new TextView(context);
        mTitleText.setText("Pull down to refresh");
        mLastUpdateText = new TextView(context);
        addView(mTitleText);
        addView(mLastUpdateText);
        mLastUpdateText.setText(mLastUpdateFormat.format(lastUpdate));
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        mLastUpdateFormat = format;
        mLastUpdateText.setText(format.format(lastUpdate));
        return this;
    }

    public ClassicsHeader setPrimaryColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public ClassicsHeader setAccentColor(int color) {
        mTitleText.setTextColor(color);
        mLastUpdateText.setTextColor(color);
        return this;
    }
}

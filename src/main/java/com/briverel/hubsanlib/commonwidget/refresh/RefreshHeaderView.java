/*
 * Restyles the SmartRefreshLayout classic pull-to-refresh header. After construction,
 * getHeaderAlretraHome sets text sizes, one dark slate color, a transparent background and the
 * last-update time pattern, then returns the same instance so calls can be chained.
 */
package com.briverel.hubsanlib.commonwidget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * RefreshHeaderView用于刷新布局开始界面
 */
public class RefreshHeaderView extends ClassicsHeader {
    /**
     * This is the pattern handed to SimpleDateFormat. The Chinese prefix stays literal text
     * because only ASCII letters are pattern letters. The field is mutable and is read on each
     * style call.
     */
    public static String REFRESH_HEADER_UPDATE = "上次更新 " + TimeUtil.dateFormatYMDHM;
    private Context mContext;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * 刷新头部整体样式
     *
     * @return 返回刷新头部样式
     */
    public RefreshHeaderView getHeaderAlretraHome() {
        // dip2px already yields pixels, so the unit must be PX; using SP would scale the value
        // again.
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(16.0F));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12.0F));
        setTimeFormat(new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault()));
        setPrimaryColor(Color.parseColor("#00000000"));
        setAccentColor(Color.parseColor("#4f5d73"));
        mTitleText.setTextColor(Color.parseColor("#4f5d73"));
        mLastUpdateText.setTextColor(Color.parseColor("#4f5d73"));
        return this;
    }
}

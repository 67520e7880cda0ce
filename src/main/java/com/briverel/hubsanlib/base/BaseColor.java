/*
 * Shared colours as packed ARGB ints, parsed once when the class loads. The fields are not final,
 * so callers can reassign them.
 */
package com.briverel.hubsanlib.base;

import android.graphics.Color;

/**
 * The library's text and line colours.
 */
public class BaseColor {
    public static int color_title = Color.parseColor("#333333");
    public static int color_line = Color.parseColor("#DDDDDD");
    public static int color_weaken = Color.parseColor("#999999");
}

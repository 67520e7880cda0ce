package com.briverel.hubsanlib.commonutils;

/**
 * Date patterns for SimpleDateFormat.
 */
public class TimeUtil {
    public static String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
}

/*
 * Null or zero-length text counts as empty; a blank such as a single space does not.
 */
package com.alretra.saleafterrepairabroad.drone.utils;

/**
 * Text checks.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}

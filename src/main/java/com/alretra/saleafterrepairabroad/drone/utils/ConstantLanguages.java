/*
 * Holds string identifiers for the supported languages: a "default" marker plus two-letter codes
 * for English, Simplified Chinese, French, German, Japanese and Russian.
 */
package com.alretra.saleafterrepairabroad.drone.utils;

/**
 * describe: 支持的语言标识
 *
 */
public class ConstantLanguages {
    public static final String DEFAULT = "default";
    //英文
    public static final String ENGLISH = "en";
    //简体中文
    public static final String SIMPLIFIED_CHINESE = "zh";
    //法语
    public static final String FRANCE = "fr";
    //德语
    public static final String GERMAN = "de";
    //日本语
    public static final String JAPAN = "ja";
    //俄语
    public static final String RUSSIA = "ru";
}

/*
 * Stores and reads the signed-in user's profile, tokens and settings in the private "user"
 * SharedPreferences file, plus a language code in a separate "Language" file. Every "user" getter
 * uses "default" as the missing-value marker and runs DesUtil.decrypt with one shared key on any
 * other value, so values must have been written with DesUtil.encrypt and that key, as setPayType
 * does. getUserId also enforces a 30-day window on the stored LoginTime, and clearData ends a
 * session by removing the tokens and back-dating that time.
 */
package com.alretra.saleafterrepairabroad.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PreferencesUtil {

    /*
    * 清空用户数据
    * */
    public static void clearData(Activity context){
        // Mode 0 is Context.MODE_PRIVATE, the same file and mode every "user" accessor here opens.
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        // Putting null removes the key, so getUserId, getAccessoken and getRefreshToken then fall
        // back to "default"; other stored fields are left untouched.
        editor.putString("UserId", null);
        editor.putString("access_token", null);
        editor.putString("refresh_token", null);
        editor.putBoolean("IsCertify", false);
        // The parse uses the device's default locale and time zone, so the resulting millisecond
        // value differs between devices, but it is always far enough back to fail the 30-day check
        // in getUserId.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            editor.putLong("LoginTime", formatter.parse("2016-01-01").getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // commit writes to disk synchronously on the calling thread before returning.
        editor.commit();
    }

    /*
    * 获取id
    * */
    public static String getUserId(Context context){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        try {
            // The fallback is the same fixed early time clearData writes, so a missing LoginTime
            // is treated as an expired login.
            long loginTime = userInfo.getLong("LoginTime", formatter.parse("2016-01-01").getTime());
            long currentTime = System.currentTimeMillis();
            // The cast makes the product long: 30*24*60*60*1000 = 2,592,000,000 ms, which is above
            // Integer.MAX_VALUE (2,147,483,647) and would overflow as int arithmetic.
            long days = (long)30*24*60*60*1000;
            // For example, a login 31 days ago gives a difference of about 2,678,400,000 ms, which
            // exceeds the window, so "default" is returned even if a UserId is still stored.
            if ((currentTime - loginTime) > days){
                return "default";
            }
            String uuId = userInfo.getString("UserId", "default");
            // "default" is the unset marker and is returned as is; anything else is assumed to be
            // DES-encrypted text.
            if (!"default".equals(uuId)) {
                uuId = DesUtil.decrypt(uuId, "12344321");
            }
            return uuId;
        } catch (Exception e) {
            e.printStackTrace();
            return "default";
        }
    }

    /*
    * 获取经验值
    * */
    public static String getGrowthValue(Context context){
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        String growthValue = userInfo.getString("growthValue", "default");
        if (!"default".equals(growthValue)) {
            try {
                // If decryption throws, the still-encrypted stored string is returned; the getters
                // below follow the same pattern.
                growthValue = DesUtil.decrypt(growthValue, "12344321");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return growthValue;
    }

    /*
    * 获取是否plus会员
    * */
    public static String getIsPlus(Context context){
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        // The fallback here is "0", not "default", so an unset key still goes through decrypt. If
        // decrypt throws, "0" is returned as read.
        String isPlus = userInfo.getString("isPlus", "0");
        if (!"default".equals(isPlus)) {
            try {
                isPlus = DesUtil.decrypt(isPlus, "12344321");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isPlus;
    }

    /*
    * 获取令牌
    * */
    public static String getAccessoken(Context context){
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        String accessToken = userInfo.getString("access_token", "default");
        if (!"default".equals(accessToken)) {
            try {
                accessToken = DesUtil.decrypt(accessToken, "12344321");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return accessToken;
    }

    /*
    * 刷新令牌
    * */
    public static String getRefreshToken(Context context){
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        String refreshToken = userInfo.getString("refresh_token", "default");
        if (!"default".equals(refreshToken)) {
            try {
                refreshToken = DesUtil.decrypt(refreshToken, "12344321");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return refreshToken;
    }

    /*
    * 获取用户名
    * */
    public static String getUsername(Context context){
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        String username = userInfo.getString("username", "default");
        if (!"default".equals(username)) {
            try {
                username = DesUtil.decrypt(username, "12344321");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return username;
    }

    /*
    * 获取nickname
    * */
    public static String getNickname(Context context){
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        String nickname = userInfo.getString("nickname", "default");
        if (!"default".equals(nickname)) {
            try {
                nickname = DesUtil.decrypt(nickname, "12344321");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return nickname;
    }

    /*
    * 获取头像
    * */
    public static String getFace(Context context){
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        String face = userInfo.getString("face", "default");
        if (!"default".equals(face)) {
            try {
                face = DesUtil.decrypt(face, "12344321");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return face;
    }

    /*
    * 获取登录名
    * */
    public static String getLoginName(Context context){
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        String loginName = userInfo.getString("LoginName", "default");
        if (!"default".equals(loginName)) {
            try {
                loginName = DesUtil.decrypt(loginName, "12344321");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return loginName;
    }

    /**
     * Same decrypt-or-"default" scheme as the getters above, reading the "LoginPassword" key.
     */
    public static String getLoginPassword(Context context){
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        String loginPassword = userInfo.getString("LoginPassword", "default");
        if (!"default".equals(loginPassword)) {
            try {
                loginPassword = DesUtil.decrypt(loginPassword, "12344321");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return loginPassword;
    }

    /*
    * 获取RegId
    * */
    public static String getRegId(Context context){
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        String regId = userInfo.getString("regId", "default");
        if (!"default".equals(regId)) {
            try {
                regId = DesUtil.decrypt(regId, "12344321");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return regId;
    }

    /*
    * 获取充值方式
    * */
    public static String getPayType(Context context){
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        String payType = userInfo.getString("payType", "default");
        if (!"default".equals(payType)) {
            try {
                payType = DesUtil.decrypt(payType, "12344321");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return payType;
    }

    /*
    * 设置充值方式
    * */
    public static void setPayType(Context context, String payType){
        SharedPreferences userInfo = context.getSharedPreferences("user", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        // Encrypting with the same key as getPayType lets that getter recover the plain value.
        editor.putString("payType", DesUtil.encrypt(payType, "12344321"));
        editor.commit();
    }

    /*
    * 获取语言
    * */
    public static String getLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Language", 0);
        // Stored in plain text in its own "Language" file; "2" is returned when nothing has been
        // committed.
        return sharedPreferences.getString("language", "2");
    }

    /*
    * 设置语言
    * */
    public static void commitLanguage(Context context, String language){
        SharedPreferences sharedPreferences = context.getSharedPreferences("Language", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The code saved here is mapped to a Locale by getLocale.
        editor.putString("language", language);
        editor.commit();
    }

    public static Locale getLocale(Context context) {
        // The language code is translated into an index first and then into a Locale.
        String language = PreferencesUtil.getLanguage(context);
        int index = -1;
        // "0" maps to index 2, "1" to 0 and "2" to 1; any other code leaves index at -1.
        switch (language) {
            case "0":
                index = 2;
                break;
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
        }
        Locale locale;
        // Only index 1, which comes from code "2", gives English. For example, the unset default
        // "2" yields Locale.ENGLISH, while "0" or "1" yields Simplified Chinese.
        switch (index) {
            case 0:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 1:
                locale = Locale.ENGLISH;
                break;
            // Catches indexes 2 and -1, so unknown codes also resolve to Simplified Chinese.
            default:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
        }
        return locale;
    }
}

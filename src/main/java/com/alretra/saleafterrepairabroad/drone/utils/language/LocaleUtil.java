/*
 * Handles a user's language choice and device language changes by applying a locale through
 * AppLanguageUtils and restarting the app at WelcomeActivity in a cleared task. It also reads the
 * device locale from system resources and the first locale of a context's configuration. It also
 * flags the device languages for which English is forced.
 */
package com.alretra.saleafterrepairabroad.drone.utils.language;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.activity.other.WelcomeActivity;
import com.alretra.saleafterrepairabroad.drone.utils.ConstantLanguages;
import com.alretra.saleafterrepairabroad.drone.utils.Constants;
import com.alretra.saleafterrepairabroad.drone.utils.PreferenceUtils;

import java.util.Locale;

public class LocaleUtil {

    public static void changeAppLanguage(Activity activity, String language) {
        if (activity == null){ return; }
        Context appContext = activity.getApplicationContext();
        // DEFAULT applies English for right-to-left device languages, otherwise the device
        // language code, to the application context. An explicit choice is mapped to a language
        // code and applied to the activity, which is then recreated. Both paths end with a
        // restart.
        if(language.equals(ConstantLanguages.DEFAULT)){
            if(LocaleUtil.isContraryLanguage()) {
                AppLanguageUtils.changeAppLanguage(appContext, ConstantLanguages.ENGLISH);
            }else {
                AppLanguageUtils.changeAppLanguage(appContext, LocaleUtil.getSysLanguage().getLanguage());
            }
            restartApp(appContext);
        }else{
            // Only the language part of the mapped Locale is passed on, e.g. FRANCE gives "fr",
            // which AppLanguageUtils looks up again as a code.
            AppLanguageUtils.onChangeAppLanguage(getSettingLanguage(language).getLanguage(), activity);
            restartApp(appContext);
        }
    }

    public static void checkSysLanguageC(Context context, String sysLanguage) {
        if (context == null){ return; }
        Context appContext = context.getApplicationContext();
        // With nothing stored the fallback is "DEFAULT" and the method returns, so it never stores
        // the first value; it restarts only when a stored code differs from sysLanguage.
        String mSysLanguage = PreferenceUtils.getPrefString(context, Constants.SYS_LANGUAGE, "DEFAULT");
        if ("DEFAULT".equals(mSysLanguage) || sysLanguage.equals(mSysLanguage)) {
            return;
        }
        PreferenceUtils.setPrefString(context, Constants.SYS_LANGUAGE, sysLanguage);
        restartApp(appContext);
    }

    public static void restartApp(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK is needed to start an activity from an application context; CLEAR_TASK removes
        // the existing activities so every screen is rebuilt under the new locale.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static Locale getSettingLanguage(String language) {
        Locale locale;
        switch (language) {
            case ConstantLanguages.ENGLISH:
                locale = Locale.ENGLISH;
                break;
            case ConstantLanguages.SIMPLIFIED_CHINESE:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case ConstantLanguages.FRANCE:
                locale = Locale.FRANCE;
                break;
            case ConstantLanguages.GERMAN:
                locale = Locale.GERMAN;
                break;
            case ConstantLanguages.JAPAN:
                locale = Locale.JAPAN;
                break;
            case ConstantLanguages.RUSSIA:
                locale = new Locale(ConstantLanguages.RUSSIA);
                break;
            default:
                // Unrecognised codes give a Locale whose language is built from the DEFAULT
                // constant.
                locale = new Locale(ConstantLanguages.DEFAULT);
                break;
        }
        return locale;
    }


    public static Locale getCurrentLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale currentLocale = configuration.getLocales().get(0);
        LogX.e("language444:" + currentLocale.getLanguage());
        return currentLocale;
    }

    public static boolean needUpdateLocale(Context context, Locale locale) {
        // A null locale yields false; otherwise the locale is compared with the first locale of
        // the context's configuration, region included.
        return locale != null && !getCurrentLocale(context).equals(locale);
    }

    public static Locale getSysLanguage() {
        // System resources carry the device configuration, not the app's overridden one, so this
        // still returns the device locale after the app language has been changed.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static boolean isContraryLanguage() {
        String language = LocaleUtil.getSysLanguage().getLanguage();
        // Codes checked: iw (Hebrew's legacy code), ur, ar, fa and ug, all right-to-left
        // languages.
        return language.equals("iw") || language.equals("ur") || language.equals("ar") || language.equals("fa") || language.equals("ug");
    }

}

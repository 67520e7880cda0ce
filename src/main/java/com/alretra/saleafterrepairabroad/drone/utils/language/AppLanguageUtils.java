/*
 * Maps stored language codes to Locales and applies them to app resources in two ways:
 * changeAppLanguage changes an existing context's configuration, and attachBaseContext wraps a
 * base context with a new configuration on API 24 and above. Both read the code saved in
 * preferences through getAppLanguage. When that code is DEFAULT, the device language is used, but
 * English is forced when the device language is one of the right-to-left codes checked by
 * LocaleUtil.isContraryLanguage.
 */
package com.alretra.saleafterrepairabroad.drone.utils.language;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.drone.utils.ConstantLanguages;
import com.alretra.saleafterrepairabroad.drone.utils.Constants;
import com.alretra.saleafterrepairabroad.drone.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Locale;

public class AppLanguageUtils {
    /**
     * Supported codes; DEFAULT maps to English here, and updateResources swaps it for the device
     * locale or English when the stored code is DEFAULT.
     */
    private static HashMap<String, Locale> mAllLanguages = new HashMap<String, Locale>(7) {{
        put(ConstantLanguages.DEFAULT, Locale.ENGLISH);
        put(ConstantLanguages.SIMPLIFIED_CHINESE, Locale.SIMPLIFIED_CHINESE);
        put(ConstantLanguages.ENGLISH, Locale.ENGLISH);
        put(ConstantLanguages.JAPAN, Locale.JAPAN);
        put(ConstantLanguages.FRANCE, Locale.FRANCE);
        put(ConstantLanguages.GERMAN, Locale.GERMANY);
        put(ConstantLanguages.RUSSIA, new Locale(ConstantLanguages.RUSSIA));
    }};

    public static void onChangeAppLanguage(String appLanguage, Activity activity) {
        changeAppLanguage(activity, appLanguage);
        // Recreate rebuilds the activity so its views reload strings under the configuration just
        // set.
        activity.recreate();
    }

    public static void changeAppLanguage(Context context, String appLanguage) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale appLocale = getLocaleByLanguage(appLanguage);
        // The override checks the stored code, not the argument: with DEFAULT stored and a
        // right-to-left device language, English wins whatever appLanguage asks for.
        if (LocaleUtil.isContraryLanguage()) {
            if (getAppLanguage(context).equals(ConstantLanguages.DEFAULT)) {
                appLocale = Locale.ENGLISH;
            }
        }
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(appLocale);
        } else {
            configuration.locale = appLocale;
        }
        LogX.e("changeAppLanguage locale:" + appLocale.getLanguage());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static boolean isSupportLanguage(String language) {
        return mAllLanguages.containsKey(language);
    }

    public static String getSupportLanguage(String language) {
        // DEFAULT is excluded even though it is a map key, so it resolves to the device language
        // code, e.g. "ja" on a Japanese device.
        if (!language.equals(ConstantLanguages.DEFAULT) && isSupportLanguage(language)) {
            return language;
        }
        return LocaleUtil.getSysLanguage().getLanguage();
    }

    public static Locale getLocaleByLanguage(String language) {
        if (isSupportLanguage(language)) {
            return mAllLanguages.get(language);
        }
        // For an unknown code, the JVM default locale is kept with its region if its language
        // matches any supported locale; e.g. de_AT matches GERMANY by "de", and de_AT itself is
        // returned. Otherwise the device locale is used.
        Locale locale = Locale.getDefault();
        for (String key:mAllLanguages.keySet()) {
            if (TextUtils.equals(mAllLanguages.get(key).getLanguage(), locale.getLanguage())) {
                return locale;
            }
        }
        LogX.e("getSysLanguage:" + LocaleUtil.getSysLanguage());
        return LocaleUtil.getSysLanguage();
    }

    public static Context attachBaseContext(Context context) {
        String language = getAppLanguage(context);
        // From API 24 on, both branches return the context wrapped by updateResources; below that,
        // the context comes back unchanged.
        if (Build.VERSION.SDK_INT >= 24) {
            if (!language.equals(ConstantLanguages.DEFAULT)) {
                return updateResources(context, language);
            }
            context = updateResources(context, language);
        }
        return context;
    }


    private static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(language);
        Configuration configuration = resources.getConfiguration();
        if (getAppLanguage(context).equals(ConstantLanguages.DEFAULT)) {
            if (LocaleUtil.isContraryLanguage()) {
                locale = Locale.ENGLISH;
            } else {
                locale = LocaleUtil.getSysLanguage();
            }
        }
        configuration.setLocale(locale);
        // A one-entry LocaleList drops any further locales, so resource lookup uses only this one.
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    /**
     * Returns the stored app language code, e.g. "fr", or "default" when none is stored.
     */
    public static String getAppLanguage(Context context) {
        return PreferenceUtils.getPrefString(context, Constants.APP_SET_LANGUAGE, ConstantLanguages.DEFAULT);
    }
}

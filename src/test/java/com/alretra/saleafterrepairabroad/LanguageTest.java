/*
 * Checks the app's language switching under Robolectric: choosing French through LocaleUtil,
 * rebuilding a base context from the stored app language, and reacting to a changed system
 * language. Any restart is read from the application shadow's next started activity. Each read
 * takes that intent off the list, so a second read sees only a later start.
 */
package com.alretra.saleafterrepairabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alretra.saleafterrepairabroad.activity.other.WelcomeActivity;
import com.alretra.saleafterrepairabroad.drone.utils.ConstantLanguages;
import com.alretra.saleafterrepairabroad.drone.utils.Constants;
import com.alretra.saleafterrepairabroad.drone.utils.PreferenceUtils;
import com.alretra.saleafterrepairabroad.drone.utils.language.AppLanguageUtils;
import com.alretra.saleafterrepairabroad.drone.utils.language.LocaleUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void choosingFrenchSwitchesTheResourcesAndRestartsAtWelcome() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocaleUtil.changeAppLanguage(activity, ConstantLanguages.FRANCE);

        assertEquals("fr", LocaleUtil.getCurrentLocale(activity).getLanguage());
        // The restart goes to WelcomeActivity on a new, cleared task, so no activity built in the
        // old locale stays on the back stack.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void aRebuiltContextTakesTheStoredAppLanguage() {
        // Only the stored app language is set here, so it alone must give the locale of the
        // context that attachBaseContext returns.
        PreferenceUtils.setPrefString(app, Constants.APP_SET_LANGUAGE, "fr");
        assertEquals("fr", LocaleUtil.getCurrentLocale(AppLanguageUtils.attachBaseContext(app)).getLanguage());
    }

    @Test
    public void aChangedSystemLanguageRestartsOnceAndIsStored() {
        // With no system language stored yet, the first check must start no activity.
        LocaleUtil.checkSysLanguageC(app, "de");
        assertNull(shadowOf(app).getNextStartedActivity());
        // Once a different language, en, is stored, checking with de must restart at
        // WelcomeActivity and replace the stored value with de.
        PreferenceUtils.setPrefString(app, Constants.SYS_LANGUAGE, "en");
        LocaleUtil.checkSysLanguageC(app, "de");
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("de", PreferenceUtils.getPrefString(app, Constants.SYS_LANGUAGE, ""));
    }
}

/*
 * Checks PreferencesUtil over the "user" SharedPreferences file. It covers values stored encrypted
 * with DesUtil, a value that fails to decrypt being handed back as stored, and the user id
 * expiring thirty days after LoginTime or on clearData. Some tests write the raw file directly to
 * set up the state before calling the getter.
 */
package com.alretra.saleafterrepairabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.SharedPreferences;

import com.alretra.saleafterrepairabroad.utils.DesUtil;
import com.alretra.saleafterrepairabroad.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilTest {
    /**
     * One day in milliseconds, 24 x 60 x 60 x 1000 = 86,400,000. The 24L makes every product with
     * DAY long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SharedPreferences user = activity.getSharedPreferences("user", 0);

    @Test
    public void valuesAreStoredEncryptedAndReadBack() {
        PreferencesUtil.setPayType(activity, "card");
        // The raw string in the file must differ from the plain value, while the getter returns
        // the plain value.
        assertNotEquals("card", user.getString("payType", null));
        assertEquals("card", PreferencesUtil.getPayType(activity));
    }

    @Test
    public void aWrongKeyFailsAndTheGetterKeepsTheStoredText() {
        // The text is encrypted with one key, and decrypting it with the other key must throw.
        // Once stored under username, the getter returns that ciphertext unchanged instead of
        // failing.
        String stored = DesUtil.encrypt("4711", "87654321");
        assertThrows(Exception.class, () -> DesUtil.decrypt(stored, "12344321"));
        user.edit().putString("username", stored).commit();
        assertEquals(stored, PreferencesUtil.getUsername(activity));
    }

    @Test
    public void theUserIdLastsThirtyDaysFromLogIn() {
        // A login 29 days ago is inside the window and yields the decrypted id; at 31 days the
        // getter returns "default".
        user.edit().putString("UserId", DesUtil.encrypt("4711", "12344321"))
                .putLong("LoginTime", System.currentTimeMillis() - 29 * DAY).commit();
        assertEquals("4711", PreferencesUtil.getUserId(activity));
        user.edit().putLong("LoginTime", System.currentTimeMillis() - 31 * DAY).commit();
        assertEquals("default", PreferencesUtil.getUserId(activity));
        // A fresh login time is written first, so only clearData can explain the default that
        // follows.
        user.edit().putLong("LoginTime", System.currentTimeMillis()).commit();
        PreferencesUtil.clearData(activity);
        assertEquals("default", PreferencesUtil.getUserId(activity));
    }
}

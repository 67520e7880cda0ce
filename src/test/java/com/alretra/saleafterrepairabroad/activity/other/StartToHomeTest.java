/*
 * Drives the app from its launch intent through the splash screen to the home screen under
 * Robolectric, and checks the home tiles against the config that StubServerRule serves. The first
 * test runs WelcomeActivity twice: once waiting out its countdown on the paused main looper, and
 * once clicking skip. The second test only creates and destroys the splash with the application's
 * drone cleared. The third opens HomeActivity through openHome, which sets the Android ID the
 * screen shows, then waits until the config answer has been stored.
 */
package com.alretra.saleafterrepairabroad.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.alretra.saleafterrepairabroad.AlretraDroneApplication;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.StubServerRule;
import com.alretra.saleafterrepairabroad.activity.receiving.ReceivingGetNoActivity;
import com.alretra.saleafterrepairabroad.drone.utils.PreferenceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartToHomeTest {
    /**
     * Android ID that the third test expects to show the repair tile while config.json is as
     * served; another ID, or an emptied config, hides it.
     */
    private static final String PHONE = "a1b2c3d4e5f60718";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void splashOpensHomeAfterItsCountdownAndSkipOpensItAtOnce() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Confirms the launcher entry is WelcomeActivity, so the rest of the test starts the same
        // screen a user would.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // The main looper is paused, so right after setup the label still shows its first
        // countdown text and nothing has been started yet.
        assertEquals("1s  跳过>>", ((TextView) welcome.findViewById(R.id.tv_skip)).getText().toString());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Advancing the looper by 1000 ms runs the countdown's delayed work; from the 1s label,
        // one second is enough to start HomeActivity and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // A fresh instance is needed because the first is already finishing; clicking skip must
        // start HomeActivity with no looper time passing.
        WelcomeActivity skipped = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        skipped.findViewById(R.id.tv_skip).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void withoutTheAppsDroneTheSplashOpensAndCloses() {
        ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).drone = null;
        // Passes as long as setup and destroy throw nothing while drone is null; there is no
        // assertion.
        Robolectric.buildActivity(WelcomeActivity.class).setup().destroy();
    }

    @Test
    public void repairTileShowsOnlyWhenTheConfigListsThisPhone() throws Exception {
        HomeActivity home = openHome(PHONE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_other).getVisibility());
        assertEquals("code:" + PHONE, ((TextView) home.findViewById(R.id.code)).getText().toString());
        assertEquals("After-Sales Repair  V1.0", ((TextView) home.findViewById(R.id.appVersion)).getText().toString());
        // Each pair is a tile id and the int extra "type" it must put on the intent to
        // ReceivingGetNoActivity: 2, 6, 3 and 4.
        int[][] tiles = {{R.id.rl_assessment, 2}, {R.id.rl_receive, 6}, {R.id.rl_repair, 3}, {R.id.rl_deliverGoods, 4}};
        for (int[] tile : tiles) {
            home.findViewById(tile[0]).performClick();
            Intent scan = shadowOf(home).getNextStartedActivity();
            assertEquals(ReceivingGetNoActivity.class.getName(), scan.getComponent().getClassName());
            assertEquals(tile[1], scan.getIntExtra("type", 0));
        }
        home.findViewById(R.id.rl_other).performClick();
        assertEquals(MaintenanceEquipmentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        assertEquals(View.GONE, openHome("0f0e0d0c0b0a0908").findViewById(R.id.rl_other).getVisibility());

        // An empty JSON object as config hides the tile even for the listed phone, so visibility
        // needs both the ID and the config entry.
        Files.write(stub.data("config.json"), "{}".getBytes());
        assertEquals(View.GONE, openHome(PHONE).findViewById(R.id.rl_other).getVisibility());
    }

    private HomeActivity openHome(String androidId) throws Exception {
        // Set before the activity is built so that setup already sees this ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // Clearing the stored text makes the loop below wait for a fresh answer instead of
        // returning on one left by an earlier call.
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "SERVICE_CONFIG_TEXT", null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the config answer is stored first, then the tile is set on the main thread
        for (int i = 0; i < 500 && PreferenceUtils.getPrefString(home, "SERVICE_CONFIG_TEXT", null) == null; i++) {
            // Up to 500 rounds of 10 ms, about five seconds, idling the looper each round; if no
            // text arrives the loop just ends and the assertions decide.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs the tile update that is posted after the stored text appeared.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }
}

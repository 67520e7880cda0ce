/*
 * Runs MaintenanceEquipmentActivity under Robolectric with ShadowDroneUsbManager installed and
 * StubServerRule answering HTTP requests, and checks what the screen shows and what it changes.
 * Most tests first build a DroneLink for a serial number, then open the screen. The link's drone
 * object records the messages it receives and exposes its flight-log and burn-in state. Answers
 * reach the UI from other threads, so waitFor drains the main looper repeatedly until a condition
 * holds or ten seconds pass. Server-side effects are checked by reading drones.json back from the
 * rule's data folder.
 */
package com.alretra.saleafterrepairabroad.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.MAVLink.common.msg_serial_control;
import com.alretra.saleafterrepairabroad.AlretraDroneApplication;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.StubServerRule;
import com.alretra.saleafterrepairabroad.drone.view.CommonDialog;
import com.alretra.saleafterrepairabroad.drone.DroneLink;
import com.alretra.stub.drone.DroneStandIn;
import com.alretra.stub.drone.ShadowDroneUsbManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The repair screen as Home opens it, with the drone stand-in on the app's USB link and the server stand-in up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDroneUsbManager.class)
public class MaintenanceEquipmentActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();
    /**
     * Set by open and closed in unplug; a test may replace it mid-run to plug in a different
     * aircraft.
     */
    private DroneLink link;
    private DroneStandIn drone;
    private MaintenanceEquipmentActivity screen;

    /** Plugs the stand-in in, starts the app's USB service as the welcome screen does, and opens the screen. */
    private void open(String serial) throws Exception {
        // The link is built before the activity, so the connection is already in place when the
        // screen is created and resumed.
        link = new DroneLink(serial);
        drone = link.drone;
        screen = Robolectric.buildActivity(MaintenanceEquipmentActivity.class).setup().get();
    }

    @After
    public void unplug() {
        // Null for tests that never call open, such as the no-drone cases.
        if (link != null) link.close();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * idle() runs only tasks already queued on the main looper and does not wait for HTTP replies,
     * which is why later checks go through waitFor.
     */
    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only presses the right-hand button and does not idle, so callers follow it with waitFor for
     * the server round trip.
     */
    private void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        dialog.findViewById(R.id.rightButton).performClick();
    }

    /**
     * Idles before each check so posted UI updates land first, then sleeps 20 ms; on timeout the
     * failure message names the wait and the latest toast to help locate the step.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            Thread.sleep(20);
        }
    }

    /**
     * Reads the file as it is now on disk, so it reflects any change the server made after an
     * unbind request.
     */
    private JsonObject storedDrone(int index) throws Exception {
        return JsonParser.parseString(Files.readString(server.data("drones.json")))
                .getAsJsonObject().getAsJsonArray("drones").get(index).getAsJsonObject();
    }

    @Test
    public void linkStatusFollowsTheHeartbeatsAndTheSerialIsAskedForEveryFewHeartbeats() throws Exception {
        open("AC100SN0001");
        waitFor("both linked", () -> text(R.id.airConnectStatus).equals("Connected")
                && text(R.id.controlConnectStatus).equals("Connected"));
        // The wait needs at least two serial-control messages, then checks that the first carries
        // flags 2 and sysid 67 and was recorded as TYPE_RELAY.
        waitFor("two serial requests", () -> drone.received(msg_serial_control.class).size() >= 2);
        msg_serial_control request = drone.received(msg_serial_control.class).get(0);
        assertEquals(2, request.flags);
        assertEquals(67, request.sysid);
        assertEquals(DroneStandIn.TYPE_RELAY, drone.received.stream()
                .filter(r -> r.message == request).findFirst().get().type);

        // After the drone stops sending, both statuses must fall back to "Not connected".
        drone.stop();
        waitFor("both not linked", () -> text(R.id.airConnectStatus).equals("Not connected")
                && text(R.id.controlConnectStatus).equals("Not connected"));
    }

    @Test
    public void theSerialNumberBringsTheAccountAndRemoteFromTheServer() throws Exception {
        open("AC100SN0001");
        waitFor("account and remote", () -> text(R.id.tvLinkedAccount).equals("Linked account: pilot@example.com")
                && text(R.id.tvRemoteSN).equals("Remote SN: RC200SN0042"));
        assertEquals("Aircraft SN: AC100SN0001", text(R.id.tvDroneSNNo));
    }

    @Test
    public void anUnknownSerialNumberIsNotAssociatedAndNotBound() throws Exception {
        open("XX999UNKNOWN");
        waitFor("not associated", () -> text(R.id.tvLinkedAccount).equals("Linked account: Not associated")
                && text(R.id.tvRemoteSN).equals("Remote SN: Not bound"));
        // The default texts alone do not prove a lookup happened, so the server log must show the
        // getDroneBySn request.
        assertTrue(server.server.log.contains("POST /index/api/getDroneBySn"));
    }

    @Test
    public void unbindingTheAccountAndTheRemoteChangesTheServerData() throws Exception {
        open("AC100SN0001");
        waitFor("account shown", () -> text(R.id.tvLinkedAccount).endsWith("pilot@example.com"));

        // Each unbind goes through a confirmation dialog; afterwards the stored email becomes an
        // empty string and the "remote" key is removed altogether.
        click(R.id.btnUnlinkAccount);
        confirmDialog();
        waitFor("account unbound", () -> text(R.id.tvLinkedAccount).equals("Linked account: Not associated"));
        assertEquals("Aircraft unbound from pilot@example.com", ShadowToast.getTextOfLatestToast());
        assertEquals("", storedDrone(0).get("email").getAsString());

        click(R.id.btnUnbindRemote);
        confirmDialog();
        waitFor("remote unbound", () -> text(R.id.tvRemoteSN).equals("Remote SN: Not bound"));
        assertEquals("Remote controller RC200SN0042 unbound", ShadowToast.getTextOfLatestToast());
        assertFalse(storedDrone(0).has("remote"));
    }

    @Test
    public void withNothingBoundTheUnbindButtonsSaySo() throws Exception {
        // Waiting for airConnectStatus as well ensures the link is up, so the toasts come from the
        // empty record and not from a missing aircraft.
        open("AC100SN0002");
        waitFor("record shown", () -> text(R.id.tvLinkedAccount).equals("Linked account: Not associated")
                && text(R.id.airConnectStatus).equals("Connected"));
        click(R.id.btnUnlinkAccount);
        assertEquals("Not associated", ShadowToast.getTextOfLatestToast());
        click(R.id.btnUnbindRemote);
        assertEquals("Not bound", ShadowToast.getTextOfLatestToast());
        // With nothing bound, neither button may send a request to the drone endpoint.
        assertFalse(server.server.log.contains("POST /index/api/drone"));
    }

    @Test
    public void anotherAircraftWithNoRecordLeavesNothingToUnbind() throws Exception {
        open("AC100SN0001");
        waitFor("account shown", () -> text(R.id.tvLinkedAccount).endsWith("pilot@example.com"));
        // Swapping links mid-test must replace the shown serial and clear the previous aircraft's
        // account, so nothing remains to unbind.
        link.close();
        link = new DroneLink("XX999UNKNOWN");
        waitFor("new aircraft", () -> text(R.id.tvDroneSNNo).endsWith("XX999UNKNOWN")
                && text(R.id.tvLinkedAccount).equals("Linked account: Not associated"));
        click(R.id.btnUnlinkAccount);
        assertEquals("Not associated", ShadowToast.getTextOfLatestToast());
        click(R.id.btnUnbindRemote);
        assertEquals("Not bound", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logEraseAndBurnInClearingShowTheDronesProgressAndResults() throws Exception {
        open("AC100SN0001");
        // The burn-in report is read from the drone when the screen opens and must finish with
        // 7200 before the buttons are exercised.
        waitFor("burn-in report", () -> text(R.id.tvBurninTestInfoResult).contains("burn-in test complete")
                && text(R.id.tvBurninTestInfoResult).endsWith("7200"));
        // Keeps every text tvLogEraseStatus takes, so the short-lived "please wait" state can be
        // checked after it has been replaced.
        List<String> eraseStates = new CopyOnWriteArrayList<>();
        ((TextView) screen.findViewById(R.id.tvLogEraseStatus)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                eraseStates.add(s.toString());
            }
        });

        // The first recorded state must end in "please wait", the last in "cleared", and the
        // drone's flight-log count must drop to 0.
        click(R.id.btnLogErase);
        waitFor("log erased", () -> text(R.id.tvLogEraseStatus).endsWith("cleared"));
        assertTrue(eraseStates.get(0).endsWith("please wait"));
        assertEquals(0, drone.flightLogEntries);

        // Clearing burn-in must report "written", reset the report to "No burn-in test" and leave
        // the drone's burnInDone false.
        click(R.id.btnBurninTestInfoAgain);
        waitFor("burn-in cleared", () -> text(R.id.tvBurninTestInfoAgainResult).endsWith("written")
                && text(R.id.tvBurninTestInfoResult).equals("No burn-in test"));
        assertFalse(drone.burnInDone);
    }

    @Test
    public void withNoDroneLinkedTheButtonsAskForTheAircraft() {
        // No DroneLink exists here, so each button must answer with the "Connect the aircraft
        // first" toast.
        screen = Robolectric.buildActivity(MaintenanceEquipmentActivity.class).setup().get();
        click(R.id.btnLogErase);
        assertEquals("Connect the aircraft first", ShadowToast.getTextOfLatestToast());
        click(R.id.btnUnlinkAccount);
        assertEquals("Connect the aircraft first", ShadowToast.getTextOfLatestToast());
        assertEquals("Not connected", text(R.id.airConnectStatus));
    }

    @Test
    public void withoutTheAppsDroneTheScreenOpensAndCloses() {
        ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).drone = null;
        Robolectric.buildActivity(MaintenanceEquipmentActivity.class).setup().destroy();
    }
}

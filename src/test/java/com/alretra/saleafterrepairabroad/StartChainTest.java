/*
 * Follows the app's USB start chain under Robolectric. The AlretraUSBServices service is built by
 * hand and registered as the bound service, the app's USB client starts it, and each
 * ALRETRA_USB_CONNECTED_STATUS event is collected in status. The three tests cover the state with
 * nothing plugged in, an open asked for before the service connects, and a DroneStandIn plugged in
 * and out twice through the attach intent.
 */
package com.alretra.saleafterrepairabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alretra.saleafterrepairabroad.activity.other.HomeActivity;
import com.alretra.saleafterrepairabroad.drone.DroneLink;
import com.alretra.saleafterrepairabroad.drone.activity.Alretra2AoAActivity;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.ConnectStatus;
import com.alretra.stub.drone.DroneStandIn;
import com.alretra.stub.drone.ShadowDroneUsbManager;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    /**
     * The application under test is cast so that its drone and USB client fields can be reached.
     */
    private final AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
    /**
     * First argument of each connected-status event, in arrival order; with no accessory the tests
     * expect it to hold -1.
     */
    private final List<Object> status = new ArrayList<>();

    /** Starts the USB service as the welcome screen does, with no accessory attached, and waits for its answer. */
    private AlretraUSBServices startWithNoDrone() throws Exception {
        // The listener is added before the service starts, so the first status cannot be missed.
        app.drone.events.addDroneListener((event, drone, obj) -> {
            if (event == DroneEventsType.ALRETRA_USB_CONNECTED_STATUS) status.add(obj[0]);
        });
        AlretraUSBServices service = Robolectric.buildService(AlretraUSBServices.class).create().get();
        // Routes binding of that component to the hand-built service's binder, so the client's
        // bindService connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AlretraUSBServices.class), service.onBind(new Intent()));
        app.mAlretraUSBClient.startService();
        // waitFor polls until exactly one status has come. The service is returned so that a test
        // can destroy it.
        DroneLink.waitFor("the first open", () -> status.size() == 1);
        return service;
    }

    @Test
    public void usbServiceBindsAndReportsTheLinkClosedWithNoAccessory() throws Exception {
        startWithNoDrone();
        // Idling lets work posted after the status event finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // the failed open leaves the link stopped, so the next attach opens it again
        assertTrue(ConnectStatus.mIsStoped);
        assertEquals(List.of(-1), status);
        assertFalse(app.drone.airConnectionStatus.isUSBConnect());
        // The client must hold exactly one bound connection.
        assertTrue(shadowOf(app).getBoundServiceConnections().size() == 1);
    }

    @Test
    public void anOpenAskedBeforeTheServiceConnectsIsSentWhenItConnects() throws Exception {
        // The open is asked for before startWithNoDrone binds the service, and still exactly one
        // status, -1, is recorded.
        app.mAlretraUSBClient.opneConnectedUSB();
        startWithNoDrone();
        assertEquals(List.of(-1), status);
    }

    @Test
    @Config(shadows = ShadowDroneUsbManager.class)
    public void aDronePluggedInLaterOrAgainLinksThroughTheAttachIntent() throws Exception {
        AlretraUSBServices service = startWithNoDrone();
        // Setting up HomeActivity asks for its own open, which adds a second status.
        Robolectric.buildActivity(HomeActivity.class).setup();
        DroneLink.waitFor("Home's open", () -> status.size() == 2);

        DroneStandIn drone = new DroneStandIn("AC100SN0001", 100);
        try {
            // Two plug cycles check that the link can be made again after an unplug, starting each
            // cycle from a stopped link.
            for (int plug = 0; plug < 2; plug++) {
                ShadowDroneUsbManager.attach(drone);
                // The attach intent carries the accessory in EXTRA_ACCESSORY, as the platform's
                // attach broadcast does.
                Robolectric.buildActivity(Alretra2AoAActivity.class, new Intent(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)
                        .putExtra(UsbManager.EXTRA_ACCESSORY, drone.accessory)).setup();
                DroneLink.waitFor("the link", () -> app.drone.airConnectionStatus.isAirConnection());
                ShadowDroneUsbManager.detach();
                // An unplug must leave ConnectStatus stopped and the air connection down before
                // the next cycle starts.
                DroneLink.waitFor("the unplug", () -> ConnectStatus.mIsStoped && !app.drone.airConnectionStatus.isAirConnection());
            }
        } finally {
            drone.close();
            service.onDestroy();
        }
    }
}

package com.alretra.saleafterrepairabroad.drone;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alretra.saleafterrepairabroad.AlretraDroneApplication;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.stub.drone.DroneStandIn;
import com.alretra.stub.drone.ShadowDroneUsbManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The drone stand-in plugged in and linked through the app's own path, as the welcome screen
 * starts it: UsbManager, AlretraUSBServices, DataEngine, USBHelper. Needs
 * {@code @Config(shadows = ShadowDroneUsbManager.class)}.
 */
public final class DroneLink implements AutoCloseable {
    public final DroneStandIn drone;
    public final AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
    private final AlretraUSBServices service;

    DroneLink() throws InterruptedException {
        this("AC100SN0001");
    }

    public DroneLink(String serial) throws InterruptedException {
        drone = new DroneStandIn(serial, 100);
        ShadowDroneUsbManager.attach(drone);
        service = Robolectric.buildService(AlretraUSBServices.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AlretraUSBServices.class), service.onBind(new Intent()));
        app.mAlretraUSBClient.startService();
        // the aircraft's heartbeat has come back over the link: its reader and writer are both set up
        waitFor("USB link", () -> app.drone.airConnectionStatus.isAirConnection());
    }

    @Override
    public void close() {
        ShadowDroneUsbManager.detach();
        service.onDestroy();
    }

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(10);
        }
    }
}

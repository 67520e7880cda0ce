package com.alretra.saleafterrepairabroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.ConnectStatus;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void usbServiceBindsAndReportsTheLinkClosedWithNoAccessory() throws Exception {
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        List<Object> status = new ArrayList<>();
        app.drone.events.addDroneListener((event, drone, obj) -> {
            if (event == DroneEventsType.ALRETRA_USB_CONNECTED_STATUS) status.add(obj[0]);
        });
        AlretraUSBServices service = Robolectric.buildService(AlretraUSBServices.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AlretraUSBServices.class), service.onBind(new Intent()));

        app.mAlretraUSBClient.startService();
        for (int i = 0; i < 50 && status.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(ConnectStatus.mIsStoped);
        assertEquals(List.of(-1), status);
        assertFalse(app.drone.airConnectionStatus.isUSBConnect());
        assertTrue(shadowOf(app).getBoundServiceConnections().size() == 1);
    }
}

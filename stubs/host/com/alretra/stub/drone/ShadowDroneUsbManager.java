// Stand-in for the phone's USB accessory service (android.hardware.usb.UsbManager) under
// Robolectric: reports the drone stand-in as the one attached accessory, with permission granted,
// and opens it as the stand-in's end of a socket pair. Used by tests through @Config(shadows=...).
package com.alretra.stub.drone;

import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbManager;

import java.io.IOException;

@Implements(UsbManager.class)
public class ShadowDroneUsbManager extends ShadowUsbManager {
    private static volatile DroneStandIn attached;

    public static void attach(DroneStandIn drone) {
        attached = drone;
    }

    public static void detach() {
        attached = null;
    }

    @Implementation
    @Override
    protected UsbAccessory[] getAccessoryList() {
        DroneStandIn drone = attached;
        return drone == null ? null : new UsbAccessory[]{drone.accessory};
    }

    @Implementation
    @Override
    protected boolean hasPermission(UsbAccessory accessory) {
        DroneStandIn drone = attached;
        return drone != null && drone.accessory == accessory;
    }

    @Implementation
    @Override
    protected ParcelFileDescriptor openAccessory(UsbAccessory accessory) {
        DroneStandIn drone = attached;
        if (drone == null || drone.accessory != accessory) {
            return null;
        }
        try {
            return drone.open();
        } catch (IOException e) {
            return null;
        }
    }
}

// Stand-in for the phone's USB accessory service (android.hardware.usb.UsbManager) under
// Robolectric: reports the drone stand-in as the one attached accessory, with permission granted,
// and opens it as the stand-in's end of a socket pair. Used by tests through @Config(shadows=...).
package com.alretra.stub.drone;

import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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

    /** Unplugs the stand-in: the system's ACCESSORY_DETACHED broadcast goes out (call on the main thread), then the link closes. */
    public static void detach() {
        DroneStandIn drone = attached;
        attached = null;
        if (drone != null) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_DETACHED)
                    .putExtra(UsbManager.EXTRA_ACCESSORY, drone.accessory));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            drone.close();
        }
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

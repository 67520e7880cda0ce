/*
 * Delivers drone events to the registered listeners, always on the main thread. notifyDroneEvent
 * runs the listeners at once when it is called on the main looper; otherwise it posts itself to a
 * main-looper Handler and runs there. Listeners are kept without duplicates in a copy-on-write
 * list, so adding or removing one during delivery leaves the loop in progress undisturbed.
 */
package com.bridalor.drone;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each drone event to every listener, on the main thread.
 */
public class DroneEvents {
    private final AlretraDrone drone;
    private final CopyOnWriteArrayList<AlretraDroneInterfaces.OnDroneListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DroneEvents(AlretraDrone drone) {
        this.drone = drone;
    }

    public void addDroneListener(AlretraDroneInterfaces.OnDroneListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeDroneListener(AlretraDroneInterfaces.OnDroneListener listener) {
        listeners.remove(listener);
    }

    public void notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType event, Object... obj) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (AlretraDroneInterfaces.OnDroneListener listener : listeners) {
                listener.onDroneEvent(event, drone, obj);
            }
        } else {
            // Only the event and its arguments are captured here. The listener list is read when
            // the posted call runs, so a listener added in between also gets this event.
            handler.post(() -> notifyDroneEvent(event, obj));
        }
    }
}

package com.bridalor.application;

import com.bridalor.drone.AlretraDrone;

/**
 * The application that owns the drone: every screen reaches the aircraft through drone.
 */
public class AlretraHandleMessageApp extends AlretraApplication {
    public AlretraDrone drone;

    @Override
    public void onCreate() {
        super.onCreate();
        drone = new AlretraDrone(this);
    }
}

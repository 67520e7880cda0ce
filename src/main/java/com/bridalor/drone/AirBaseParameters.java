package com.bridalor.drone;

/**
 * What the app knows of the aircraft's settings.
 */
public class AirBaseParameters {
    public String airSelectMode = "";
    /** The aircraft's activation serial number, as it last reported it. */
    public String activationSN = "";
    /** True while the aircraft asks the firmware sender to pause. */
    public volatile boolean firmwareStreamOff = false;
    public boolean isDetectioning = false;
    private int ytSpeedValue = 0;

    public int getYtSpeedValue() {
        return ytSpeedValue;
    }
}

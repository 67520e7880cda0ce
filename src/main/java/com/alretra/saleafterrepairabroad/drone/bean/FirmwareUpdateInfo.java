/*
 * Tracks one firmware update as a variable tied to an AlretraDrone: an integer firmware ID, a
 * float progress value and a float finish marker. All three start at 0.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class FirmwareUpdateInfo extends AlretraDroneVariable {
    private int firmwareID = 0;
    private float process = 0;

    private float isFinish = 0.0f;

    public FirmwareUpdateInfo(AlretraDrone drone) {
        super(drone);
    }

    public int getFirmwareID() {
        return firmwareID;
    }

    public void setFirmwareID(int firmwareID) {
        this.firmwareID = firmwareID;
    }

    public float getProcess() {
        return process;
    }

    public void setProcess(float process) {
        this.process = process;
    }

    public float getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(float isFinish) {
        this.isFinish = isFinish;
    }

    @Override
    public String toString() {
        // The (int) casts drop the fraction. For example, a process of 42.9 prints as 42 and an
        // isFinish of 0.5 prints as 0.
        return "{" +
                "firmwareID=" + firmwareID +
                ", process=" + (int) process +
                ", isFinish=" + (int) isFinish +
                '}';
    }
}

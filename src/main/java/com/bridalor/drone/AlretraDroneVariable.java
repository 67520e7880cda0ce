package com.bridalor.drone;

/**
 * Base of the values that belong to one aircraft.
 */
public class AlretraDroneVariable {
    protected AlretraDrone drone;

    public AlretraDroneVariable() {
    }

    public AlretraDroneVariable(AlretraDrone drone) {
        this.drone = drone;
    }
}

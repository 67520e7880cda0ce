package com.bridalor.drone.bean;

/**
 * The codes of the activation (msg_serial_control flags), ToF calibration and gimbal calibration
 * commands.
 */
public class CommonActivation {

    /** msg_serial_control.flags of an activation request. */
    public enum activationMsg {
        HBS_ACTIVATION_STATUS_GET(1),
        HBS_ACTIVATION_SERIALNUM_GET(2),
        HBS_ACTIVATION_CODE_SET(3);

        private final int value;

        activationMsg(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** msg_command_long.command of the ToF calibration. */
    public enum TofCaliCmd {
        MAV_CMD_TOF_CALI(31010);

        private final int value;

        TofCaliCmd(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** msg_command_long.target_system of the ToF calibration. */
    public enum TofCaliType {
        TOF_CALI_CROSSTALK(1),
        TOF_CALI_PHASE(2),
        TOF_CALI_QUERY(3);

        private final int value;

        TofCaliType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** msg_command_long.command of the gimbal calibrations. */
    public enum YunTaiCaliCmd {
        MAV_CMD_YUNTAI_HALL(31020),
        MAV_CMD_YUNTAI_MOTOR(31021),
        MAV_CMD_YUNTAI_TRIAXIAL(31022),
        MAV_CMD_YUNTAI_GYRO(31023),
        MAV_CMD_YUNTAI_ACC(31024);

        private final int value;

        YunTaiCaliCmd(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}

// Stand-in for the MAVLink Java library (common dialect, SERVO_OUTPUT_RAW id 36): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_servo_output_raw extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SERVO_OUTPUT_RAW = 36;
    public static final int MAVLINK_MSG_LENGTH = 21;
    public static final int MAVLINK_CRC_EXTRA = 222;

    public long time_usec;
    public int servo1_raw;
    public int servo2_raw;
    public int servo3_raw;
    public int servo4_raw;
    public int servo7_raw;
    public int servo8_raw;

    public msg_servo_output_raw() {
        super(MAVLINK_MSG_ID_SERVO_OUTPUT_RAW, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putUnsignedInt(time_usec);
        p.putUnsignedShort(servo1_raw);
        p.putUnsignedShort(servo2_raw);
        p.putUnsignedShort(servo3_raw);
        p.putUnsignedShort(servo4_raw);
        p.skip(4); // servo5_raw, servo6_raw: unused here
        p.putUnsignedShort(servo7_raw);
        p.putUnsignedShort(servo8_raw);
        p.skip(1); // port: unused here
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        time_usec = p.getUnsignedInt();
        servo1_raw = p.getUnsignedShort();
        servo2_raw = p.getUnsignedShort();
        servo3_raw = p.getUnsignedShort();
        servo4_raw = p.getUnsignedShort();
        p.skip(4); // servo5_raw, servo6_raw: unused here
        servo7_raw = p.getUnsignedShort();
        servo8_raw = p.getUnsignedShort();
        p.skip(1); // port: unused here
    }
}

// Stand-in for the MAVLink Java library (common dialect, CONTROL_SYSTEM_STATE id 146): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_control_system_state extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE = 146;
    public static final int MAVLINK_MSG_LENGTH = 100;
    public static final int MAVLINK_CRC_EXTRA = 103;

    public float x_acc;
    public float y_acc;
    public float z_acc;
    public float x_vel;
    public float y_vel;
    public float z_vel;
    public float x_pos;
    public float y_pos;
    public float z_pos;

    public msg_control_system_state() {
        super(MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.skip(8); // time_usec: unused here
        p.putFloat(x_acc);
        p.putFloat(y_acc);
        p.putFloat(z_acc);
        p.putFloat(x_vel);
        p.putFloat(y_vel);
        p.putFloat(z_vel);
        p.putFloat(x_pos);
        p.putFloat(y_pos);
        p.putFloat(z_pos);
        p.skip(56); // airspeed, vel_variance, pos_variance, q, roll_rate, pitch_rate, yaw_rate: unused here
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.skip(8); // time_usec: unused here
        x_acc = p.getFloat();
        y_acc = p.getFloat();
        z_acc = p.getFloat();
        x_vel = p.getFloat();
        y_vel = p.getFloat();
        z_vel = p.getFloat();
        x_pos = p.getFloat();
        y_pos = p.getFloat();
        z_pos = p.getFloat();
        p.skip(56); // airspeed, vel_variance, pos_variance, q, roll_rate, pitch_rate, yaw_rate: unused here
    }
}

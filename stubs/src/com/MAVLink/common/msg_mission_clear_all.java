// Stand-in for the MAVLink Java library (common dialect, MISSION_CLEAR_ALL id 45): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_mission_clear_all extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_MISSION_CLEAR_ALL = 45;
    public static final int MAVLINK_MSG_LENGTH = 2;
    public static final int MAVLINK_CRC_EXTRA = 232;

    public short target_system;
    public short target_component;

    public msg_mission_clear_all() {
        super(MAVLINK_MSG_ID_MISSION_CLEAR_ALL, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putUnsignedByte(target_system);
        p.putUnsignedByte(target_component);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        target_system = p.getUnsignedByte();
        target_component = p.getUnsignedByte();
    }
}

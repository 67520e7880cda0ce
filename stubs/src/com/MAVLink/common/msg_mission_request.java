// Stand-in for the MAVLink Java library (common dialect, MISSION_REQUEST id 40): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_mission_request extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_MISSION_REQUEST = 40;
    public static final int MAVLINK_MSG_LENGTH = 4;
    public static final int MAVLINK_CRC_EXTRA = 230;

    public int seq;
    public short target_system;

    public msg_mission_request() {
        super(MAVLINK_MSG_ID_MISSION_REQUEST, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putUnsignedShort(seq);
        p.putUnsignedByte(target_system);
        p.skip(1); // target_component: unused here
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        seq = p.getUnsignedShort();
        target_system = p.getUnsignedByte();
        p.skip(1); // target_component: unused here
    }
}

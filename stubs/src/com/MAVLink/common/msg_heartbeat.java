// Stand-in for the MAVLink Java library (common dialect, HEARTBEAT id 0): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_heartbeat extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_HEARTBEAT = 0;
    public static final int MAVLINK_MSG_LENGTH = 9;
    public static final int MAVLINK_CRC_EXTRA = 50;

    public long custom_mode;
    public short type;
    public short autopilot;
    public short base_mode;
    public short system_status;
    public short mavlink_version;

    public msg_heartbeat() {
        super(MAVLINK_MSG_ID_HEARTBEAT, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putUnsignedInt(custom_mode);
        p.putUnsignedByte(type);
        p.putUnsignedByte(autopilot);
        p.putUnsignedByte(base_mode);
        p.putUnsignedByte(system_status);
        p.putUnsignedByte(mavlink_version);
    }

    /**
     * Reads from the payload's current index without resetting it, while the MAVLink library's
     * unpack calls resetIndex first, so here the caller must rewind.
     */
    @Override
    public void unpack(MAVLinkPayload p) {
        custom_mode = p.getUnsignedInt();
        type = p.getUnsignedByte();
        autopilot = p.getUnsignedByte();
        base_mode = p.getUnsignedByte();
        system_status = p.getUnsignedByte();
        mavlink_version = p.getUnsignedByte();
    }
}

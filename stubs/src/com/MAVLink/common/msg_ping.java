// Stand-in for the MAVLink Java library (common dialect, PING id 4): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_ping extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_PING = 4;
    public static final int MAVLINK_MSG_LENGTH = 14;
    public static final int MAVLINK_CRC_EXTRA = 237;

    public long time_usec;
    public long seq;
    public short target_system;
    public short target_component;

    public msg_ping() {
        super(MAVLINK_MSG_ID_PING, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putLong(time_usec);
        p.putUnsignedInt(seq);
        p.putUnsignedByte(target_system);
        p.putUnsignedByte(target_component);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        time_usec = p.getLong();
        seq = p.getUnsignedInt();
        target_system = p.getUnsignedByte();
        target_component = p.getUnsignedByte();
    }
}

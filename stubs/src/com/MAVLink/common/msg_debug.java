// Stand-in for the MAVLink Java library (common dialect, DEBUG id 254): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_debug extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_DEBUG = 254;
    public static final int MAVLINK_MSG_LENGTH = 9;
    public static final int MAVLINK_CRC_EXTRA = 46;

    public long time_boot_ms;
    public float value;
    public short ind;

    public msg_debug() {
        super(MAVLINK_MSG_ID_DEBUG, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putUnsignedInt(time_boot_ms);
        p.putFloat(value);
        p.putUnsignedByte(ind);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        time_boot_ms = p.getUnsignedInt();
        value = p.getFloat();
        ind = p.getUnsignedByte();
    }
}

// Stand-in for the MAVLink Java library (common dialect, POWER_STATUS id 125): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_power_status extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_POWER_STATUS = 125;
    public static final int MAVLINK_MSG_LENGTH = 6;
    public static final int MAVLINK_CRC_EXTRA = 203;

    public int Vcc;
    public int flags;

    public msg_power_status() {
        super(MAVLINK_MSG_ID_POWER_STATUS, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putUnsignedShort(Vcc);
        p.skip(2); // Vservo: unused here
        p.putUnsignedShort(flags);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        Vcc = p.getUnsignedShort();
        p.skip(2); // Vservo: unused here
        flags = p.getUnsignedShort();
    }
}

// Stand-in for the MAVLink Java library (common dialect, SAFETY_ALLOWED_AREA id 55): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_safety_allowed_area extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA = 55;
    public static final int MAVLINK_MSG_LENGTH = 25;
    public static final int MAVLINK_CRC_EXTRA = 3;

    public float p1x;
    public float p1y;
    public float p1z;
    public float p2x;
    public float p2y;
    public float p2z;
    public short frame;

    public msg_safety_allowed_area() {
        super(MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putFloat(p1x);
        p.putFloat(p1y);
        p.putFloat(p1z);
        p.putFloat(p2x);
        p.putFloat(p2y);
        p.putFloat(p2z);
        p.putUnsignedByte(frame);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p1x = p.getFloat();
        p1y = p.getFloat();
        p1z = p.getFloat();
        p2x = p.getFloat();
        p2y = p.getFloat();
        p2z = p.getFloat();
        frame = p.getUnsignedByte();
    }
}

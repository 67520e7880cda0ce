// Stand-in for the MAVLink Java library (custom alretra dialect, ALRETRA_QUAD_MODE): no public definition exists, so id 150, the field layout and CRC_EXTRA 41 are this stand-in's own.
package com.MAVLink.alretra;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_alretra_quad_mode extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ALRETRA_QUAD_MODE = 150;
    public static final int MAVLINK_MSG_LENGTH = 1;
    public static final int MAVLINK_CRC_EXTRA = 41;

    public short alretra_quad_mode;

    public msg_alretra_quad_mode() {
        super(MAVLINK_MSG_ID_ALRETRA_QUAD_MODE, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putUnsignedByte(alretra_quad_mode);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        alretra_quad_mode = p.getUnsignedByte();
    }
}

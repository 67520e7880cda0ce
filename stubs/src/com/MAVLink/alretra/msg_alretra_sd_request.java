// Stand-in for the MAVLink Java library (custom alretra dialect, ALRETRA_SD_REQUEST): no public definition exists, so id 151, the field layout and CRC_EXTRA 158 are this stand-in's own.
package com.MAVLink.alretra;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_alretra_sd_request extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ALRETRA_SD_REQUEST = 151;
    public static final int MAVLINK_MSG_LENGTH = 2;
    public static final int MAVLINK_CRC_EXTRA = 158;

    public short target_system;
    public short target_component;

    public msg_alretra_sd_request() {
        super(MAVLINK_MSG_ID_ALRETRA_SD_REQUEST, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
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

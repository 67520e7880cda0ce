// Stand-in for the MAVLink Java library (common dialect, DATA_TRANSMISSION_HANDSHAKE id 130): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_data_transmission_handshake extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE = 130;
    public static final int MAVLINK_MSG_LENGTH = 13;
    public static final int MAVLINK_CRC_EXTRA = 29;

    public msg_data_transmission_handshake() {
        super(MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.skip(13); // size, width, height, packets, type, payload, jpg_quality: unused here
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.skip(13); // size, width, height, packets, type, payload, jpg_quality: unused here
    }
}

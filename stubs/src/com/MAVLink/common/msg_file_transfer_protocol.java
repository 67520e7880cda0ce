// Stand-in for the MAVLink Java library (common dialect, FILE_TRANSFER_PROTOCOL id 110): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_file_transfer_protocol extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL = 110;
    public static final int MAVLINK_MSG_LENGTH = 254;
    public static final int MAVLINK_CRC_EXTRA = 84;

    public short target_network;
    public short target_system;
    public short target_component;
    public short[] payload = new short[251];

    public msg_file_transfer_protocol() {
        super(MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putUnsignedByte(target_network);
        p.putUnsignedByte(target_system);
        p.putUnsignedByte(target_component);
        p.putUnsignedBytes(payload, 251);
    }

    /**
     * Starts at whatever index the payload already has, unlike the MAVLink library's unpack, which
     * calls resetIndex before reading.
     */
    @Override
    public void unpack(MAVLinkPayload p) {
        target_network = p.getUnsignedByte();
        target_system = p.getUnsignedByte();
        target_component = p.getUnsignedByte();
        payload = p.getUnsignedBytes(251);
    }
}

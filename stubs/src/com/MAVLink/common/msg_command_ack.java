// Stand-in for the MAVLink Java library (common dialect, COMMAND_ACK id 77): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_command_ack extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_COMMAND_ACK = 77;
    public static final int MAVLINK_MSG_LENGTH = 3;
    public static final int MAVLINK_CRC_EXTRA = 143;

    public int command;
    public short result;

    public msg_command_ack() {
        super(MAVLINK_MSG_ID_COMMAND_ACK, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putUnsignedShort(command);
        p.putUnsignedByte(result);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        command = p.getUnsignedShort();
        result = p.getUnsignedByte();
    }
}

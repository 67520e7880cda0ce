// Stand-in for the MAVLink Java library (common dialect, COMMAND_LONG id 76): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_command_long extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_COMMAND_LONG = 76;
    public static final int MAVLINK_MSG_LENGTH = 33;
    public static final int MAVLINK_CRC_EXTRA = 152;

    public float param1;
    public float param2;
    public float param3;
    public float param4;
    public float param5;
    public float param6;
    public float param7;
    public int command;
    public short target_system;
    public short target_component;
    public short confirmation;

    public msg_command_long() {
        super(MAVLINK_MSG_ID_COMMAND_LONG, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putFloat(param1);
        p.putFloat(param2);
        p.putFloat(param3);
        p.putFloat(param4);
        p.putFloat(param5);
        p.putFloat(param6);
        p.putFloat(param7);
        p.putUnsignedShort(command);
        p.putUnsignedByte(target_system);
        p.putUnsignedByte(target_component);
        p.putUnsignedByte(confirmation);
    }

    /**
     * Reads the fields starting at the payload's current index and does not call resetIndex first,
     * unlike the MAVLink library's unpack, which resets the index before reading.
     */
    @Override
    public void unpack(MAVLinkPayload p) {
        param1 = p.getFloat();
        param2 = p.getFloat();
        param3 = p.getFloat();
        param4 = p.getFloat();
        param5 = p.getFloat();
        param6 = p.getFloat();
        param7 = p.getFloat();
        command = p.getUnsignedShort();
        target_system = p.getUnsignedByte();
        target_component = p.getUnsignedByte();
        confirmation = p.getUnsignedByte();
    }
}

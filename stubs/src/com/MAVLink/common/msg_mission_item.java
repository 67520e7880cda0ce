// Stand-in for the MAVLink Java library (common dialect, MISSION_ITEM id 39): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_mission_item extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_MISSION_ITEM = 39;
    public static final int MAVLINK_MSG_LENGTH = 37;
    public static final int MAVLINK_CRC_EXTRA = 254;

    public float param1;
    public float param2;
    public float param3;
    public float param4;
    public float x;
    public float y;
    public float z;
    public int seq;
    public int command;
    public short target_system;
    public short target_component;
    public short frame;
    public short current;
    public short autocontinue;

    public msg_mission_item() {
        super(MAVLINK_MSG_ID_MISSION_ITEM, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putFloat(param1);
        p.putFloat(param2);
        p.putFloat(param3);
        p.putFloat(param4);
        p.putFloat(x);
        p.putFloat(y);
        p.putFloat(z);
        p.putUnsignedShort(seq);
        p.putUnsignedShort(command);
        p.putUnsignedByte(target_system);
        p.putUnsignedByte(target_component);
        p.putUnsignedByte(frame);
        p.putUnsignedByte(current);
        p.putUnsignedByte(autocontinue);
    }

    /**
     * Reads from the payload's current index without rewinding, unlike the MAVLink library's
     * unpack, which calls resetIndex before reading the fields.
     */
    @Override
    public void unpack(MAVLinkPayload p) {
        param1 = p.getFloat();
        param2 = p.getFloat();
        param3 = p.getFloat();
        param4 = p.getFloat();
        x = p.getFloat();
        y = p.getFloat();
        z = p.getFloat();
        seq = p.getUnsignedShort();
        command = p.getUnsignedShort();
        target_system = p.getUnsignedByte();
        target_component = p.getUnsignedByte();
        frame = p.getUnsignedByte();
        current = p.getUnsignedByte();
        autocontinue = p.getUnsignedByte();
    }
}

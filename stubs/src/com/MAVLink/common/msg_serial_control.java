// Stand-in for the MAVLink Java library (common dialect, SERIAL_CONTROL id 126): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_serial_control extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SERIAL_CONTROL = 126;
    public static final int MAVLINK_MSG_LENGTH = 79;
    public static final int MAVLINK_CRC_EXTRA = 220;

    public short device;
    public short flags;
    public short count;
    public short[] data = new short[70];

    public msg_serial_control() {
        super(MAVLINK_MSG_ID_SERIAL_CONTROL, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.skip(6); // baudrate, timeout: unused here
        p.putUnsignedByte(device);
        p.putUnsignedByte(flags);
        p.putUnsignedByte(count);
        p.putUnsignedBytes(data, 70);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.skip(6); // baudrate, timeout: unused here
        device = p.getUnsignedByte();
        flags = p.getUnsignedByte();
        count = p.getUnsignedByte();
        data = p.getUnsignedBytes(70);
    }
}

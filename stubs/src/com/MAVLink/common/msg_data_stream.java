// Stand-in for the MAVLink Java library (common dialect, DATA_STREAM id 67): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_data_stream extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_DATA_STREAM = 67;
    public static final int MAVLINK_MSG_LENGTH = 4;
    public static final int MAVLINK_CRC_EXTRA = 21;

    public int message_rate;
    public short stream_id;
    public short on_off;

    public msg_data_stream() {
        super(MAVLINK_MSG_ID_DATA_STREAM, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putUnsignedShort(message_rate);
        p.putUnsignedByte(stream_id);
        p.putUnsignedByte(on_off);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        message_rate = p.getUnsignedShort();
        stream_id = p.getUnsignedByte();
        on_off = p.getUnsignedByte();
    }
}

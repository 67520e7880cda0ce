// Stand-in for the MAVLink Java library (common dialect, TIMESYNC id 111): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_timesync extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_TIMESYNC = 111;
    public static final int MAVLINK_MSG_LENGTH = 16;
    public static final int MAVLINK_CRC_EXTRA = 34;

    public long tc1;
    public long ts1;

    public msg_timesync() {
        super(MAVLINK_MSG_ID_TIMESYNC, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putLong(tc1);
        p.putLong(ts1);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        tc1 = p.getLong();
        ts1 = p.getLong();
    }
}

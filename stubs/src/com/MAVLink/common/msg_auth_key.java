// Stand-in for the MAVLink Java library (common dialect, AUTH_KEY id 7): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_auth_key extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_AUTH_KEY = 7;
    public static final int MAVLINK_MSG_LENGTH = 32;
    public static final int MAVLINK_CRC_EXTRA = 119;

    public byte[] key = new byte[32];

    public msg_auth_key() {
        super(MAVLINK_MSG_ID_AUTH_KEY, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putBytes(key, 32);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        key = p.getBytes(32);
    }
}

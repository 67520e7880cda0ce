// Stand-in for the MAVLink Java library (common dialect, PARAM_VALUE id 22): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_param_value extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_PARAM_VALUE = 22;
    public static final int MAVLINK_MSG_LENGTH = 25;
    public static final int MAVLINK_CRC_EXTRA = 220;

    public byte[] param_id = new byte[16];

    public msg_param_value() {
        super(MAVLINK_MSG_ID_PARAM_VALUE, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.skip(8); // param_value, param_count, param_index: unused here
        p.putBytes(param_id, 16);
        p.skip(1); // param_type: unused here
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.skip(8); // param_value, param_count, param_index: unused here
        param_id = p.getBytes(16);
        p.skip(1); // param_type: unused here
    }
}

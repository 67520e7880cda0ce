// Stand-in for the MAVLink Java library (common dialect, PARAM_REQUEST_READ id 20): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_param_request_read extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_PARAM_REQUEST_READ = 20;
    public static final int MAVLINK_MSG_LENGTH = 20;
    public static final int MAVLINK_CRC_EXTRA = 214;

    public byte[] param_id = new byte[16];

    public msg_param_request_read() {
        super(MAVLINK_MSG_ID_PARAM_REQUEST_READ, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.skip(4); // param_index, target_system, target_component: unused here
        p.putBytes(param_id, 16);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.skip(4); // param_index, target_system, target_component: unused here
        param_id = p.getBytes(16);
    }
}

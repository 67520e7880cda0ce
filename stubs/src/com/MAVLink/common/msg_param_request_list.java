// Stand-in for the MAVLink Java library (common dialect, PARAM_REQUEST_LIST id 21): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_param_request_list extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_PARAM_REQUEST_LIST = 21;
    public static final int MAVLINK_MSG_LENGTH = 2;
    public static final int MAVLINK_CRC_EXTRA = 159;

    public short target_system;
    public short target_component;

    public msg_param_request_list() {
        super(MAVLINK_MSG_ID_PARAM_REQUEST_LIST, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putUnsignedByte(target_system);
        p.putUnsignedByte(target_component);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        target_system = p.getUnsignedByte();
        target_component = p.getUnsignedByte();
    }
}

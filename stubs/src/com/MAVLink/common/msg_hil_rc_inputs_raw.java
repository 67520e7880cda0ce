// Stand-in for the MAVLink Java library (common dialect, HIL_RC_INPUTS_RAW id 92): the fields this app uses, in MAVLink v1 wire order.
package com.MAVLink.common;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_hil_rc_inputs_raw extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_HIL_RC_INPUTS_RAW = 92;
    public static final int MAVLINK_MSG_LENGTH = 33;
    public static final int MAVLINK_CRC_EXTRA = 54;

    public long time_usec;
    public int chan1_raw;
    public int chan2_raw;
    public int chan3_raw;
    public int chan4_raw;
    public int chan5_raw;
    public int chan6_raw;
    public int chan7_raw;
    public int chan8_raw;
    public int chan9_raw;
    public int chan10_raw;
    public int chan11_raw;
    public int chan12_raw;
    public short rssi;

    public msg_hil_rc_inputs_raw() {
        super(MAVLINK_MSG_ID_HIL_RC_INPUTS_RAW, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putLong(time_usec);
        p.putUnsignedShort(chan1_raw);
        p.putUnsignedShort(chan2_raw);
        p.putUnsignedShort(chan3_raw);
        p.putUnsignedShort(chan4_raw);
        p.putUnsignedShort(chan5_raw);
        p.putUnsignedShort(chan6_raw);
        p.putUnsignedShort(chan7_raw);
        p.putUnsignedShort(chan8_raw);
        p.putUnsignedShort(chan9_raw);
        p.putUnsignedShort(chan10_raw);
        p.putUnsignedShort(chan11_raw);
        p.putUnsignedShort(chan12_raw);
        p.putUnsignedByte(rssi);
    }

    /**
     * Reads from the payload's current index with no resetIndex call. The MAVLink library's unpack
     * resets the index first, so a payload passed twice gives different results here but not
     * there.
     */
    @Override
    public void unpack(MAVLinkPayload p) {
        time_usec = p.getLong();
        chan1_raw = p.getUnsignedShort();
        chan2_raw = p.getUnsignedShort();
        chan3_raw = p.getUnsignedShort();
        chan4_raw = p.getUnsignedShort();
        chan5_raw = p.getUnsignedShort();
        chan6_raw = p.getUnsignedShort();
        chan7_raw = p.getUnsignedShort();
        chan8_raw = p.getUnsignedShort();
        chan9_raw = p.getUnsignedShort();
        chan10_raw = p.getUnsignedShort();
        chan11_raw = p.getUnsignedShort();
        chan12_raw = p.getUnsignedShort();
        rssi = p.getUnsignedByte();
    }
}

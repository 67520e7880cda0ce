// Stand-in for the MAVLink Java library (custom alretra dialect, ALRETRA_SET_WIFI): no public definition exists, so id 152, the field layout and CRC_EXTRA 32 are this stand-in's own.
package com.MAVLink.alretra;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_alretra_set_wifi extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ALRETRA_SET_WIFI = 152;
    public static final int MAVLINK_MSG_LENGTH = 95;
    public static final int MAVLINK_CRC_EXTRA = 32;

    public short target_component;
    public byte[] wifi_ssid = new byte[30];
    public byte[] wifi_key = new byte[64];

    public msg_alretra_set_wifi() {
        super(MAVLINK_MSG_ID_ALRETRA_SET_WIFI, MAVLINK_MSG_LENGTH, MAVLINK_CRC_EXTRA);
    }

    public void setWifi_Ssid(String text) {
        wifi_ssid = toChars(text, 30);
    }

    public void setWifi_Key(String text) {
        wifi_key = toChars(text, 64);
    }

    /** One byte per character, cut or zero-padded to the field size, as the library's setters do. */
    private static byte[] toChars(String text, int size) {
        byte[] chars = new byte[size];
        for (int i = 0; i < size && i < text.length(); i++) {
            chars[i] = (byte) text.charAt(i);
        }
        return chars;
    }

    @Override
    protected void write(MAVLinkPayload p) {
        p.putUnsignedByte(target_component);
        p.putBytes(wifi_ssid, 30);
        p.putBytes(wifi_key, 64);
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        target_component = p.getUnsignedByte();
        wifi_ssid = p.getBytes(30);
        wifi_key = p.getBytes(64);
    }
}

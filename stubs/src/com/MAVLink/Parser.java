// Stand-in for the MAVLink Java library (com.MAVLink.Parser): byte-by-byte MAVLink v1 frame parser with checksum check.
package com.MAVLink;

import com.MAVLink.Messages.MAVLinkMessage;

/** Keeps its state between calls, so a frame may arrive split over several buffers. */
public class Parser {
    private final byte[] frame = new byte[255 + MAVLinkPacket.NONPAYLOAD_LENGTH];
    private int count;
    private int frameLength;

    /**
     * Takes one byte (0..255). Returns the packet when this byte completes a frame of a known
     * message with the right length and checksum, otherwise null. Bytes before an STX are skipped;
     * a bad frame is dropped and the search for the next STX starts over.
     */
    public MAVLinkPacket mavlink_parse_char(int c) {
        if (count == 0 && c != MAVLinkPacket.MAVLINK_STX) {
            return null;
        }
        frame[count++] = (byte) c;
        if (count == 2) {
            frameLength = (c & 0xFF) + MAVLinkPacket.NONPAYLOAD_LENGTH;
        }
        if (count < 2 || count < frameLength) {
            return null;
        }
        count = 0;
        return decode();
    }

    private MAVLinkPacket decode() {
        int len = frame[1] & 0xFF;
        MAVLinkMessage message = MAVLinkPacket.newMessage(frame[5] & 0xFF);
        if (message == null || message.payloadLength() != len) {
            return null;
        }
        int crc = MAVLinkPacket.checksum(frame, len, message.crcExtra());
        if ((frame[len + 6] & 0xFF) != (crc & 0xFF) || (frame[len + 7] & 0xFF) != (crc >> 8)) {
            return null;
        }
        MAVLinkPacket packet = new MAVLinkPacket(len);
        packet.seq = frame[2] & 0xFF;
        packet.sysid = frame[3] & 0xFF;
        packet.compid = frame[4] & 0xFF;
        packet.msgid = frame[5] & 0xFF;
        System.arraycopy(frame, 6, packet.payload.array(), 0, len);
        return packet;
    }
}

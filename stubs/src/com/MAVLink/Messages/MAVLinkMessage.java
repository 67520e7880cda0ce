// Stand-in for the MAVLink Java library (com.MAVLink.Messages.MAVLinkMessage): base of every message, packs to and unpacks from a MAVLink v1 payload.
package com.MAVLink.Messages;

import com.MAVLink.MAVLinkPacket;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public abstract class MAVLinkMessage {
    /** Header fields; this app puts the receiving unit's id in sysid. */
    public int sysid;
    public int compid;
    public int msgid;

    private final int payloadLength;
    private final int crcExtra;

    protected MAVLinkMessage(int msgid, int payloadLength, int crcExtra) {
        this.msgid = msgid;
        this.payloadLength = payloadLength;
        this.crcExtra = crcExtra;
    }

    public int payloadLength() {
        return payloadLength;
    }

    /** CRC_EXTRA byte of this message's definition, added to the packet checksum. */
    public int crcExtra() {
        return crcExtra;
    }

    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket(payloadLength);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = msgid;
        write(packet.payload);
        return packet;
    }

    /** Writes the fields in wire order from index 0. */
    protected abstract void write(MAVLinkPayload payload);

    /** Reads the fields in wire order from the payload's current index. */
    public abstract void unpack(MAVLinkPayload payload);

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(getClass().getSimpleName())
                .append(" - sysid:").append(sysid).append(" compid:").append(compid);
        for (Field field : getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            Object value;
            try {
                value = field.get(this);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (value instanceof short[]) {
                value = Arrays.toString((short[]) value);
            } else if (value instanceof byte[]) {
                value = Arrays.toString((byte[]) value);
            }
            text.append(' ').append(field.getName()).append(':').append(value);
        }
        return text.toString();
    }
}

// Stand-in for the MAVLink Java library (com.MAVLink.Messages.MAVLinkPayload): a message payload buffer, little-endian as on the wire.
package com.MAVLink.Messages;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Fixed-size payload. Values are written and read in order from index 0. */
public class MAVLinkPayload {
    private final ByteBuffer buffer;
    private int index;

    public MAVLinkPayload(int length) {
        buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
    }

    public byte[] array() {
        return buffer.array();
    }

    public int size() {
        return buffer.capacity();
    }

    public void resetIndex() {
        index = 0;
    }

    /** Steps over fields this app never uses; they stay zero when packing. */
    public void skip(int count) {
        index += count;
    }

    public void putUnsignedByte(short value) {
        buffer.put(index, (byte) value);
        index += 1;
    }

    public void putUnsignedShort(int value) {
        buffer.putShort(index, (short) value);
        index += 2;
    }

    public void putUnsignedInt(long value) {
        buffer.putInt(index, (int) value);
        index += 4;
    }

    public void putLong(long value) {
        buffer.putLong(index, value);
        index += 8;
    }

    public void putFloat(float value) {
        buffer.putFloat(index, value);
        index += 4;
    }

    /** Writes exactly count entries: a shorter array is padded with zeros, a longer one is cut. */
    public void putUnsignedBytes(short[] values, int count) {
        for (int i = 0; i < count; i++) {
            putUnsignedByte(i < values.length ? values[i] : 0);
        }
    }

    /** Writes exactly count bytes: a shorter array is padded with zeros, a longer one is cut. */
    public void putBytes(byte[] values, int count) {
        for (int i = 0; i < count; i++) {
            buffer.put(index++, i < values.length ? values[i] : 0);
        }
    }

    public short getUnsignedByte() {
        short value = (short) (buffer.get(index) & 0xFF);
        index += 1;
        return value;
    }

    public int getUnsignedShort() {
        int value = buffer.getShort(index) & 0xFFFF;
        index += 2;
        return value;
    }

    public long getUnsignedInt() {
        long value = buffer.getInt(index) & 0xFFFFFFFFL;
        index += 4;
        return value;
    }

    public long getLong() {
        long value = buffer.getLong(index);
        index += 8;
        return value;
    }

    public float getFloat() {
        float value = buffer.getFloat(index);
        index += 4;
        return value;
    }

    public short[] getUnsignedBytes(int count) {
        short[] values = new short[count];
        for (int i = 0; i < count; i++) {
            values[i] = getUnsignedByte();
        }
        return values;
    }

    public byte[] getBytes(int count) {
        byte[] values = new byte[count];
        for (int i = 0; i < count; i++) {
            values[i] = buffer.get(index++);
        }
        return values;
    }
}

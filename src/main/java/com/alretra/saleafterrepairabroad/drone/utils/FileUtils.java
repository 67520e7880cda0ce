package com.alretra.saleafterrepairabroad.drone.utils;

/**
 * File and byte helpers of the album and firmware transfers.
 */
public class FileUtils {

    /**
     * The bytes as an unsigned big-endian number, e.g. {0x01, 0x02} gives 258.
     */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}

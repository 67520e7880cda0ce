package com.alretra.saleafterrepairabroad.drone.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Byte and folder helpers of the drone transfers.
 */
public class FileUtils {

    /** Little-endian: {0x01, 0x02} gives 0x0201. Up to 4 bytes, each taken unsigned. */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** The paths of the plain files in dir, sorted by name; empty when dir does not exist. */
    public static List<String> getFilesAllName(String dir) {
        List<String> names = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return names;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile()) {
                names.add(file.getAbsolutePath());
            }
        }
        return names;
    }

    /** As getFilesAllName, with the files of subfolders too. */
    public static List<String> getFilesAllNameV2(String dir) {
        List<String> names = getFilesAllName(dir);
        File[] files = new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory()) {
                    names.addAll(getFilesAllNameV2(file.getAbsolutePath()));
                }
            }
        }
        return names;
    }
}

package com.briverel.hubsanlib.commonutils;

import android.content.Context;

import java.io.File;

/**
 * The app's own folders under its files directory. The folder paths end with "/".
 */
public class FileUtil {

    /** Folder of downloaded pictures. */
    public static String getPicDir(Context context) {
        return dir(context, "pic");
    }

    /** Folder of downloaded firmware files; a file's path is this folder plus its name. */
    public static String getFirmwareDir(Context context) {
        return dir(context, "firmware");
    }

    /** The file name in dir, with dir made if missing; the file itself is written by the caller. */
    public static File saveFile(String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        return new File(folder, name);
    }

    private static String dir(Context context, String name) {
        File folder = new File(context.getFilesDir(), name);
        folder.mkdirs();
        return folder.getAbsolutePath() + "/";
    }
}

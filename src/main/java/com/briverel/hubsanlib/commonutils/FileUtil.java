package com.briverel.hubsanlib.commonutils;

import android.content.Context;

import java.io.File;

/**
 * The app's folders.
 */
public class FileUtil {

    /** The firmware folder, ending in a separator; a version's files lie in getFirmwareDir + version. */
    public static String getFirmwareDir(Context context) {
        File dir = new File(context.getFilesDir(), "firmware");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}

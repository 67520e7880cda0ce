/*
 * Writes a text file twice into a notes subdirectory that does not exist yet and checks that the
 * second write replaced the first. It also checks that reading the file back adds a trailing
 * newline and that reading a directory gives an empty string. The toast texts are read through
 * ShadowToast.
 */
package com.alretra.saleafterrepairabroad;

import static org.junit.Assert.assertEquals;

import com.alretra.saleafterrepairabroad.drone.utils.SaveObjectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveObjectUtilsTest {

    @Test
    public void aSavedTextFileReadsBackAndReplacesTheOldOne() throws Exception {
        String dir = Files.createTempDirectory("txt").toString() + "/notes/";
        SaveObjectUtils.writeTxtToFile("old", dir, "a.txt");
        SaveObjectUtils.writeTxtToFile("first line\nsecond", dir, "a.txt");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Each line comes back followed by a newline, so the last line gains one as well.
        assertEquals("first line\nsecond\n", SaveObjectUtils.getFileContent(new File(dir, "a.txt")));
        assertEquals("打开成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SaveObjectUtils.getFileContent(new File(dir)));
    }
}

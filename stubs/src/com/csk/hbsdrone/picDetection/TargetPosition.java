// Stand-in for the maker's native picture-detection result (com.csk.hbsdrone, a native library
// that is not available): the app only passes it on through VideoFragment's listener; it holds a
// target's box in the picture.
package com.csk.hbsdrone.picDetection;

public class TargetPosition {
    public int x;
    public int y;
    public int width;
    public int height;
}

package com.bridalor.utils;

/**
 * Frame types of the USB link (the single digit after "F0E1"): 1 video, 3 MAVLink, 5 album.
 */
public class Constants {
    public static final int USB_ALBUM = 5;
}

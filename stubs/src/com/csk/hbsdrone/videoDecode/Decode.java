// Stand-in for the maker's native H.264 decoder (com.csk.hbsdrone, a native library that is not
// available): the app only creates it at start-up; it decodes nothing.
package com.csk.hbsdrone.videoDecode;

public class Decode {
}

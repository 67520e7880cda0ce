package com.alretra.saleafterrepairabroad.drone.decode;

/**
 * Start-code search and H.264 NAL type checks. The type is the low five bits of the header byte.
 */
public class DecodeUtil {

    static String TAG = "MediaCodec";
    private byte[] rbps = {0, 0, 0, 1, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0};
    private byte[] rbps2 = {0, 0, 0, 1, 6, 1, 7, 0, 0, 3, 2, 0, 0, 6, 4, 80};

    /**
     * Scans from needCheckHead and stops three bytes before dataSize, returning -1 when no start
     * code is found there. Callers recheck the returned index with isHead.
     */
    public static int findHead(byte[] data, int needCheckHead, int dataSize) {


        int head = needCheckHead;
        for (; head < dataSize - 3; head++) {
            if (isHead(data, head)) {
                break;
            }
        }
        if (head >= dataSize - 3) {
            head = -1;
        }
        return head;
    }

    /**
     * Accepts a four-byte 00 00 00 01 or a three-byte 00 00 01 start code, each followed by an
     * accepted type. Reads up to position + 4, so the array must reach that far.
     */
    public static boolean isHead(byte data[], int position) {
        boolean headType = (data[position] == 0x00 && data[position + 1] == 0x00 && data[position + 2] == 0x00
                && data[position + 3] == 0x01 && isVideoFrameHeadType(data[position + 4]));
        if (data[position] == 0x00 && data[position + 1] == 0x00
                && data[position + 2] == 0x01 && isVideoFrameHeadType(data[position + 3])) {
            headType = true;
        }

        return headType;
    }

    /**
     * 由 nalu_type 判断是否是关键帧
     */
    public static boolean isIFram(byte b) {
        int naluType = b & 0x1F;
        if (naluType == 5) {
            return true;
        }
        return false;
    }

    public static boolean isPPSFram(byte b) {
        int naluType = b & 0x1F;
        if (naluType == 8) {
            return true;
        }
        return false;
    }

    public static boolean isSPSFram(byte b) {
        int naluType = b & 0x1F;
        if (naluType == 7) {
            return true;
        }
        return false;
    }


    /**
     * 判断是否是I帧/P帧/SPS/PPS
     */
    public static boolean isVideoFrameHeadType(byte head) {
        // Accepts types 1 (non-IDR slice), 5 (IDR), 6 (SEI), 7 (SPS) and 8 (PPS). Example: 0x67 &
        // 0x1F = 7.
        return (head & 0x1F) == 7 || (head & 0x1F) == 8
                || (head & 0x1F) == 5 || (head & 0x1F) == 1 || (head & 0x1F) == 6;
    }

}

/*
 * Reads the coded picture size from an H.264 SPS NAL unit. getSizeFromSps strips an optional start
 * code and checks the NAL type, and unescape removes emulation prevention bytes. readSize then
 * walks the SPS fields in order with the bit readers u, ue and se, which all advance the shared
 * bitPos cursor. A field must be read even when its value is dropped, because the next field
 * starts where it ends.
 */
package com.alretra.saleafterrepairabroad.drone.decode;

import java.io.ByteArrayOutputStream;

/**
 * Reads the picture size from an H.264 sequence parameter set (ITU-T H.264 7.3.2.1.1).
 */
public class DecodPPS {

    /**
     * The SPS payload after the one-byte NAL header, with escapes removed; bitPos is the next bit
     * to read, most significant bit first.
     */
    private final byte[] rbsp;
    private int bitPos = 0;

    private DecodPPS(byte[] rbsp) {
        this.rbsp = rbsp;
    }

    /**
     * The SPS NAL unit, with or without its start code. Returns {width, height} after frame
     * cropping, or null when it is not a whole SPS.
     */
    public static int[] getSizeFromSps(byte[] sps) {
        if (sps == null) {
            return null;
        }
        // Leading zeros are skipped. Only two or more zeros followed by 01 count as a start code:
        // 00 00 00 01 67 leaves start at 4, on the 0x67 header byte.
        int start = 0;
        while (start < sps.length && sps[start] == 0) {
            start++;
        }
        if (start >= 2 && start < sps.length && sps[start] == 1) {
            start++;
        } else {
            start = 0;
        }
        // The low five bits are nal_unit_type, and 7 is an SPS.
        if (start >= sps.length || (sps[start] & 0x1F) != 7) {
            return null;
        }
        try {
            return new DecodPPS(unescape(sps, start + 1)).readSize();
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reading past the end of rbsp, or an exp-Golomb code longer than 31 zeros, ends up
            // here as null.
            return null;
        }
    }

    /** Drops the emulation prevention byte of each 00 00 03. */
    private static byte[] unescape(byte[] data, int from) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        // Counts the run of zero bytes. A 03 after two or more zeros is dropped and the run
        // restarts, so 00 00 03 01 becomes 00 00 01.
        int zeros = 0;
        for (int i = from; i < data.length; i++) {
            if (zeros >= 2 && data[i] == 3) {
                zeros = 0;
                continue;
            }
            zeros = data[i] == 0 ? zeros + 1 : 0;
            out.write(data[i]);
        }
        return out.toByteArray();
    }

    private int[] readSize() {
        int profileIdc = u(8);
        u(8); // constraint_set flags, reserved bits
        u(8); // level_idc
        ue(); // seq_parameter_set_id
        // Profiles outside this list carry no chroma fields, and 4:2:0 (chroma_format_idc 1) is
        // assumed for them.
        int chromaFormatIdc = 1;
        boolean separateColourPlane = false;
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244
                || profileIdc == 44 || profileIdc == 83 || profileIdc == 86 || profileIdc == 118
                || profileIdc == 128 || profileIdc == 138 || profileIdc == 139
                || profileIdc == 134 || profileIdc == 135) {
            chromaFormatIdc = ue();
            if (chromaFormatIdc == 3) {
                separateColourPlane = u(1) == 1;
            }
            ue(); // bit_depth_luma_minus8
            ue(); // bit_depth_chroma_minus8
            u(1); // qpprime_y_zero_transform_bypass_flag
            if (u(1) == 1) { // seq_scaling_matrix_present_flag
                // There are 8 lists, or 12 for 4:4:4. The first 6 are 4x4 lists with 16 entries
                // and the rest are 8x8 lists with 64 entries.
                for (int i = 0; i < (chromaFormatIdc != 3 ? 8 : 12); i++) {
                    if (u(1) == 1) {
                        skipScalingList(i < 6 ? 16 : 64);
                    }
                }
            }
        }
        ue(); // log2_max_frame_num_minus4
        int picOrderCntType = ue();
        if (picOrderCntType == 0) {
            ue(); // log2_max_pic_order_cnt_lsb_minus4
        } else if (picOrderCntType == 1) {
            u(1); // delta_pic_order_always_zero_flag
            se(); // offset_for_non_ref_pic
            se(); // offset_for_top_to_bottom_field
            int cycle = ue();
            for (int i = 0; i < cycle; i++) {
                se();
            }
        }
        ue(); // max_num_ref_frames
        u(1); // gaps_in_frame_num_value_allowed_flag
        // Sizes are coded in 16-pixel macroblocks minus one. For 1920x1080, 119 gives 1920 and 67
        // gives 1088 when frameMbsOnly is 1; then a bottom crop of 4 at cropUnitY 2 gives 1080.
        int widthInMbs = ue() + 1;
        int heightInMapUnits = ue() + 1;
        int frameMbsOnly = u(1);
        if (frameMbsOnly == 0) {
            u(1); // mb_adaptive_frame_field_flag
        }
        u(1); // direct_8x8_inference_flag
        int width = widthInMbs * 16;
        // When frameMbsOnly is 0, map units are field pairs, so the height doubles.
        int height = (2 - frameMbsOnly) * heightInMapUnits * 16;
        if (u(1) == 1) { // frame_cropping_flag
            int left = ue(), right = ue(), top = ue(), bottom = ue();
            int chromaArrayType = separateColourPlane ? 0 : chromaFormatIdc;
            // Crop offsets are in chroma units: 4:2:0 uses 2 in both directions, 4:2:2 uses 2
            // across and 1 down, and monochrome, 4:4:4 or separate planes use 1. The vertical unit
            // doubles for field coding.
            int cropUnitX = chromaArrayType == 1 || chromaArrayType == 2 ? 2 : 1;
            int cropUnitY = (chromaArrayType == 1 ? 2 : 1) * (2 - frameMbsOnly);
            width -= (left + right) * cropUnitX;
            height -= (top + bottom) * cropUnitY;
        }
        return new int[]{width, height};
    }

    private void skipScalingList(int size) {
        int lastScale = 8, nextScale = 8;
        for (int j = 0; j < size; j++) {
            if (nextScale != 0) {
                // Adding 256 keeps the remainder positive for negative deltas. Once nextScale is
                // 0, the remaining entries read no bits.
                nextScale = (lastScale + se() + 256) % 256;
            }
            lastScale = nextScale == 0 ? lastScale : nextScale;
        }
    }

    private int u(int bits) {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            // Takes bit (7 - bitPos % 8) of byte bitPos / 8, so the bits come out in stream order.
            value = (value << 1) | ((rbsp[bitPos >> 3] >> (7 - (bitPos & 7))) & 1);
            bitPos++;
        }
        return value;
    }

    /** Unsigned exp-Golomb code. */
    private int ue() {
        // Counts zero bits up to the first 1, then reads that many bits: 00101 gives 2 zeros and
        // bits 01, so 3 + 1 = 4.
        int leadingZeros = 0;
        while (u(1) == 0) {
            leadingZeros++;
            if (leadingZeros > 31) {
                throw new ArrayIndexOutOfBoundsException("bad exp-Golomb code");
            }
        }
        // The long shift avoids overflow when there are exactly 31 leading zeros.
        return (int) ((1L << leadingZeros) - 1 + (leadingZeros == 0 ? 0 : u(leadingZeros)));
    }

    /** Signed exp-Golomb code: 1, -1, 2, -2, ... */
    private int se() {
        int k = ue();
        // Odd codes map to positive values and even codes to negative ones, so k 3 gives 2 and k 4
        // gives -2.
        return (k & 1) == 1 ? (k + 1) / 2 : -(k / 2);
    }
}

/*
 * Holds the integer codes used in firmware update messages: a stream id, a result code, the
 * upgrade step carried in each message, and the target device type. Each enum stores its code in a
 * field and offers getByValue, a linear search over values() that returns the first constant with
 * that code, or null when none matches.
 */
package com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common;

public class FirmwareParameter {

    /**
     * Plain int 4; the same number is also FW_RESULT.FW_ERR_UNKOWN, the RESTART upgrade step and
     * MAV_SYSID_PHONE, so the number alone does not say which one is meant.
     */
    public static final int   HBS_FIRWARE_UPGRADE = 4;

    public enum E_STRAM_ID{
        STREAM_FPV(0),
        STREAM_PREVIEW(1),
        STREAM_UPGRADE(2);

        private int value;

        private E_STRAM_ID(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The Integer argument is unboxed for the == test, so passing null throws
         * NullPointerException rather than returning null; an unknown code such as 5 returns null.
         */
        public static E_STRAM_ID getByValue(Integer value) {
            for (E_STRAM_ID vd : values()) {
                if (vd.getValue() == value) {
                    return vd;
                }
            }
            return null;
        }
    }

    public enum FW_RESULT {
        FW_RET_SUCCESS(0),
        FW_ERR_NEED_RESTART(1),
        FW_ERR_NEED_SD(2),
        FW_ERR_MD5_NOTMATCH(3),
        FW_ERR_UNKOWN(4);
        private int value;

        private FW_RESULT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Same lookup as above; for example 3 gives FW_ERR_MD5_NOTMATCH and 7 gives null.
         */
        public static FW_RESULT getByValue(Integer value) {
            for (FW_RESULT vd : values()) {
                if (vd.getValue() == value) {
                    return vd;
                }
            }
            return null;
        }
    }

    /**
     * Codes are not contiguous: 0 to 7, then 10 to 16, so getByValue returns null for 8 and 9.
     */
    public enum HBS_FIRWARE_UPGRADE_STEP {
        HBS_FIRWARE_UPGRADE_PREPARE(0),
        HBS_FIRWARE_UPGRADE_BEGAIN(1),
        /**
         * Step code 2 is the one FirmwareFileSend puts in every file data package it builds.
         */
        HBS_FIRWARE_UPGRADE_TRANS(2),
        HBS_FIRWARE_UPGRADE_MD5(3),
        HBS_FIRWARE_UPGRADE_RESTART(4),
        HBS_FIRWARE_UPGRADE_END(5),
        FIRMWARE_UPDATE_SET_TOTAL_VER(6),
        FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH(7),
        HBS_FIRWARE_UPGRADE_FILE_PREPARE(10),
        HBS_FIRWARE_UPGRADE_FILE_BEGAIN(11),
        HBS_FIRWARE_UPGRADE_FILE_MD5(12),
        HBS_FIRWARE_UPGRADE_FILE_RESTART(13),
        HBS_FIRWARE_UPGRADE_FILE_END(14),
        HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS(15),
        HBS_FIRWARE_UPGRADE_FILE_CLEAN(16);

        private int value;
        private HBS_FIRWARE_UPGRADE_STEP(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static HBS_FIRWARE_UPGRADE_STEP getByValue(Integer value) {
            for (HBS_FIRWARE_UPGRADE_STEP vd : values()) {
                if (vd.getValue() == value) {
                    return vd;
                }
            }
            return null;
        }
    }

    public enum HBS_FIRWARE_TYPE {
        /**
         * Codes start at 1, so getByValue(0) returns null.
         */
        MAV_SYSID_REMOTE(1),
        MAV_SYSID_PLANE_VIDEO(2),
        MAV_SYSID_PLANE_FLY_CONTROL(3),
        MAV_SYSID_PHONE(4),
        MAV_SYSID_PLANE_REPEATER(5),
        MAV_SYSID_REMOTE_STICK(6),
        MAV_SYSID_PLANE_GIMBAL(7),
        MAV_SYSID_TOF_N0(8),
        MAV_SYSID_UNKOWN(9);

        private int value;
        private HBS_FIRWARE_TYPE(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public static HBS_FIRWARE_TYPE getByValue(Integer value) {
            for (HBS_FIRWARE_TYPE vd : values()) {
                if (vd.getValue() == value) {
                    return vd;
                }
            }
            return null;
        }
    }

}

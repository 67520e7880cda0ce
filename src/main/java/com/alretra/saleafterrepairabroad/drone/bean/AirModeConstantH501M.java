/*
 * Holds fixed names and numbers for drone modes and events: String mode names, int event codes,
 * short flight-mode numbers, a separate 1 to 4 numbering for camera moves, and two enums that
 * carry explicit int values. Nothing is computed here; callers compare against these values.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

public class AirModeConstantH501M {
    /**
     * Each String constant equals its own name, so a received mode string matches it under equals
     * only when it has this exact upper-case spelling.
     */
    public static final String FULLSCENERY = "FULLSCENERY";
    public static final String FOLLOW = "FOLLOW";
    public static final String DELAYCAM = "DELAYCAM";
    public static final String LINE = "LINE";
    public static final String SURROUND = "SURROUND";
    public static final String ORIGINALITY = "ORIGINALITY";

    public static final String NORMAL = "NORMAL";
    public static final String GESTURE = "GESTURE";
    public static final String WAYPOINT = "WAYPOINT";
    public static final String GENZONG = "GENZONG";

    /**
     * ALRETRA_AIR_DISCONNECT is 1012, not 103, so it does not follow on from 101 and 102.
     */
    public static final int ALRETRA_DISCONNECT  = 101;
    public static final int ALRETRA_AIR_LOW_BATTERY = 102;
    public static final int ALRETRA_AIR_DISCONNECT = 1012;

    public static final short ALRETRA_ELLIPSE_MODE  = 19 ;
    /**
     * The flight-mode numbers run 0 to 12, skip 13, continue from 14 to 19 (ALRETRA_ELLIPSE_MODE
     * is 19) and then jump to 47 and 128, so a range check cannot stand in for listing them.
     */
    public static final short ALRETRA_V2_IDLE_MODE  = 0;
    public static final short ALRETRA_V2_VISION_HOLD  = 16;
    public static final short ALRETRA_V2_MANUAL_MODE  = 1;
    public static final short ALRETRA_V2_ALTITUDE_HOLD  = 2;
    public static final short ALRETRA_V2_GPS_HOLD  = 3;
    public static final short ALRETRA_V2_RETURN_HOME_ONE_KEY  = 4;
    public static final short ALRETRA_V2_FOLLOW_MODE  = 5;
    public static final short ALRETRA_V2_WAYPOINT_FLY  = 6;
    public static final short ALRETRA_V2_SURROUND_FLY  = 7;
    public static final short ALRETRA_V2_SPORT_MODE  = 8;
    public static final short ALRETRA_V2_ACRO_MODE  = 9;
    public static final short ALRETRA_V2_LAND_MODE  = 10;
    public static final short ALRETRA_V2_ROCKET_MODE  = 11;
    public static final short ALRETRA_V2_CIRCLE_MODE  = 12;
    public static final short ALRETRA_V2_FULL_SCENERY_VIDEO  = 15;
    public static final short ALRETRA_V2_FULL_SCENERY_PIC  = 18;

    public static final short ALRETRA_V2_LINE_MODE  = 14;
    public static final short ALRETRA_V2_DELAYCAM  = 17;
    public static final short ALRETRA_V2_PIC_DETECTION_MODE  = 47;

    public static final short ALRETRA_V2_FREE_HEAD  = 128;

    /**
     * This group reuses 1 to 4, so CLIMB_TO_SKY_DIGICAM equals ALRETRA_V2_MANUAL_MODE, and the two
     * groups would clash if put in one switch.
     */
    public static final short CLIMB_TO_SKY_DIGICAM = 1;
    public static final short CIRCLE_DIGICAM = 2;
    public static final short SPRIAL_DIGICAM = 3;
    public static final short ROTATION_DIGICAM = 4;


    public enum ELLIPSE_STATUS {
        /**
         * getValue returns the declared number, which is one above ordinal(): ELLIPSE_STOP has
         * ordinal 3 but value 4.
         */
        ELLIPSE_START(1), ELLIPSE_DIRECT(2), ELLIPSE_SEND_POSITION(3), ELLIPSE_STOP(4);
        // 定义私有变量
        private int value;



        // 构造函数，枚举类型只能为私有
        ELLIPSE_STATUS(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    public enum OriginalityMode {
        /**
         * ELLIPSE carries 9, which is not the same as ALRETRA_ELLIPSE_MODE (19).
         */
        ELLIPSE(9);
        // 定义私有变量
        private int value;

        // 构造函数，枚举类型只能为私有
        private OriginalityMode(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

}

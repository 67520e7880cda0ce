/*
 * Holds the shared constants for the drone app as enums nested in one open class. FNFunction,
 * WifiAuthenType and CalibrateSensor each give every entry an explicit Int code, counting up from
 * 0 in declaration order. EditorTools carries no code and only names the editor, map and
 * Bluetooth-mode actions.
 */
package com.alretra.drone.alretraDrone.bean

open class Common{
    //枚举无人机 CMD_EXTFUNCTION_TYPE, "扩展功能串"
    enum class FNFunction(val value:Int) {
        FN_NULL(0),
        FN_QUITE(1),
        FN_YUNTAI(2),
    }
    /**
     * Codes run from 0 for AUTHEN_TYPE_FCC to 5 for AUTHEN_TYPE_BUTT, and each code equals the
     * entry's ordinal. Keep that in mind before inserting an entry in the middle.
     */
    enum class WifiAuthenType(val value:Int) {
        AUTHEN_TYPE_FCC(0), // 美规
        AUTHEN_TYPE_CE(1),  // CE,Japan...
        AUTHEN_TYPE_SRRC(2),// 中国SRRC
        AUTHEN_TYPE_5GHZ(3), //中国5G
        AUTHEN_TYPE_MIC(4),
        AUTHEN_TYPE_BUTT(5)
    }
    /**
     * CALIBRATE_IMU_TEMP has code 3. The first three entries, codes 0 to 2, are named for
     * calibration outcomes.
     */
    enum class CalibrateSensor(val value:Int) {
        CALIBRATE_SENSOR_ACCEPTED(0),
        CALIBRATE_SENSOR_ARMED(1),
        CALIBRATE_SENSOR_LOW_POWER(2),
        CALIBRATE_IMU_TEMP(3)
    }
    /**
     * Entries can only be told apart by name or ordinal, so inserting one shifts the ordinal of
     * every entry after it.
     */
    enum class EditorTools {
        HISTORY,          //历史点
        LIGHTHOUSE,       //灯塔
        MARKER,           //锁定Model
        DRAW,             //画笔
        POLY,             //多边形
        TRASH,            //删除
        TRASHAll,         //删除全部
        NONE,           //无
        CLEANLINE,        //清楚轨迹线
        MAPMODEL,         //地图模式
        BACKHMOE,         //home
        COMPASSBTN,     //锁定指南针
        SETTINGBTN,     //设置
        MSWITCH,        //切换
        TOGGLERC,       //遥控器固锁
        GUIDE,          //入门向导
        SHARE,         //分享
        SHAREBEGIN,   //开始分享
        MYLOCATION,      //手机定位
        AIRLOCATION,     //无人机定位
        MAPMODE,         //地图类型
        RESETMAPlINE,   //重置地图位置

        //蓝牙模式
        CLEAN_RADIUS,
        CLEAN_RADIUS_EQUALS,
        BLE_RECODE_BEGING,
        BLE_RECODE_END,
        BLE_UP_FLY,
        BLE_DOWN_FLY,
        BLE_RETURN_BACK,
        BLE_CANCEL_RETURN_BACK,
        BLE_PHOTO,
        BLE_AUTO_CONNECTION,
        MODE,
        STOP_ALLMODE,
        ROCKER,
        OneKeyBack,    //一键返航
        UnLock,        //解锁
        alretraHead,    //无头
        StartWaypoint,
        uploadWaypoint,
        PreviewPic,     //预览拍屏
        videoOrPic,     //拍照或者录像
        selectPhotoVideo,//改变拍照或者录像
        showModeDialog,//显示模式
        stopDetectionMode,//停止所有模式
        stopDelayMode,
        delayCamSuspend,
        restartDelayMode,
        stopFullSceneryMode,
        stopEllipseMode,
        stopSceneryVideo
    }
}

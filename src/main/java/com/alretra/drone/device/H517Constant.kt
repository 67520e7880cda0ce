/*
 * Holds the H517 device's shared constants and its process-wide mutable state. These are
 * user-action codes, LED control codes, system ids, target key strings and an image-refresh flag.
 * getUserOptionStr turns a stored action code, such as the value kept in CUserAction, into a
 * localized label through the Context's string resources. obtModeSwitchRxTime clears
 * isReceiveRefresh and sets it back once a timer fires, so code that reads the flag can skip image
 * refreshes for that window. Since everything lives in one object, every caller reads and writes
 * the same values.
 */
package com.alretra.drone.device

import android.content.Context
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.saleafterrepairabroad.R

object H517Constant {
    //用户操作
    enum class UserAction(val value: Int) {
        UA_NoOperation(0),
        UA_OneKeyTakeOff(1),//一键起飞
        UA_OneKeyLand(2),//一键降落
        UA_CancerLand(3),//取消降落
        UA_ReturnToHome(4),//返航B
        UA_ReturnToDevice(5),//对点B
        UA_CancerReturn(6),//取消返航
        UA_CancerReturnForLowPower(7),//取消低电返航
        UA_CancerLandingForLowPower(8),//取消自动降落
        UA_WayPoint(9),//开始航点B
        UA_CancerWayPoint(10),//退出航点B
        UA_WayPointRecord(11),//开始航点录制B
        UA_CancerWayPointRecord(12),//退出航点录制B
        UA_Surround(13),//环绕
        UA_CancerSurround(14),//取消环绕
        UA_GPSFollow(15),//GPS跟随
        UA_CancerGPSFollow(16),//取消GPS跟随
        UA_LineFly(17),//线飞模式
        UA_CancerLineFly(18),//退出线飞模式
        UA_DelayPhotography_Free(19),//延时摄影自由摄影
        UA_CancerDelayPhotography_Free(20),//取消延时摄影自由摄影
        UA_DelayPhotography_Circle(21),//延时摄影环绕摄影
        UA_CancerDelayPhotography_Circle(22),//取消延时摄影环绕摄影
        UA_ImageFollow(23),//图像跟随-选中框跟随
        UA_CancerImageFollow(24),//取消图像跟随-选中框跟随
        UA_FullScreen(25),//开始全景
        UA_CancerFullScreen(26),//取消全景
        UA_ReturnForLowPower(27),
        UA_LandingForLowPower(28),
        UA_BACK_TO_FASTER(29),//返回极速模式按钮
        /**
         * Shares value 0 with UA_NoOperation, so a lookup by value cannot tell the two apart, and
         * getUserOptionStr gives the blank label for both.
         */
        UA_UNKNOWN(0);
    }

    /**
     * LED control command codes; their numbering starts at 1, not 0.
     */
    enum class HBS_LED_CTL(val value: Int) {
        HBS_LED_CTL_OPENORNOT(1),//开关
        HBS_LED_CTL_UPGRADE(2),//升级
        HBS_LED_CTL_UNKOWN(3),
        ;
    }

    /**
     * System ids numbered 65 through 73 in a row. Each is a var, so any caller can reassign it for
     * the whole process.
     */
    var MAV_SYSID_REMOTE = 65
    var MAV_SYSID_PLANE_VIDEO = 66
    var MAV_SYSID_PLANE_FLY_CONTROL = 67
    var MAV_SYSID_PHONE = 68
    var MAV_SYSID_PLANE_REPEATER = 69
    var MAV_SYSID_REMOTE_STICK = 70//遥控器摇杆
    var MAV_SYSID_PLANE_GIMBAL = 71//云台(Gimbal)
    var MAV_SYSID_TOF = 72//卷尺(ToF)
    var MAV_SYSID_UNKOWN = 73
    /**
     * Holds a UserAction.value rather than the enum itself; it starts at 0, the no-operation code.
     */
    private var cUserAction = 0//UserAction

    /**
     * Starts at 0 and is read and written only through FpvDataLength.
     */
    private var fpvDataLength:Long = 0

    var CUserAction: Int
        get() = cUserAction
        set(value) {
            cUserAction = value
        }

    var FpvDataLength: Long
        get() = fpvDataLength
        set(value) {
            fpvDataLength = value
        }

    /**
     * Compares option against each UserAction value in turn and returns the string resource of the
     * first match. For example, option 4 equals UA_ReturnToHome.value and yields
     * R.string.returntohome. Code 0, and any value outside 1..29 such as 30 or -1, falls through
     * every branch and returns the initial blank label.
     */
    @JvmStatic fun getUserOptionStr(context: Context, option: Int):String{
        var label = ""
        if(option == UserAction.UA_NoOperation.value){
            label = ""
        }else if(option == UserAction.UA_OneKeyTakeOff.value){
            label = context.getString(R.string.takeoff)
        }else if(option == UserAction.UA_OneKeyLand.value){
            label = context.getString(R.string.alretra_touch_down)
        }else if(option == UserAction.UA_CancerLand.value){
            label = context.getString(R.string.down_confirm_tip3)
        }else if(option == UserAction.UA_ReturnToHome.value){
            label = context.getString(R.string.returntohome)
        }else if(option == UserAction.UA_ReturnToDevice.value){
            label = context.getString(R.string.returntodevice)
        }else if(option == UserAction.UA_CancerReturn.value){
            label = context.getString(R.string.back_cancel)
        }else if(option == UserAction.UA_CancerReturnForLowPower.value){
            label = context.getString(R.string.cancer_lowpowerreturn)
        }else if(option == UserAction.UA_CancerLandingForLowPower.value){
            label = context.getString(R.string.cancer_lowpowerlanding)
        }else if(option == UserAction.UA_WayPoint.value){
            label = context.getString(R.string.h501m_waypoint_his_tip12)
        }else if(option == UserAction.UA_CancerWayPoint.value){
            label = context.getString(R.string.cancer_waypoint)
        }else if(option == UserAction.UA_WayPointRecord.value){
            label = context.getString(R.string.h501m_waypoint_his_record)
        }else if(option == UserAction.UA_CancerWayPointRecord.value){
            label = context.getString(R.string.cancer_waypointrecord)
        }else if(option == UserAction.UA_Surround.value){
            label = context.getString(R.string.alretra_603_surround_fly_mode)
        }else if(option == UserAction.UA_CancerSurround.value){
            label = context.getString(R.string.cancer_orbiting)
        }else if(option == UserAction.UA_GPSFollow.value){
            label = context.getString(R.string.h501m_choose_fllow_gps)
        }else if(option == UserAction.UA_CancerGPSFollow.value){
            label = context.getString(R.string.cancer_GPSFollow)
        }else if(option == UserAction.UA_LineFly.value){
            label = context.getString(R.string.h501m_line_mode)
        }else if(option == UserAction.UA_CancerLineFly.value){
            label = context.getString(R.string.cancer_linefly)
        }else if(option == UserAction.UA_DelayPhotography_Free.value){
            label = context.getString(R.string.delay_cam_free_mode)
        }else if(option == UserAction.UA_CancerDelayPhotography_Free.value){
            label = context.getString(R.string.cancer_free)
        }else if(option == UserAction.UA_DelayPhotography_Circle.value){
            label = context.getString(R.string.delay_cam_surro_mode)
        }else if(option == UserAction.UA_CancerDelayPhotography_Circle.value){
            label = context.getString(R.string.cancer_circle)
        }else if(option == UserAction.UA_ImageFollow.value){
            label = context.getString(R.string.h501m_choose_fllow)
        }else if(option == UserAction.UA_CancerImageFollow.value){
            label = context.getString(R.string.cancer_ImageTracking)
        }else if(option == UserAction.UA_FullScreen.value){
            label = context.getString(R.string.helixCamera)
        }else if(option == UserAction.UA_CancerFullScreen.value){
            label = context.getString(R.string.cancer_panorama)
        }else if(option == UserAction.UA_ReturnForLowPower.value) {
            label = context.getString(R.string.lowpowerreturn)
        }else if(option == UserAction.UA_LandingForLowPower.value) {
            label = context.getString(R.string.lowpowerlanding)
        }else if(option == UserAction.UA_BACK_TO_FASTER.value){
            label = context.getString(R.string.status_list_text30)
        }
        return label
    }

    /**
     * Internal key strings whose values equal their own names.
     */
    internal var ellipseStr = "ellipseStr"
    internal var helixCameraStr = "helixCameraStr"

    /**
     * Target keys whose values equal their variable names, so a string comparison matches the
     * name.
     */
    var TO_IT_SET = "TO_IT_SET"
    var TO_REMOTE_SET = "TO_REMOTE_SET"
    var TO_MAP_SET = "TO_MAP_SET"
    var TO_BATTERY_SET = "TO_BATTERY_SET"
    var TO_CONNECT_SET = "TO_CONNECT_SET"

    var HBS_FACTORY_TEST = 5//工厂检测
    @JvmField var isReceiveRefresh:Boolean = true//是否接收H517的图像刷新
    /**
     * 2 * 1000L = 2000 ms. obtModeSwitchRxTime reads it each time it starts a timer, so a new
     * value affects only later calls.
     */
    var MODE_SWITCH_TIME:Long = 2 * 1000L//模式切换后接收H517的图像刷新的时间，2000ms

    //模式切换后暂停接收图像刷新，定时结束后恢复
    fun obtModeSwitchRxTime(){
        // Cleared before the timer starts so the pause takes effect at once. It becomes true again
        // only in the timer callback below.
        isReceiveRefresh = false
        //启动定时器
        RxTimerUtil.timer(H517Constant.MODE_SWITCH_TIME) {
            LogX.e( "obtModeSwitchRxTime:定时结束，开始接收刷新图像")
            isReceiveRefresh = true
        }
    }
}

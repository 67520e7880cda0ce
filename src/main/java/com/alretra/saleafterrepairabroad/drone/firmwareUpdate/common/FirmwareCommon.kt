/*
 * Holds shared firmware constants: model name strings, update type codes, and the remote and plane
 * firmware component names. getOptionNumber turns a component name from either enum into its
 * numeric HBS_FIRWARE_TYPE value. Other code uses that value as a system ID and as a map key.
 * sendingType is one mutable global shared by every caller.
 */
package com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common

object FirmwareCommon {
    const val cnFirmwareURL = "http://203.0.113.89/index/index/info"
    @JvmField
    var sendingType = 0
    const val VERSION_UPDATE = "upgrading"//表示处于升级状态
    const val VERSION_FACTORY = "V_factory"


    enum class FirUpdateType(val value: Int) {
        UPDATE_NO_NEED(0),//不需要升级
        UPDATE_NORMAL(1),
        UPDATE_FORCE(2),
        UPDATE_CONTINUE(3),
        UPDATE_SET_VERSION(4),
        UPDATE_RECHECK(5);

        companion object {
            /**
             * Returns its argument unchanged, so getByValue(3) is 3 and is never mapped to an enum
             * constant.
             */
            fun getByValue(value: Int): Int {
                return value
            }
        }
    }

    const val zino = "zino"
    const val HT018A = "HT018A"
    const val HT018Y = "HT018Y"
    const val HT018P = "HT018P"
    const val HT018D = "HT018F"

    const val H517A = "H517A"
    const val H517P = "H517P"
    const val H717A = "H717A"
    const val H717B = "H717B"
    const val HT717 = "HT717"
    const val H717C = "H717C"
    const val H817D = "H817D"
    const val H817C = "H817C"

    const val HT016MJ = "HT016MJ"
    const val HT016M = "HT016M"

    enum class RemoteFW(var s: String) {
        RemoteWifi("RemoteWifi"),
        RemoteStick("RemoteStick");
        /**
         * Renaming the property getter to "value" on the JVM keeps it from clashing with the
         * explicit getValue() below, since both would otherwise compile to the same getValue()
         * signature.
         */
        @get:JvmName("value") val value: String get() = s

        fun getValue(): String {
            return this.s
        }
    }

    enum class PlaneFW(var s: String) {
        PlaneFlyControl("PlaneFlyControl"),
        PlaneGimbal("PlaneGimbal"),
        PlaneVideo("PlaneVideo"),
        PlaneRepeater("PlaneRepeater");
        @get:JvmName("value") val value: String get() = s

        fun getValue(): String {
            return this.s
        }
    }

    @JvmStatic
    public fun getOptionNumber(softwareName: String): Int {
        // Matches the exact string against each enum's stored name, so "PlaneGimbal" yields
        // MAV_SYSID_PLANE_GIMBAL.value. Any other string, including different casing, yields 0, so
        // several unknown names all share that same result.
        return when (softwareName) {
            RemoteFW.RemoteStick.getValue() ->
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE_STICK.value

            RemoteFW.RemoteWifi.getValue() ->
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value

            PlaneFW.PlaneFlyControl.getValue() ->
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_FLY_CONTROL.value
            PlaneFW.PlaneRepeater.getValue() ->
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value

            PlaneFW.PlaneVideo.getValue() ->
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value

            PlaneFW.PlaneGimbal.getValue() ->
                FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_GIMBAL.value

            else -> 0
        }
    }
}

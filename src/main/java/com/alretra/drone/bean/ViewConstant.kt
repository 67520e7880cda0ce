package com.alretra.drone.bean

object ViewConstant {
    val TIPSUSB = 1
    val TIPSFREEDELAYCAM = 2
    val TIPSRROUNDDELAYCAM = 3
    val TIPS_FULLSCENERY = 4


    @JvmField var perFrameTimeTemp: Long = 0

}

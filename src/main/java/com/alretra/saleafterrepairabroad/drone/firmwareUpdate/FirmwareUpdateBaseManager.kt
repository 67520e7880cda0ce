/*
 * Runs the resend loop that keeps a firmware upgrade moving while subclasses build and send the
 * actual protocol commands. A subclass sets delayedType to the step it is waiting on, plus
 * fileType and the MD5 arrays. delayedRunnable runs on delayedHandler once per second and counts
 * ticks for that step. It resends the matching command through one of the abstract send methods at
 * a fixed tick interval. On some steps it gives up, goes idle or moves on after a tick limit. It
 * also tracks loss of the USB and air links for status warnings. firmware.devType == 1 selects one
 * set of rules, and every other value selects the other.
 */
package com.alretra.saleafterrepairabroad.drone.firmwareUpdate

import android.content.Context
import android.os.Handler
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.saleafterrepairabroad.R
import com.alretra.saleafterrepairabroad.drone.bean.FirmwareBean
import com.alretra.saleafterrepairabroad.drone.bean.SendFileInfoBean
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareCommon
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareParameter
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.utils.FirmwareFileSendV2
import com.bridalor.drone.AlretraDrone
import java.util.ArrayList

/**
 * 升级管理类
 *
 */
abstract class FirmwareUpdateBaseManager constructor(open var drone: AlretraDrone?, open var context: Context) {

    /**
     * 待升级文件
     */
    var sendFileInfos = ArrayList<SendFileInfoBean>()//需要升级的文件列表

    /**
     * 缓存升级文件版本信息
     */
    protected var firmware: FirmwareBean? = null
    protected var cfwStr: String = ""

    /**
     * Only read in the devType 1 branch: together with rgstr equal to
     * FirmwareCommon.VERSION_UPDATE, a value of 2 makes each tick call firmwareUpdateLight(1).
     */
    protected var productType: Int = 1

    protected var currentStep = 1
    var version = ""
    protected var rgstr = ""
    protected var fType = 1
    /**
     * Compared against FirmwareCommon option numbers OR 0x40 to choose the END resend interval and
     * which disconnect tip to show; also printed in every resend log.
     */
    protected var fileType: Int = 0
    /**
     * Must be non-null whenever delayedType is an MD5 step, because the loop dereferences it with
     * !!; md5SPayload is needed only in the devType 1 branch.
     */
    protected var md5S: ShortArray? = null
    protected var md5SPayload: ShortArray? = null

    //=======步骤定时发送  开始=========================
    val delayedHandler = Handler()

    var currentUDSyst = 0
    /**
     * Passed to FirmwareFileSendV2.sendFileLost when lost packets are resent.
     */
    var currentFile: SendFileInfoBean? = null
    var currentIndex = 0
    var firmwareCount = 0
    /**
     * Step the loop is waiting on; setting it to 100 is how the loop goes idle after a give-up,
     * and in the non-devType-1 branch the status light is only driven while it is not 100.
     */
    var delayedType = 100
    /**
     * Per-step tick counters, each raised once per second while its step is active; a resend fires
     * when the counter is divisible by that step's interval, e.g. interval 2 resends on ticks 2,
     * 4, 6.
     */
    var delayed_UPGRADE_MD5 = 0
    var delayed_UPGRADE_PREPARE = 0
    var delayed_UPGRADE_BEGAIN = 0
    var delayed_UPGRADE_END = 0
    var delayed_UPGRADE_RESTART = 0
    var delayed_UPDATE_SET_TOTAL_VER = 0
    var delayed_UPDATE_SET_TOTAL_VER_FINISH = 0
    var delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS = 0
    /**
     * Set when the set-version-finish step gives up in the non-devType-1 branch, just before
     * sentFileFinish is reported.
     */
    var isFinsih = false
    /**
     * Guard that lets the set-version-finish give-up report fire once: it is true only after a
     * tick within the first 10.
     */
    var isToLog = false

    /**
     * Seconds counted without a USB connection; cleared as soon as USB is back.
     */
    var usbDisconnectTime = 0
    var restartDisconnectTime = 0
    /**
     * While true, the link-loss tips driven by restartDisconnectTime are suppressed.
     */
    var showUSBExcepter = false
    protected var fsListener: FirmwareSendListener? = null
    /**
     * The loop only starts here, with a first run after 1000 ms. Each call posts another copy of
     * delayedRunnable, so a second call would make two loops tick.
     */
    fun setListener(listener: FirmwareSendListener) {
        this.fsListener = listener
        delayedHandler.postDelayed(delayedRunnable, 1000)
    }

    /**
     * Reposts itself at the end of every run, so it keeps ticking every second until onDestroy
     * removes it. A null firmware falls into the else branch.
     */
    val delayedRunnable = object : Runnable {
        override fun run() {
            if (firmware?.devType == 1) {
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value) {
                    delayed_UPGRADE_END++
                    var endResendPeriod = 2
                    if (fileType == FirmwareCommon.getOptionNumber(FirmwareCommon.PlaneFW.PlaneGimbal.value) or 0x40) {
                        endResendPeriod = 10
                    }
                    if (delayed_UPGRADE_END % endResendPeriod == 0) {
                        LogX.e("重发 UPGRADE_END  ${fileType} ${delayed_UPGRADE_END} ")
                        sendEnd()
                        // Only checked on resend ticks, so the counter resets and the step goes
                        // idle at 502 with interval 2 or at 510 with interval 10.
                        if (delayed_UPGRADE_END > 500) {
                            delayed_UPGRADE_END = 0
                            delayedType = 100
                        }
                    }

                    // For the remote WiFi file type with USB down and no USB exception shown,
                    // every 7th tick shows tip 4 and restarts that count.
                    if (fileType == FirmwareCommon.getOptionNumber(FirmwareCommon.RemoteFW.RemoteWifi.value) or 0x40) {
                        if (!drone?.airConnectionStatus!!.isUSBConnect && !showUSBExcepter) {
                            restartDisconnectTime++
                            if (restartDisconnectTime % 7 == 0) {
                                fsListener?.statusStr(context.getString(R.string.firmware_update_tips_4))
                                restartDisconnectTime = 0
                            }
                        }
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value) {
                    delayed_UPGRADE_RESTART++
                    if (delayed_UPGRADE_RESTART % 2 == 0) {
                        LogX.e("重发 Restart  ${fileType} ${delayed_UPGRADE_RESTART} ")
                        sendRestart()
                        if (delayed_UPGRADE_RESTART > 500) {
                            delayed_UPGRADE_RESTART = 0
                            delayedType = 100
                        }
                    }

                    // For the repeater file type with the air link down, tip 2 shows on every 7th
                    // tick; the counter is not cleared here, so it keeps firing every 7 ticks.
                    if (fileType == FirmwareCommon.getOptionNumber(FirmwareCommon.PlaneFW.PlaneRepeater.value) or 0x40) {
                        if (!drone?.airConnectionStatus!!.isAirConnection && !showUSBExcepter) {
                            restartDisconnectTime++
                            if (restartDisconnectTime % 7 == 0) {
                                fsListener?.statusStr(context.getString(R.string.firmware_update_tips_2))
                            }
                        }
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value) {
                    delayed_UPDATE_SET_TOTAL_VER++
                    if (delayed_UPDATE_SET_TOTAL_VER > 10) {  //失败只请求十次
                        fsListener?.statusStr("清除版本信息命令无响应 跳过执行")
                        updateFW()
                    } else {
                        if (delayed_UPDATE_SET_TOTAL_VER % 2 == 0) {
                            LogX.e("重发 清除版本信息命令  ${fileType} ${delayed_UPDATE_SET_TOTAL_VER} ")
                            sendCleanVersion()
                            if (delayed_UPDATE_SET_TOTAL_VER > 500) {
                                delayed_UPDATE_SET_TOTAL_VER = 0
                                delayedType = 100
                            }
                        }
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value) { //MD5
                    delayed_UPGRADE_MD5++
                    if (delayed_UPGRADE_MD5 % 3 == 0) {
                        LogX.e("重发 MD5校验命令  ${fileType} ${delayed_UPGRADE_MD5} ")
                        sendMD5(md5S!!, md5SPayload!!)
                        if (delayed_UPGRADE_MD5 > 500) {
                            delayed_UPGRADE_MD5 = 0
                            delayedType = 100
                        }
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value) { //准备传输
                    delayed_UPGRADE_PREPARE++
                    if (delayed_UPGRADE_PREPARE % 2 == 0) {
                        LogX.e("重发 准备传输命令  ${fileType} ${delayed_UPGRADE_PREPARE} ")
                        sendPrepare()
                        if (delayed_UPGRADE_PREPARE > 500) {
                            delayed_UPGRADE_PREPARE = 0
                            delayedType = 100
                        }
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value) { //开始上传
                    delayed_UPGRADE_BEGAIN++
                    if (delayed_UPGRADE_BEGAIN % 2 == 0) {
                        LogX.e("重发 开始传输命令  ${fileType} ${delayed_UPGRADE_BEGAIN} ")
                        sendBegain()
                        if (delayed_UPGRADE_BEGAIN > 500) {
                            delayed_UPGRADE_BEGAIN = 0
                            delayedType = 100
                        }
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
                    delayed_UPDATE_SET_TOTAL_VER_FINISH++
                    if (delayed_UPDATE_SET_TOTAL_VER_FINISH > 10) {
                        fsListener?.statusStr("设置版本信息命令无响应 跳过执行")
                        delayedType = 100
                        delayed_UPDATE_SET_TOTAL_VER_FINISH = 0
                    } else {
                        if (delayed_UPDATE_SET_TOTAL_VER_FINISH % 2 == 0) {
                            LogX.e("重发 设置版本信息命令  ${fileType} ${delayed_UPDATE_SET_TOTAL_VER_FINISH} ")
                            sendNewVersion()
                            if (delayed_UPDATE_SET_TOTAL_VER_FINISH > 500) {
                                delayed_UPDATE_SET_TOTAL_VER_FINISH = 0
                                delayedType = 100
                            }
                        }
                    }
                }

                if (FirmwareCommon.VERSION_UPDATE == rgstr && productType == 2) {
                    drone?.sendMsgAPIH517A?.firmwareUpdateLight(1)
                }

                // USB loss: the counter reaches 60 after a minute, and the first multiple of 7
                // from there (63) sets showUSBExcepter. The counter wraps to 0 once it passes
                // 10000.
                if (!drone?.airConnectionStatus!!.isUSBConnect) {
                    usbDisconnectTime++
                    if (usbDisconnectTime >= 60) {
                        if (usbDisconnectTime % 7 == 0) {
                            showUSBExcepter = true
                        }
                    }
                    if (usbDisconnectTime > 10000) {
                        usbDisconnectTime = 0
                    }
                } else {
                    showUSBExcepter = false
                    usbDisconnectTime = 0
                }
            } else {
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value) {
                    delayed_UPDATE_SET_TOTAL_VER++
                    if (delayed_UPDATE_SET_TOTAL_VER <= 10) {
                        if (delayed_UPDATE_SET_TOTAL_VER % 2 == 0) {
                            LogX.e("重发 清除版本信息命令  ${fileType} ${delayed_UPDATE_SET_TOTAL_VER} ")
                            sendCleanVersion()
                        }
                    } else {
                        fsListener?.statusStr("清除版本信息命令无响应 跳过执行")
                        sendPrepare()
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value) { //准备传输
                    delayed_UPGRADE_PREPARE++
                    if (delayed_UPGRADE_PREPARE % 2 == 0) {
                        LogX.e("重发 准备传输命令  ${fileType} ${delayed_UPGRADE_PREPARE} ")
                        sendPrepare()
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value) { //开始上传
                    delayed_UPGRADE_BEGAIN++
                    if (delayed_UPGRADE_BEGAIN % 2 == 0) {
                        LogX.e("重发 开始传输命令  ${fileType} ${delayed_UPGRADE_BEGAIN} ")
                        sendBegain()
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value) { //MD5
                    delayed_UPGRADE_MD5++
                    if (delayed_UPGRADE_MD5 % 3 == 0) {
                        // MD5 resends are held back while lost packets are pending, so the device
                        // is not asked to verify an incomplete file.
                        if (!FirmwareFileSendV2.needSendLost) {
                            LogX.e("重发 MD5校验命令  ${fileType} ${delayed_UPGRADE_MD5} ")
                            sendMD5(md5S!!)
                        }
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value) { //重置设备
                    delayed_UPGRADE_RESTART++
                    if (delayed_UPGRADE_RESTART % 2 == 0) {
                        LogX.e("重发 重置设备命令  ${fileType} ${delayed_UPGRADE_RESTART} ")
                        sendRestart()
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value) {
                    delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS++
                    if (delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS % 2 == 0) {
                        LogX.e("重发 请求设备状态命令  ${fileType} ${delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS} ")
                        requestStatus()
                    }

                    // With the air link down and no USB exception shown, tip 2 appears every 7
                    // ticks during the status request step.
                    if (!drone?.airConnectionStatus!!.isAirConnection && !showUSBExcepter) {
                        restartDisconnectTime++
                        if (restartDisconnectTime % 7 == 0) {
                            fsListener?.statusStr(context.getString(R.string.firmware_update_tips_2))
                        }
                    }
                } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
                    delayed_UPDATE_SET_TOTAL_VER_FINISH++
                    if (delayed_UPDATE_SET_TOTAL_VER_FINISH > 10) {
                        if (isToLog) {
                            fsListener?.statusStr("设置版本信息命令无响应 跳过执行")
                            isFinsih = true
                            fsListener?.sentFileFinish()
                        }
                        isToLog = false
                    } else {
                        if (delayed_UPDATE_SET_TOTAL_VER_FINISH % 2 == 0) {
                            LogX.e("重发 设置版本信息命令  ${fileType} ${delayed_UPDATE_SET_TOTAL_VER_FINISH} ")
                            sendNewVersion()
                        }
                        isToLog = true
                    }
                }

                // The update light is driven every tick while any step is active.
                if (delayedType != 100) {
                    drone?.sendMsgAPIH517A?.firmwareUpdateLight(1)
                }

                if (!drone?.airConnectionStatus!!.isUSBConnect) {
                    usbDisconnectTime++
                    if (usbDisconnectTime >= 60) {
                        if (usbDisconnectTime % 7 == 0) {
                            showUSBExcepter = true
                        }
                    }
                    if (usbDisconnectTime > 10000) {
                        usbDisconnectTime = 0
                    }
                } else {
                    showUSBExcepter = false
                    usbDisconnectTime = 0
                }

                if (FirmwareFileSendV2.needSendLost) {
                    // Lost packets are resent only on the tick where this count equals exactly 5,
                    // so a further resend needs sendLostCount lowered again.
                    sendLostCount++
                    if (sendLostCount == 5) {
                        FirmwareFileSendV2.getInstance(context)
                            .sendFileLost(currentFile, drone)
                    }
                }

                // Progress is refreshed each tick during the transfer and status request steps.
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value || delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value) {
                    setUPAirProcess()
                }
            }
            delayedHandler.postDelayed(this, 1000)
        }
    }

    var sendLostCount = 0
    /**
     * Removes every pending callback on delayedHandler, which stops the loop; overrides should
     * call this to avoid ticks after teardown.
     */
    open fun onDestroy() {
        delayedHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Hooks implemented by subclasses to build and send each step's command; the loop only decides
     * when to call them.
     */
    protected abstract fun requestStatus()
    protected abstract fun sendMD5(md5: ShortArray)
    protected abstract fun sendMD5(md5S: ShortArray, md5SPayload: ShortArray)
    protected abstract fun sendPrepare()
    protected abstract fun sendBegain()
    protected abstract fun sendEnd()
    protected abstract fun sendRestart()
    protected abstract fun setUPAirProcess()
    protected abstract fun updateFW()
    protected abstract fun sendNewVersion()
    protected abstract fun sendCleanVersion()
}

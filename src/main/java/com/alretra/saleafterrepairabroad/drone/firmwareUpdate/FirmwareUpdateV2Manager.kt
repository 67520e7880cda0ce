/*
 * Drives a drone firmware upgrade as a chain of steps: clear the total version, prepare, begin a
 * file, stream it through the shared FirmwareFileSendV2 sender, send its MD5, restart, request
 * status and finally write the new version. Each send method records its step in delayedType.
 * droneEvent acts on a drone reply only when delayedType shows that the matching request was the
 * last one sent, so matching replies advance the chain and others are only reported through
 * statusStr. Files are taken from sendFileInfos by currentIndex, which moves on only after an
 * accepted MD5. setFirmwares must run first, because it fills the file list, registers this object
 * as the sender's listener and sets the package total that setUPAirProcess uses to turn transfer
 * and on-drone status into one percentage.
 */
package com.alretra.saleafterrepairabroad.drone.firmwareUpdate

import android.content.Context
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.saleafterrepairabroad.drone.bean.FirmwareBean
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareCommon
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareParameter
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.utils.FirmwareFileSendV2
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.utils.FirmwareUtils
import com.alretra.saleafterrepairabroad.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType

/**
 * Implements SendFilelistener so the shared sender can report back; delayedType, currentIndex,
 * currentFile, fsListener and the delayed_* counters used here are inherited, not declared in this
 * class.
 */
class FirmwareUpdateV2Manager constructor(drone: AlretraDrone?, context: Context) :
    FirmwareUpdateBaseManager(drone, context), FirmwareFileSendV2.SendFilelistener {
    override var drone: AlretraDrone? = drone
    override var context: Context = context
    /**
     * Number of 2048-byte packages in the files to send, set by setFirmwares and used as the
     * divisor for transfer progress.
     */
    private var totalPackage = 0L
    /**
     * Last percentage handed to the listener; it is reused when a status shows no advance, so the
     * reported value does not move backwards.
     */
    private var lastPerFProcess = 0.0
    /**
     * Firmware ID from the previous status; it is compared with the next one to decide whether the
     * drone's process value may be treated as unchanged.
     */
    private var lastPerFID = 0
    /**
     * Raw drone process value from the last status that updated the percentage; a later value at
     * or below it for the same ID is ignored.
     */
    private var lastPerFProcessTemp = 0.0
    /**
     * Count of flagged bits in the drone's isFinish value, recomputed from zero on each progress
     * call.
     */
    private var needUpdateCount = 0

    /**
     * Prepares state for a new upgrade: it resets currentUDSyst, fixes productType at 2, builds
     * the file list and size table from the firmware, and makes this object the listener of the
     * shared sender.
     */
    fun setFirmwares(firmware: FirmwareBean, version: String, firmwareCount: Int) {
        LogX.e("firmware firmwares=" + firmware + "  version=" + version + " ")
        fsListener?.statusStr("firmware firmwares = " + firmware + "  version=" + version + " ")
        currentUDSyst = 0
        productType = 2
        this.firmware = firmware
        this.version = version
        this.firmwareCount = firmwareCount
        sendFileInfos = FirmwareUtils.getSendFileInfo(firmware, context)
        FirmwareFileSendV2.getInstance(context).setListener(this)
        val bytesS: MutableMap<Int, Long> =
            FirmwareUtils.calculationFilesSizeV2(firmware, context)
        // Only the entry under key 100 serves as the byte total, so 4,096,000 bytes gives 2000
        // packages, and a partial last package is dropped by the division.
        if (!bytesS.isEmpty()) {
            totalPackage = bytesS.get(100) as Long / 2048
        }
    }

    override fun updateFW() {
    }

    /**
     * First step: writes the VERSION_UPDATE marker as the total version, passing the string length
     * and its bytes as shorts; it does nothing once isFinsih is set.
     */
    override fun sendCleanVersion() {
        rgstr = FirmwareCommon.VERSION_UPDATE
        if (!isFinsih) {
            // ORs 64 into the plane repeater system ID to form the target type; sendNewVersion
            // builds the same value.
            fType = (64 or FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value)
            LogX.e("firmware  第一步 rgstr=" + rgstr + "  fType=" + fType + " ")
            // The status line appears only when the previous step differs, so sending the same
            // step again in a row does not repeat it; every send method follows this pattern.
            if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value) {
                fsListener?.statusStr("Upgrading·· 发送 第一步，清空版本号 SET_TOTAL_VER " + (delayed_UPDATE_SET_TOTAL_VER / 2))
            }
            drone?.sendMsgAPIH517A?.sendFirmwareFile(
                FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value,
                fType,
                rgstr.length,
                FirmwareUtils.bytesToShort(rgstr.toByteArray())
            )
            // Recording this step lets the drone's INTO_UPDATING reply move on to sendPrepare.
            delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value
        }
    }

    /**
     * Second step; the drone's PREPARE reply, matched on this delayedType, starts the file loop at
     * index 0 through sendBegain.
     */
    override fun sendPrepare() {
        LogX.e("firmware  ====> 第二步 发送 sendPrepare fileType=" + fileType + " ")
        if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value) {
            fsListener?.statusStr("Upgrading·· 发送 第二步 PREPARE " + (delayed_UPGRADE_PREPARE / 2))
        }
        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStepV2(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value
        )
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value
    }

    /**
     * Third step: takes sendFileInfos[currentIndex] as currentFile and announces its system ID,
     * size as Int, name and id; currentIndex must be below the list size, which checkHasNextFile
     * checks and the PREPARE reply ensures by setting it to 0.
     */
    override fun sendBegain() {
        currentFile = sendFileInfos[currentIndex]
        LogX.e("firmware  ====>第三步 发送 begin fileType=" + fileType + " ")
        if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value) {
            fsListener?.statusStr(
                "Upgrading·· 发送 第三步，开始传输文件 BEGAN " + (delayed_UPGRADE_BEGAIN / 2) + " "
                        + currentFile?.name + " " + currentFile?.fileSize + " "
            )
        }
        drone?.sendMsgAPIH517A?.sendFirmwareBegin(
            currentFile!!.sysID,
            currentFile!!.fileSize.toInt(),
            currentFile!!.name!!,
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value,
            currentFile!!.id
        )
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value
    }

    /**
     * Fourth step, run on the BEGAIN reply: the shared sender is stopped with exit(false) and
     * reset before it receives currentFile and the drone.
     */
    private fun transFile() {
        FirmwareFileSendV2.getInstance(context).exit(false)
        FirmwareFileSendV2.getInstance(context).reset()
        if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value) {
            fsListener?.statusStr(
                "trans·· 第四步 send  " + currentFile?.id + "  " + currentFile?.name + " " + currentFile?.fileSize + " "
            )
        }
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value
        FirmwareFileSendV2.getInstance(context).sendFile(currentFile, drone)
    }

    /**
     * Entry point for drone replies; mObject holds the reply's values, read by position and cast
     * per event: Int for the MD5 and clean results, Float for status.
     */
    fun droneEvent(event: DroneEventsType?, drone: AlretraDrone?, vararg mObject: Any?) {
        when (event) {
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_INTO_UPDATING -> {
                // A reply within 3000 ms of the last one is dropped; the PREPARE and BEGAIN gates
                // use 500 ms and 50 ms.
                if (Utils.isFastClick_fw_updatingUpdate(3000)) {
                    fsListener?.statusStr("ALRETRA_ZINO_FIRMWARE_INTO_UPDATING 拦截")
                    return
                }
                // Both version writes lead here: after the clearing write the upgrade moves to
                // prepare, and after the final write with a single firmware it completes.
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value
                    || delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value
                ) {
                    if (!isFinsih) {
                        sendPrepare()
                        return
                    }
                    // With more than one firmware, completion is not signalled here; the listener
                    // has already received sentFileFinish from checkHasNextFile.
                    if (firmwareCount <= 1) {
                        delayedType = 100
                        drone?.sendMsgAPIH517A?.firmwareUpdateLight(0)
                        updateCurrentStep(3)
                        fsListener?.statusStr("升级完成，版本号获取成功")
                        isFinsih = true
                        fsListener?.sentFileFinish()
                    }
                } else {
                    fsListener?.statusStr("ALRETRA_ZINO_FIRMWARE_INTO_UPDATING 拦截")
                }
            }

            DroneEventsType.ALRETRA_ZINO_FIRMWARE_PREPARE -> {
                if (Utils.isFastClick_fw_prepareUpdate(500)) {
                    fsListener?.statusStr("ALRETRA_ZINO_FIRMWARE_PREPARE 拦截")
                    return
                }
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value) {
                    // Each transfer begins at the first file, and the step shown to the user
                    // becomes 1.
                    currentIndex = 0
                    sendBegain()
                    updateCurrentStep(1)
                } else {
                    fsListener?.statusStr("ALRETRA_ZINO_FIRMWARE_PREPARE 拦截")
                }
            }

            DroneEventsType.ALRETRA_ZINO_FIRMWARE_BEGAIN -> {
                if (Utils.isFastClick_fwUpdate(50)) {
                    fsListener?.statusStr("ALRETRA_ZINO_FIRMWARE_BEGAIN 拦截")
                    return
                }
                // Only a BEGAIN reply that follows sendBegain starts the stream, and the step
                // shown becomes 2.
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value) {
                    updateCurrentStep(2)
                    transFile()
                } else {
                    fsListener?.statusStr("ALRETRA_ZINO_FIRMWARE_BEGAIN 拦截")
                }
            }

            DroneEventsType.ALRETRA_ZINO_FIRMWARE_MD5 -> if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value) {
                // A value of 0 means the drone accepted the MD5. On failure the index stays, so
                // the current file is sent again.
                if (mObject[0] as Int == 0) {
                    currentIndex++
                    checkHasNextFile(true)
                } else {
                    fsListener?.statusStr("MD5校验失败")
                    checkHasNextFile(false)
                }
            } else {
                fsListener?.statusStr("ALRETRA_ZINO_FIRMWARE_MD5 拦截")
            }

            // A restart reply leads straight to the status request.
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_RESTART -> requestStatus()
            DroneEventsType.ALRETRA_FIRMWARE_STATUS -> {
                // Once the final version has been sent, further status replies are ignored, so the
                // version is not written twice.
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
                    fsListener?.statusStr("ALRETRA_FIRMWARE_STATUS 拦截")
                    return
                }
                // Setting REQUEST_STATUS here also switches setUPAirProcess from transfer progress
                // to on-drone progress.
                delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value
                val status = mObject[0] as Float
                // A status of 0 with a single firmware marks the upgrade finished and writes the
                // new version; any other value only updates the step marker.
                if (status == 0f && firmwareCount <= 1) {
                    isFinsih = true
                    fsListener?.sentFileFinish()
                    sendNewVersion()
                }
            }

            DroneEventsType.ALRETRA_ZINO_FIRMWARE_NEED_SD -> {
                delayedType = 100
                fsListener?.onFailed(FirmwareParameter.FW_RESULT.FW_ERR_NEED_SD.value)
            }

            // A lost-packet report clears sendLostCount.
            DroneEventsType.ALRETRA_FIRMWARE_SEND_LOST -> sendLostCount = 0
            DroneEventsType.FIRMWARE_CLEAN -> if (mObject[0] as Int == 0) {
                fsListener?.statusStr("Cleared successfully")
            } else {
                fsListener?.statusStr("Cleanup failed")
            }

            else -> {}
        }
    }

    /**
     * Both MD5 entry points are meant to end in sendV2MD5, but the two-argument form does nothing.
     */
    override fun sendMD5(md5S: ShortArray) {
        sendV2MD5(md5S)
    }

    override fun sendMD5(md5S: ShortArray, md5SPayload: ShortArray) {
    }

    /**
     * Fifth step: stores the MD5, clears the lost-packet count and the sender's needSendLost flag,
     * then asks the drone to check currentFile's id; droneEvent handles the result.
     */
    override fun sendV2MD5(md5S: ShortArray) {
        this.md5S = md5S
        sendLostCount = 0
        LogX.e("firmware  ====>第五步 md5  " + md5S)
        FirmwareFileSendV2.needSendLost = false
        if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value) {
            fsListener?.statusStr(
                "Upgrading·· 发送 第五步 发送MD5校准 " + (delayed_UPGRADE_MD5 / 2) + " "
                        + currentFile?.name + " " + currentFile?.fileSize + " "
            )
        }
        drone?.sendMsgAPIH517A?.sendFirmwareMD5(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value,
            currentFile!!.id,
            md5S
        )
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value
    }

    /**
     * Sixth step; it is reached only when the last file passes MD5 with a single firmware, and the
     * drone's reply leads to requestStatus.
     */
    override fun sendRestart() {
        LogX.e("firmware  ====>第六步 发送 RESTART fileType=" + fileType + " " + (delayed_UPGRADE_RESTART / 2))
        if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value) {
            fsListener?.statusStr("Upgrading·· 发送 第六步 重置设备 RESTART " + (delayed_UPGRADE_RESTART / 2))
        }
        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStepV2(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value)
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value
    }

    /**
     * Seventh step; its status replies feed the ALRETRA_FIRMWARE_STATUS branch and the on-drone
     * progress calculation.
     */
    override fun requestStatus() {
        LogX.e("firmware  ====> 第七步 发送 requestStatus  ")
        if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value) {
            fsListener?.statusStr(
                "Upgrading·· 发送 第七步 请求设备状态 status " + drone?.firmwareUpdateInfo?.firmwareID + " " + drone?.firmwareUpdateInfo?.process + " " + drone?.firmwareUpdateInfo?.isFinish
            )
        }
        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStepV2(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value)
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value
    }

    /**
     * Final step: writes version through the same SET_TOTAL_VER command as the clearing step but
     * records SET_TOTAL_VER_FINISH, so the next INTO_UPDATING reply takes the completion branch
     * and later status replies are ignored.
     */
    override fun sendNewVersion() {
        rgstr = version
        fType = (64 or FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value)
        LogX.e("firmware  升级完成设置版本号 version=" + version + "  fType=" + fType)
        if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
            fsListener?.statusStr("Upgrading·· 发送 第八步，升级完成设置版本号 SET_TOTAL_VER " + (delayed_UPDATE_SET_TOTAL_VER_FINISH / 2))
        }
        drone?.sendMsgAPIH517A?.sendFirmwareFile(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value,
            fType,
            rgstr.length,
            FirmwareUtils.bytesToShort(
                rgstr.toByteArray()
            )
        )
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value
    }

    override fun sendEnd() {
    }


    override fun sendProcess(totalSize: Long, packageIndex: Int, sendCount: Int, perProcess: Int) {
    }

    /**
     * Any send failure reported by the sender becomes an unknown-error failure for the listener.
     */
    override fun sendFailed() {
        fsListener?.onFailed(FirmwareParameter.FW_RESULT.FW_ERR_UNKOWN.value)
    }

    /**
     * Keeps currentStep and the listener's displayed step in sync.
     */
    private fun updateCurrentStep(step: Int) {
        currentStep = step
        fsListener?.upCurrentStep(step)
    }

    /**
     * Reports one percentage: during transfer it comes from packages sent, and after
     * REQUEST_STATUS it comes from the drone's firmwareUpdateInfo bits and process value.
     */
    protected override fun setUPAirProcess() {
        var pr: Double
        needUpdateCount = 0
        if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value) {
            // Firmware ID 100 produces no update and leaves lastPerFProcess and lastPerFID
            // unchanged.
            if (drone?.firmwareUpdateInfo?.firmwareID == 100) {
                return
            }
            // Bits 2, 3, 5 and 7 of isFinish are counted, and each set bit lowers finishCount by
            // one.
            if (drone?.firmwareUpdateInfo?.isFinish!!.toInt() shr 2 and 0x01 == 1) {
                ++needUpdateCount
            }
            if (drone?.firmwareUpdateInfo?.isFinish!!.toInt() shr 3 and 0x01 == 1) {
                ++needUpdateCount
            }
            if (drone?.firmwareUpdateInfo?.isFinish!!.toInt() shr 5 and 0x01 == 1) {
                ++needUpdateCount
            }
            if (drone?.firmwareUpdateInfo?.isFinish!!.toInt() shr 7 and 0x01 == 1) {
                ++needUpdateCount
            }
            val finishCount = 1 - needUpdateCount

            LogX.e("firmware  进度 needUpdateCount:" + needUpdateCount + " finishCount：" + finishCount)
            // Trace: with one bit set, finishCount is 0, pp is 0 and p99 is 50; a drone process of
            // 40 then gives 50 + 40 / 2 = 70.
            var pp = 50.0 * finishCount / 1.toDouble()
            var p99 = 50 + pp
            val perf = 1.0
            // With the same firmware ID and a process no higher than the last raw value, the last
            // percentage is reused.
            if (lastPerFID == drone?.firmwareUpdateInfo?.firmwareID && drone?.firmwareUpdateInfo?.process!!.toInt() <= lastPerFProcessTemp.toInt()) {
                pr = if (lastPerFProcess > 0) lastPerFProcess else 0.0
                LogX.e("firmware  进度 不更新 lastPerFProcess:" + pr + " ")
            } else {
                lastPerFProcess = p99 + drone?.firmwareUpdateInfo?.process!!.toDouble() / perf / 2
                pr = lastPerFProcess
                LogX.e("firmware 升级 进度99 sendProcess:" + lastPerFProcess + " ")
                lastPerFProcessTemp = drone?.firmwareUpdateInfo?.process!!.toDouble()
                LogX.e("firmware  进度 更新Per lastPerFProcessTemp:" + lastPerFProcessTemp + " ")
            }
            lastPerFID = drone?.firmwareUpdateInfo?.firmwareID!!
            LogX.e("firmware 升级 进度 sendProcess:" + pr + " ")
        } else {
            // The transfer phase spans 0 to 50: 1000 of 2000 packages gives 100 * 1000 / 2000 / 2
            // = 25.
            pr = (100 * FirmwareFileSendV2.totalSendPackage / totalPackage / 2).toDouble()
        }
        lastPerFProcess = pr
        LogX.e("firmware  进度 tSend=" + FirmwareFileSendV2.totalSendPackage + "  tP=" + totalPackage + " pr:" + pr + " ")
        // Any progress update also sets the displayed step to 2 if it is not already 2.
        if (currentStep != 2) {
            updateCurrentStep(2)
        }
        fsListener?.upProcess(pr.toInt(), lastPerFID)
    }

    /**
     * Besides the base cleanup, this clears the drone's firmwareStreamOff flag and stops the
     * shared sender with exit(true).
     */
    override fun onDestroy() {
        super.onDestroy()
        drone?.airBaseParameters?.firmwareStreamOff = (false)
        FirmwareFileSendV2.getInstance(context).exit(true)
    }

    /**
     * Called after each MD5 result: if a file remains at currentIndex, the next file or the failed
     * one is begun; otherwise it either restarts the drone or hands completion to the listener.
     */
    private fun checkHasNextFile(isNext: Boolean) {
        if (isHasNextFile()) {
            if (isNext) {
                fsListener?.statusStr("Upgrading·· 发送完成 准备下一个文件 还剩 " + (sendFileInfos.size - currentIndex) + " 个文件")
            } else {
                fsListener?.statusStr("Upgrading·· MD5校验失败重新发送当前文件 还剩 " + (sendFileInfos.size - currentIndex) + " 个文件")
            }
            // Clearing every delayed_* counter and sendLostCount gives the next or repeated file a
            // fresh start at the begin step.
            delayed_UPGRADE_RESTART = 0
            delayed_UPDATE_SET_TOTAL_VER = 0
            delayed_UPDATE_SET_TOTAL_VER_FINISH = 0
            delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS = 0
            delayed_UPGRADE_MD5 = 0
            delayed_UPGRADE_PREPARE = 0
            delayed_UPGRADE_BEGAIN = 0
            delayed_UPGRADE_END = 0
            sendLostCount = 0
            sendBegain()
        } else {
            // With several firmwares, the listener is told this one is sent, and no restart is
            // issued here.
            if (firmwareCount > 1) {
                fsListener?.sentFileFinish()
            } else {
                fsListener?.statusStr("Upgrading·· 发送 所有文件发送完成")
                sendRestart()
            }
        }
    }

    /**
     * True while currentIndex still points inside sendFileInfos; an accepted MD5 on the last file
     * pushes it to the size and ends the loop.
     */
    private fun isHasNextFile(): Boolean {
        return currentIndex < sendFileInfos.size
    }
}

/*
 * Drives a firmware upgrade of a remote-side device as a fixed sequence of commands: clear the
 * total version, then prepare, begin, packet transfer, MD5 check, restart and end, then set the
 * new version. updateFW picks the firmware directory and sendFirmware resets the shared
 * FirmwareFileSend singleton, lists the files and starts the first one. droneEvent receives the
 * device's replies and moves the sequence on: it sends packets on index ACKs, resends lost packets
 * and starts the next file after a good MD5. delayedType holds the step last sent and is set to
 * 100 when a reply arrives; several handlers check it to drop late or repeated replies. Progress
 * comes from setUPRemoteProcess, which turns counted 240-byte packets into a percentage across all
 * firmwares.
 */
package com.alretra.saleafterrepairabroad.drone.firmwareUpdate

import android.content.Context
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.saleafterrepairabroad.drone.bean.FirmwareBean
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareCommon
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareParameter.FW_RESULT
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_TYPE
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.utils.FirmwareFileSend
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.utils.FirmwareUtils
import com.alretra.saleafterrepairabroad.drone.utils.FileUtils
import com.alretra.saleafterrepairabroad.drone.utils.PreferenceUtils
import com.alretra.saleafterrepairabroad.drone.utils.TypeCommon
import com.alretra.saleafterrepairabroad.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.*
import java.io.File

class FirmwareUpdateManager(
    override var drone: AlretraDrone?,
    override var context: Context
) : FirmwareUpdateBaseManager(drone, context), FirmwareFileSend.SendFilelistener {
    /**
     * 发送文件大小的数组
     */
    private var filseSizes: HashMap<Int, Long>? = null

    /**
     * 下标
     */
    private var fileIndex = 0

    /**
     * 当前发送的文件类型
     */
    private var fileTypeName = 0

    /**
     * 文件路径
     */
    private var filePahts: MutableList<String> = ArrayList()
    /**
     * Path of the file currently being sent. isHasNextFile sets it, and prepare, begin, packet
     * sends and lost-packet resends all read it.
     */
    private var srcPathTest = "" //多个同类型文件测试

    /**
     * 是否已处理准备升级的回复
     */
    private var isPrepare = false

    /**
     * 截至发送的总的数据大小
     */
    private var sendCount: Long = 0

    /**
     * 发送文件对象
     */
    private var srcFile: File? = null

    /**
     * 当前文件的数据包总数
     */
    private var totalC = 0

    /**
     * Last transfer phase seen in a reply (BEGAIN, TRANS or MD5). An MD5 success only moves to the
     * next file while this is BEGAIN or TRANS, so a repeated MD5 reply cannot skip a file.
     */
    private var step = 1

    /**
     * When true, sendEnd skips its status message; sendEnd clears it after every call.
     */
    private var isEndShow = false

    /**
     * Time in milliseconds of the last handled gimbal ACK or lost-packet resend, used to throttle
     * both.
     */
    var timeTemp: Long = 0
    /**
     * Number of consecutive index ACKs that repeat the previous index; it goes back to 0 when a
     * new index arrives.
     */
    var indexACKCountTest = 0
    var lastIndexACKTest = 0
    /**
     * Last packet index counted toward progress, so a repeated index does not add to sendCount
     * twice.
     */
    var tempPackageIndex = 0
    /**
     * Last total progress reported. It starts at -1 so the first computed value is always passed
     * to upProcess.
     */
    var temptotalProcess = -1

    /**
     * Must be called before updateFW. Resetting currentUDSyst to 0 makes updateFW start a transfer
     * rather than go straight to sendNewVersion, and filseSizes (keyed by raw firmware type) must
     * hold the current type or setUPRemoteProcess throws.
     */
    fun setFirmwares(firmware: FirmwareBean, version: String, firmwareCount: Int) {
        currentUDSyst = 0
        this.firmwareCount = firmwareCount
        this.firmware = firmware
        productType = 2
        this.version = version
        filseSizes = FirmwareUtils.calculationFilesSize(firmware, context)
        if (filseSizes != null && filseSizes!!.isNotEmpty()) {
            LogX.e("firmware init " + filseSizes!![100]!!)
        }
    }

    /**
     * Step one clears the device's total version by writing FirmwareCommon.VERSION_UPDATE to the
     * version register. Nothing is sent once isFinsih is set. The status message is shown only
     * when this step is not already pending, so repeated calls just log and resend.
     */
    override fun sendCleanVersion() {
        rgstr = FirmwareCommon.VERSION_UPDATE
        if (!isFinsih) {
            fType = HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value or 0X40
            LogX.e("firmware  第一步 rgstr = $rgstr  fType = $fType ")
            if (delayedType != FIRMWARE_UPDATE_SET_TOTAL_VER.value) {
                fsListener?.statusStr("Upgrading·· 发送 第一步，清空版本号 rgstr = $rgstr  fType = $fType  ${delayed_UPDATE_SET_TOTAL_VER / 2}")
            }
            drone?.sendMsgAPIH517A?.sendFirmwareFile(
                FIRMWARE_UPDATE_SET_TOTAL_VER.value,
                fType,
                rgstr.length,
                FirmwareUtils.bytesToShort(rgstr.toByteArray())
            )
            delayedType = FIRMWARE_UPDATE_SET_TOTAL_VER.value
        }
    }

    override fun sendPrepare() {
        // The prepare command and the packet count are computed on a new thread, but delayedType
        // is set on the caller's thread at once, before the thread runs.
        Thread {
            LogX.e("firmware  ====> 发送 第二步，准备升级 fileType = $fileType ${delayed_UPGRADE_PREPARE / 2}")
            fsListener?.statusStr("Upgrading·· 发送 第二步，准备传输 fileType = $fileType  ${delayed_UPGRADE_PREPARE / 2}")
            srcFile = File(srcPathTest)
            drone?.sendMsgAPIH517A?.sendFirmwareUpdateStep(
                HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value,
                fileType,
                srcFile!!.length()
            )
            // Packet count at 240 bytes each, truncated: a 1000-byte file gives 1000 / 240 = 4.16,
            // so 4. It only appears in status text.
            totalC = (srcFile!!.length() / 240.0).toInt()
        }.start()
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value
    }

    /**
     * Same as sendPrepare but sends the BEGAIN step. It is also used directly for every file after
     * the first, which skips prepare.
     */
    override fun sendBegain() {
        Thread {
            LogX.e("firmware  ====> 发送 第三步 开始传输 fileType = $fileType ")
            fsListener?.statusStr("Upgrading·· 发送 第三步 开始传输 fileType = $fileType ${delayed_UPGRADE_BEGAIN / 2}")
            srcFile = File(srcPathTest)
            drone?.sendMsgAPIH517A?.sendFirmwareUpdateStep(
                HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value,
                fileType,
                srcFile!!.length()
            )
            totalC = (srcFile!!.length() / 240.0).toInt()
        }.start()
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value
    }

    override fun sendMD5(md5S: ShortArray, md5SPayload: ShortArray) {
        sendV1MD5(md5S, md5SPayload)
    }

    /**
     * Keeps both arrays in the base fields. The length sent is md5S.size while the payload is
     * md5SPayload.
     */
    override fun sendV1MD5(md5S: ShortArray, md5SPayload: ShortArray) {
        this.md5S = md5S
        this.md5SPayload = md5SPayload
        LogX.e("firmware  ====> 发送 第五步 MD5检验命令 fileType=$fileType ${delayed_UPGRADE_MD5 / 2}")
        if (delayedType != HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value) {
            fsListener?.statusStr("Upgrading·· 发送 第五步 MD5检验命令 fileType=$fileType ${delayed_UPGRADE_MD5 / 2}")
        }
        drone?.sendMsgAPIH517A?.sendFirmwareFile(
            HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value, fileType, md5S.size,
            md5SPayload
        )
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value
    }

    /**
     * Reads srcFile, so a prepare or begin thread must already have set it, or the !! throws.
     */
    override fun sendRestart() {
        LogX.e("firmware  ====>send 第六步 重置设备 fileType=" + fileType + " " + delayed_UPGRADE_RESTART / 2)
        if (delayedType != HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value) {
            fsListener?.statusStr("Upgrading·· 发送 第六步 重置设备 fileType=" + fileType + " " + delayed_UPGRADE_RESTART / 2)
        }
        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStep(
            HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value,
            fileType,
            srcFile!!.length()
        )
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value
    }

    override fun sendEnd() {
        LogX.e("firmware  ====> 第七步 发送 end  fileType = $fileType }")
        if (!isEndShow) {
            fsListener?.statusStr("Upgrading·· 发送 第七步 发送结束命令 fileType = $fileType ${delayed_UPGRADE_END / 2}")
        }
        isEndShow = false
        // After each end command, delayedType marks END as pending until a reply changes it.
        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStep(
            HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value,
            fileType,
            srcFile!!.length()
        )
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value
    }

    /**
     * Sends the same version-register command as step one, but with the new version string.
     * delayedType records FINISH instead of SET_TOTAL_VER so the two uses can be told apart.
     */
    override fun sendNewVersion() {
        rgstr = version
        fType = HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value or 0X40
        LogX.e("firmware  send 第八步 升级完成发送设置版本号命令 version=$version  fType=$fType")

        if (delayedType != HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
            fsListener?.statusStr("Upgrading··send 第八步 升级完成发送设置版本号命令 version=$version  fType=$fType ${delayed_UPDATE_SET_TOTAL_VER_FINISH / 2}")
        }
        drone?.sendMsgAPIH517A?.sendFirmwareFile(
            FIRMWARE_UPDATE_SET_TOTAL_VER.value,
            fType,
            rgstr.length,
            FirmwareUtils.bytesToShort(rgstr.toByteArray())
        )
        delayedType = HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value
    }

    /**
     * This is the sender's completion callback. For types that wait for ACKs it sends nothing and
     * only marks RESTART as pending, unless END is already pending.
     */
    override fun sendFinish() {
        LogX.e("firmware one file")
        if (FirmwareUtils.isNeetWaitACK(FirmwareCommon.sendingType)) {
            LogX.e("firmware send end===")
            if (delayedType != HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value) {
                delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value
                LogX.e("firmware==== yes 开始发送restart $fileType")
            }
        }
    }

    /**
     * Stores the UI step and forwards it to the listener. Callers use values 1 to 3 and often
     * guard so the step does not move backward.
     */
    private fun updateCurrentStep(step: Int) {
        currentStep = step
        fsListener?.upCurrentStep(step)
    }

    /**
     * Replies from the device. mObject[0] carries each event's result: an Int code, a packet index
     * or a list of lost indices.
     */
    fun droneEvent(event: DroneEventsType?, drone: AlretraDrone?, vararg mObject: Any?) {
        if (event != null) {
            when (event) {
                // Repeats within 3000 ms are ignored. When the upgrade is already finished, only
                // UI step 3 is shown.
                ALRETRA_ZINO_FIRMWARE_INTO_UPDATING ->
                    if (Utils.isFastClick_fw_updatingUpdate(3000)) return else {
                        delayedType = 100
                        if (!isFinsih) {
                            updateFW()
                        } else {
                            updateCurrentStep(3)
                        }
                    }

                // Once begin has been sent, prepare replies are ignored. Result 1 sends begin a
                // single time per file set, because sendFirmware clears isPrepare. Result 2 means
                // the remote must be restarted.
                ALRETRA_ZINO_FIRMWARE_PREPARE -> if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value) {
                    return
                } else {
                    delayedType = 100
                    val result = mObject[0] as Int
                    if (result == 1) {
                        if (!isPrepare) {
                            isPrepare = true
                            sendBegain()
                            if (currentStep < 2) {
                                updateCurrentStep(1)
                            }
                            fsListener?.statusStr("Upgrading·· 准备升级")
                        }
                    } else if (result == 2) {
                        updateCurrentStep(2)
                        fsListener?.statusStr("Upgrading·· 需要重启遥控器")
                    }
                }

                // delayedType is cleared before the 50 ms debounce, so even a debounced reply
                // clears the pending begin. Types that wait for ACKs start with packet index -1;
                // the others send the whole file in one call.
                ALRETRA_ZINO_FIRMWARE_BEGAIN -> {
                    delayedType = 100
                    if (Utils.isFastClick_fwUpdate(50)) return
                    LogX.e("firmware 开始升级 currentStep=" + currentStep + "  srcPathTest=" + srcPathTest)
                    fsListener?.statusStr("Upgrading·· 开始升级 currentStep=" + currentStep + "  srcPathTest=" + srcPathTest)
                    if (currentStep < 3) {
                        updateCurrentStep(2)
                    }
                    // 需要等待应答的类型逐包发送，否则整个文件直接发送
                    if (FirmwareUtils.isNeetWaitACK(FirmwareCommon.sendingType)) {
                        LogX.e("firmware began send OnePackage -1")
                        fsListener?.statusStr("Upgrading·· firmware began send OnePackage -1")
                        FirmwareFileSend.getInstance(context).sendOnePackage(srcPathTest, fileType, drone, -1)
                    } else {
                        LogX.e("firmware began send one file")
                        fsListener?.statusStr("Upgrading·· firmware began send one file")
                        FirmwareFileSend.getInstance(context).sendFile(srcPathTest, fileType, drone)
                    }
                    step = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value
                }

                // For the gimbal, an ACK arriving within 20 ms of the last handled one is dropped;
                // for example, one 12 ms later returns at once and timeTemp is not updated.
                ALRETRA_ZINO_FIRMWARE_TRANS_INDEX_ACK -> {
                    var defaultTime = 20
                    // 云台应答间隔过短时忽略本次应答
                    if (fileType == FirmwareCommon.getOptionNumber(FirmwareCommon.PlaneFW.PlaneGimbal.value) or 0X40) {
                        if (System.currentTimeMillis() - timeTemp < defaultTime) {
                            LogX.e("firmware==========速度过快：" + (System.currentTimeMillis() - timeTemp))
                            return
                        }
                    }
                    timeTemp = System.currentTimeMillis()
                    if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value || delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value) {
                        delayedType = 100
                    }
                    val indexACK = mObject[0] as Int
                    //下载进度
                    setUPRemoteProcess(indexACK, 1)
                    fsListener?.statusStr("Upgrading·· indexACK=" + indexACK + " indexACKCountTest:" + indexACKCountTest)
                    //更新同样下标次数
                    if (lastIndexACKTest == indexACK) { //老包
                        indexACKCountTest += 1
                    } else { //新包
                        indexACKCountTest = 0
                    }
                    if (indexACK != lastIndexACKTest) {
                        fsListener?.statusStr("Upgrading·· " + cfwStr + " 发送 " + indexACK + "*" + indexACKCountTest + " " + totalC + "  " + drone?.airBaseParameters?.firmwareStreamOff)
                    }
                    FirmwareFileSend.getInstance(context).sendOnePackage(srcPathTest, fileType, drone, indexACK)
                    // Clears the END counter while packets are still being acknowledged.
                    delayed_UPGRADE_END = 0 //END清零

                    lastIndexACKTest = indexACK
                }

                // A pending MD5 step stays set so it is still tracked. Lost packets are resent
                // only if more than 20 ms (10 ms when itLessV062) have passed since timeTemp;
                // otherwise the list is dropped.
                ALRETRA_ZINO_FIRMWARE_TRANS_LOSE -> {
                    if (delayedType != HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value) {
                        delayedType = 100
                    }
                    // 补发丢失数据包的最小间隔
                    var loseDefaultTime = 20
                    if (TypeCommon.itLessV062) {
                        loseDefaultTime = 10
                    }
                    if (System.currentTimeMillis() - timeTemp > loseDefaultTime) {
                        val loseIds = mObject[0] as ArrayList<Int>
                        FirmwareFileSend.getInstance(
                            context
                        ).sendFileLose(srcPathTest, fileType, drone, loseIds)
                        fsListener?.statusStr("Upgrading.. " + cfwStr + " 发送丢失的数据包 " + loseIds[0] + " / " + totalC)
                        timeTemp = System.currentTimeMillis()
                    }
                    step = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value
                }

                // Replies that arrive after restart is pending are ignored. Result 1 moves on to
                // the next file or to restart; any other value is passed to onFailed as the error
                // code.
                ALRETRA_ZINO_FIRMWARE_MD5 -> {
                    if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value) {
                        return
                    } else {
                        delayedType = 100
                        val ret = mObject[0] as Int
                        if (ret == 1) {
                            if (step == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value ||
                                step == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value
                            ) {
                                checkHasNextFile()
                            }
                            step = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value
                        } else {
                            fsListener?.onFailed(ret)
                            LogX.e("MD5校验失败")
                            fsListener?.statusStr("Upgrading·· " + cfwStr + " MD5校验失败")
                        }
                        delayed_UPGRADE_END = 0 //END清零
                    }
                }

                // No command is sent here; delayedType is only moved to END as the pending step.
                ALRETRA_ZINO_FIRMWARE_RESTART -> {
                    delayedType = 100
                    LogX.e("firmware====  开始发送end " + fileType)
                    delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value
                }

                // A pending FINISH or PREPARE is kept. The upgrade is marked finished and the new
                // version is sent only when this is the last firmware (firmwareCount <= 1).
                ALRETRA_ZINO_FIRMWARE_END -> {
                    if (delayedType != HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value && delayedType != HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value) {
                        delayedType = 100
                    }
                    if (firmwareCount <= 1) {
                        isFinsih = true
                        fsListener?.sentFileFinish()
                        sendNewVersion()
                    }
                }

                ALRETRA_ZINO_FIRMWARE_NEED_SD -> {
                    delayedType = 100
                    fsListener?.onFailed(FW_RESULT.FW_ERR_NEED_SD.value)
                }
                else -> {
                }
            }
        }
    }

    /**
     * With a 24000-byte file and sendCount 50: 50 * 240 / 24000 = 0.5, so 50%. For the first
     * firmware (currentUDSyst 1) the total is 0 * 100 + 50 = 50; for the second it would be 150.
     * The ratio is capped at 100% and the per-file percentage is returned.
     */
    private fun setUPRemoteProcess(packageIndex: Int, sendCountTemp: Int): Int {
        // sendCount stops growing once it passes the file size in bytes, even though it counts
        // packets.
        if (sendCount <= filseSizes!![fileTypeName]!!) {
            if (tempPackageIndex != packageIndex) { //需要判断是否发送了index值一样的新数据包
                sendCount += sendCountTemp
            }
        }
        var pvalue = sendCount * 240.0 / filseSizes!![fileTypeName]!!
        if (pvalue > 1) { //超过100取100
            pvalue = 1.0
        }
        pvalue *= 100.0
        val totalProcess = ((currentUDSyst - 1) * 100.0 + pvalue).toInt()
        if (temptotalProcess != totalProcess) {
            fsListener?.upProcess(totalProcess, -1)
        }
        tempPackageIndex = packageIndex
        temptotalProcess = totalProcess
        return pvalue.toInt()
    }

    /**
     * Only the first call transfers files; once currentUDSyst is 1 or more, this sends the new
     * version instead. If the firmware directory does not exist, nothing is sent and currentUDSyst
     * stays 0.
     */
    override fun updateFW() {
        LogX.e("firmwares=$firmware")
        if (currentUDSyst < 1) {
            val srcPath = FileUtil.getFirmwareDir(context) + firmware?.version
            val file = File(srcPath)
            LogX.e("firmware 开始升级  软件类型=" + firmware?.softwareName)
            fsListener?.statusStr("Upgrading·· 开始升级  软件类型=" + firmware?.softwareName)
            cfwStr = firmware?.softwareName!!


            // Short label used only in status messages; names not listed keep their full
            // softwareName.
            when (cfwStr) {
                "PlaneRepeater" -> cfwStr = "PW"
                "TOFNo1" -> cfwStr = "TOFNO1"
                "PlaneVideo" -> cfwStr = "IT"
                "RemoteWifi" -> cfwStr = "RW"
                "PlaneGimbal" -> cfwStr = "Gimbal"
                "PlaneFlyControl" -> cfwStr = "FC"
                "RemoteStick" -> cfwStr = "RS"
            }

            if (file.exists()) {
                val type = FirmwareCommon.getOptionNumber(firmware?.softwareName!!)
                sendFirmware(type, srcPath)
                // currentUDSyst becomes the 1-based index of the firmware in progress, which
                // setUPRemoteProcess uses as an offset.
                currentUDSyst += 1
                sendCount = 0
            }
        } else {
            sendNewVersion()
        }
    }

    /**
     * 发送文件过程,从第一个文件开始发起
     *
     * @param type 当前的软件对应的类型
     * @param srcPath 固件文件所在目录
     */
    private fun sendFirmware(type: Int, srcPath: String) {
        isPrepare = false
        //停止发送上一个文件
        FirmwareFileSend.getInstance(context).exit(false)
        FirmwareFileSend.getInstance(context).reset()
        FirmwareCommon.sendingType = type
        FirmwareFileSend.getInstance(context).setListener(this)
        fileTypeName = type
        // The raw type keys filseSizes; the value with bit 0x40 set is what goes on the wire and
        // into preferences.
        fileType = type or 0X40
        PreferenceUtils.setPrefInt(context, "FIRMWARE_UPDATE_TYPE", fileType)
        filePahts = FileUtils.getFilesAllName(srcPath)
        fileIndex = 0
        // Only the first file goes through prepare; later files are started from checkHasNextFile.
        if (isHasNextFile()) {
            sendPrepare()
        }
    }

    override fun setUPAirProcess() {

    }

    //1.检查是否有下个文件
    private fun isHasNextFile(): Boolean {
        LogX.e("firmware  fileIndex=" + fileIndex + "  size=" + filePahts.size + " " + (fileIndex < filePahts.size - 1).toString())
        // Advances the cursor and sets srcPathTest. With two files, calls return path0, path1 and
        // then false.
        return if (fileIndex < filePahts.size) {
            srcPathTest = filePahts[fileIndex]
            fileIndex++
            true
        } else {
            false
        }
    }

    //2.更新，准备下个文件
    private fun checkHasNextFile() {
        // Each delayed_ counter and sendLostCount is cleared so the next file starts with fresh
        // timing, and the file then goes straight to begin.
        if (isHasNextFile()) {
            fsListener?.statusStr("Upgrading·· 发送 准备下一个文件")
            FirmwareFileSend.getInstance(context).reset()
            delayed_UPGRADE_RESTART = 0 //清零重新计时
            delayed_UPDATE_SET_TOTAL_VER = 0 //清零重新计时
            delayed_UPDATE_SET_TOTAL_VER_FINISH = 0 //清零重新计时
            delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS = 0 //清零重新计时
            delayed_UPGRADE_MD5 = 0 //清零重新计时
            delayed_UPGRADE_PREPARE = 0 //清零重新计时
            delayed_UPGRADE_BEGAIN = 0 //清零重新计时
            delayed_UPGRADE_END = 0 //清零重新计时
            sendLostCount = 0 //清零重新计时
            sendBegain()
        } else {
            // With all files sent for the last firmware, the gimbal gets no restart command and is
            // only marked as waiting for restart; other types get sendRestart. With more firmwares
            // left, the listener is told this one's files are done.
            if (firmwareCount <= 1) {
                fsListener?.statusStr("Upgrading·· 发送 所有文件发送完成")
                // 云台不发送重置命令，直接进入等待重置状态
                if (fileType == FirmwareCommon.getOptionNumber(FirmwareCommon.PlaneFW.PlaneGimbal.value) or 0X40) {
                    delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value
                } else {
                    sendRestart()
                }
            } else {
                fsListener?.sentFileFinish()
            }
        }
    }

    /**
     * Every sender failure is reported as the generic unknown error.
     */
    override fun sendFailed() {
        fsListener?.onFailed(FW_RESULT.FW_ERR_UNKOWN.value)
    }

    override fun sendProcess(ftotalSize: Long, packageIndex: Int, sendCount: Int, perProcess: Int) {
        // Whole-file sends report their own packet count, which setUPRemoteProcess adds directly
        // to sendCount.
        setUPRemoteProcess(packageIndex, sendCount)
    }

    override fun requestStatus() {
    }

    override fun sendMD5(md5: ShortArray) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes true to exit, where sendFirmware passes false when it only stops the previous
        // file.
        FirmwareFileSend.getInstance(context).exit(true)
    }

}

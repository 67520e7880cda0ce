/*
 * Works out what firmware data must be sent and packs it into framed packets. The size and
 * file-list helpers read every file under the firmware directory plus each FirmwareBean's version.
 * They key or tag the results with the system ID from FirmwareCommon.getOptionNumber. getBytes
 * builds one packet from a file ID, package ID and payload, using the integer-to-byte helpers for
 * big- and little-endian fields and PicDecodeDatas.checkSum for the trailer. The companion also
 * holds ITNeddUpdate, a single update flag shared by all callers.
 */
package com.alretra.saleafterrepairabroad.drone.firmwareUpdate.utils

import android.content.Context
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.saleafterrepairabroad.drone.bean.FirmwareBean
import com.alretra.saleafterrepairabroad.drone.bean.SendFileInfoBean
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareCommon
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareParameter
import com.alretra.saleafterrepairabroad.drone.utils.FileUtils
import com.alretra.saleafterrepairabroad.drone.utils.PicDecodeDatas
import java.io.File

class FirmwareUtils {
    companion object {

        /**
         * Companion state, so one value is seen by every caller in the process; it is read and
         * written only through the accessors below.
         */
        private var ITNeddUpdate = false       //实时升级状态

        fun setITNeddUpdate(needUpdate: Boolean) {
            ITNeddUpdate = needUpdate
        }

        fun getITNeddUpdate(): Boolean {
            return ITNeddUpdate
        }

        private var isDroneNeedForce = false        //飞机端硬件需要强制升级
        private var isRemoteNeedForce = false       //遥控器端硬件需要强制升级
        private var isDroneRecheck = false          //飞机重检版本号
        private var isRemoteInBat = false           //遥控器电池电量低
        private var isRemoteRecheck = false         //遥控器重检版本号
        private var isRemoteRSNoV = false           //遥控器无返回版本号


        /**
         * 是否等待远端设备回复 Ack 指令
         */
        public fun isNeetWaitACK(type: Int): Boolean {
            // Returns false only for the remote, plane repeater and plane video system IDs. Every
            // other type, including 0 from an unrecognised component name, returns true.
            if (FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value == type
                || FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value == type
                || FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value == type
            ) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Null input gives null output; otherwise the result has the same length. Masking with
         * 0xFF stores each byte as an unsigned value, so byte -1 (0xFF) becomes 255, not -1. w
         * stays 0, so the OR adds nothing.
         */
        fun bytesToShort(bytes: ByteArray?): ShortArray? {
            if (bytes == null) {
                return null
            }
            var w: Long = 0
            var i: Int
            val s = ShortArray(bytes.size)
            val len = bytes.size
            i = 0
            while (i < len) {
                s[i] =
                    (w or ((bytes[i].toLong() and 0x00FF) shl 0)).toShort()
                i++
            }
            return s
        }

        /**
         * short到字节数组的转换.
         */
        fun short2byte(buf: ShortArray): ByteArray {
            val buffer = ByteArray(buf.size)
            for (i in buffer.indices) {
                val low =
                    buf[i + 0].toLong() and 0x000000FF
                buffer[i] = (low or 0).toByte()
            }
            return buffer
        }

        //计算总文件数据大小
        fun calculationFilesSize(
            firmwares: ArrayList<FirmwareBean>,
            context: Context
        ): HashMap<Int, Long> {
            val sizeKeyValue = HashMap<Int, Long>()
            var totalSize: Long = 0
            for (firmware in firmwares) {
                var perTotalSize: Long = 0
                val list = FileUtils.getFilesAllName(
                    FileUtil
                        .getFirmwareDir(context) + firmware.getVersion()
                )
                for (i in list!!.indices) {
                    val file = File(list[i])
                    if (file.exists()) {
                        val size = file.length()
                        perTotalSize += size
                        totalSize += size
                    }
                }
                sizeKeyValue.put(
                    FirmwareCommon.getOptionNumber(firmware.getSoftwareName()),
                    perTotalSize
                )
                LogX.e("firmware perTotalSize:  $perTotalSize")
            }
            sizeKeyValue.put(100, totalSize)
            LogX.e("firmware totalSize:  $totalSize")
            return sizeKeyValue
        }

        //计算一个文件数据大小
        fun calculationFilesSize(
            firmware: FirmwareBean,
            context: Context
        ): HashMap<Int, Long> {
            val sizeKeyValue = HashMap<Int, Long>()
            var totalSize: Long = 0
            var perTotalSize: Long = 0
            val list = FileUtils.getFilesAllName(
                FileUtil
                    .getFirmwareDir(context) + firmware.getVersion()
            )
            for (i in list!!.indices) {
                val file = File(list[i])
                if (file.exists()) {
                    val size = file.length()
                    perTotalSize += size
                    totalSize += size
                }
            }
            sizeKeyValue.put(
                FirmwareCommon.getOptionNumber(firmware.getSoftwareName()),
                perTotalSize
            )
            LogX.e("firmware perTotalSize:  $perTotalSize")
            sizeKeyValue.put(100, totalSize)
            LogX.e("firmware totalSize:  $totalSize")
            return sizeKeyValue
        }

        //计算总文件数据大小
        fun calculationFilesSizeV2(
            firmwares: ArrayList<FirmwareBean>,
            context: Context
        ): HashMap<Int, Long> {
            val sizeKeyValue = HashMap<Int, Long>()
            var totalSize: Long = 0
            for (firmware in firmwares) {
                var perTotalSize: Long = 0
                val list = FileUtils.getFilesAllNameV2(
                    FileUtil
                        .getFirmwareDir(context) + firmware.getVersion()
                )
                for (i in list!!.indices) {
                    val file = File(list[i])
                    if (file.exists()) {
                        val size = file.length()
                        perTotalSize += size
                        totalSize += size
                    }
                }
                sizeKeyValue.put(
                    FirmwareCommon.getOptionNumber(firmware.getSoftwareName()),
                    perTotalSize
                )
                LogX.e("firmware perTotalSize:  $perTotalSize")
            }
            sizeKeyValue.put(100, totalSize)
            LogX.e("firmware totalSize:  $totalSize")
            return sizeKeyValue
        }

        //计算一个文件数据大小
        fun calculationFilesSizeV2(
            firmware: FirmwareBean,
            context: Context
        ): HashMap<Int, Long> {
            val sizeKeyValue = HashMap<Int, Long>()
            var totalSize: Long = 0
            var perTotalSize: Long = 0
            val list = FileUtils.getFilesAllNameV2(
                FileUtil
                    .getFirmwareDir(context) + firmware.getVersion()
            )
            for (i in list!!.indices) {
                val file = File(list[i])
                if (file.exists()) {
                    val size = file.length()
                    perTotalSize += size
                    totalSize += size
                }
            }
            sizeKeyValue.put(
                FirmwareCommon.getOptionNumber(firmware.getSoftwareName()),
                perTotalSize
            )
            LogX.e("firmware perTotalSize:  $perTotalSize")
            sizeKeyValue.put(100, totalSize)
            LogX.e("firmware totalSize:  $totalSize")
            return sizeKeyValue
        }

        /**
         * Builds one descriptor per existing file across all firmwares, each with its size, path,
         * name and system ID. id increases for every listed path before the existence check and
         * keeps counting across firmwares. So with files a, b (missing), c the IDs are 1 and 3,
         * and a second firmware's first file continues from there.
         */
        fun getSendFileInfo(
            firmwares: ArrayList<FirmwareBean>,
            context: Context
        ): ArrayList<SendFileInfoBean> {
            var id = 0
            val sendFileInfoList = ArrayList<SendFileInfoBean>()
            for (firmware in firmwares) {
                val list = FileUtils.getFilesAllNameV2(
                    FileUtil
                        .getFirmwareDir(context) + firmware.getVersion()
                )
                for (i in list!!.indices) {
                    id++
                    val file = File(list[i])
                    if (file.exists()) {
                        val sendFileInfo = SendFileInfoBean()
                        sendFileInfo.fileSize = file.length()
                        sendFileInfo.id = id
                        sendFileInfo.sysID = FirmwareCommon.getOptionNumber(firmware.getSoftwareName())
                        sendFileInfo.path = file.path
                        sendFileInfo.name = file.name
                        sendFileInfoList.add(sendFileInfo)
                        LogX.e("需要发送的文件Bean：$sendFileInfo")
                    }
                }
            }
            LogX.e("需要发送的文件数："+sendFileInfoList.size)
            return sendFileInfoList
        }


        /**
         * Same as the list form for one firmware, so IDs start at 1 on every call and a missing
         * file still uses up a number.
         */
        fun getSendFileInfo(
            firmware: FirmwareBean,
            context: Context
        ): ArrayList<SendFileInfoBean> {
            var id = 0
            val sendFileInfoList = ArrayList<SendFileInfoBean>()
            val list = FileUtils.getFilesAllNameV2(
                FileUtil
                    .getFirmwareDir(context) + firmware.getVersion()
            )
            for (i in list!!.indices) {
                id++
                val file = File(list[i])
                if (file.exists()) {
                    val sendFileInfo = SendFileInfoBean()
                    sendFileInfo.fileSize = file.length()
                    sendFileInfo.id = id
                    sendFileInfo.sysID = FirmwareCommon.getOptionNumber(firmware.getSoftwareName())
                    sendFileInfo.path = file.path
                    sendFileInfo.name = file.name
                    sendFileInfoList.add(sendFileInfo)
                    LogX.e("需要发送的文件Bean：$sendFileInfo")
                }
            }
            LogX.e("需要发送的文件数："+sendFileInfoList.size)
            return sendFileInfoList
        }


        /**
         * Splits on ';' and returns the last entry containing firName, or "" if none match. For
         * "A:1;B:2;AB:3" with "A" the result is "AB:3", because the substring match also accepts
         * "AB" and later matches win.
         */
        private fun getMinForceVersionStr(
            minForceList: String, firName: String
        ): String {
            minForceList.split(";").apply {
                var forceString = ""
                for (i in 0..this.size - 1) {
                    if (this.get(i).contains(firName)) {
                        forceString = this.get(i)
                    }
                }
                return forceString
            }
        }

        /**
         * Big-endian, most significant byte first: 0x12345678 becomes [0x12,0x34,0x56,0x78]. Index
         * 3 therefore holds the low byte, which getBytes copies on its own.
         */
        fun intToByteArray(value: Int): ByteArray {
            val result = ByteArray(4)
            result[0] = (value.shr(24) and 0xff).toByte()
            result[1] = (value.shr(16) and 0xff).toByte()
            result[2] = (value.shr(8) and 0xff).toByte()
            result[3] = (value and 0xff).toByte()

            return result
        }

        /**
         * Little-endian low 16 bits; anything above is dropped. For example, 0x1234 becomes
         * [0x34,0x12] and 70000 (0x11170) becomes [0x70,0x11].
         */
        fun intToByteArrayV2(value: Int): ByteArray {
            val result = ByteArray(2)
            result[0] = (value and 0xff).toByte()
            result[1] = (value.shr(8) and 0xff).toByte()
            return result
        }

        /**
         * Little-endian 4 bytes, the reverse order of intToByteArray: 0x12345678 becomes
         * [0x78,0x56,0x34,0x12].
         */
        fun intToByteArrayV24B(value: Int): ByteArray {
            val result = ByteArray(4)
            result[3] = (value.shr(24) and 0xff).toByte()
            result[2] = (value.shr(16) and 0xff).toByte()
            result[1] = (value.shr(8) and 0xff).toByte()
            result[0] = (value and 0xff).toByte()
            return result
        }


        //组包：包头 + 命令 + 长度 + (文件ID + 包ID + 数据) + 校验和
        @JvmStatic
        fun getBytes(fileID: Int, packageID: Int, mByte: ByteArray): ByteArray {
            val header = "@#$&"
            val protoCmd = 1
            // The length counts only the file ID byte, the 4-byte package ID and the payload. A
            // 100-byte payload gives 105, so the whole packet is 4+1+2+105+2 = 114 bytes.
            val lenOfRealData = mByte.size + 1 + 4
            val result = ByteArray(header.length + 1 + 2 + lenOfRealData + 2)

            // Using header.length as a byte count works because every header character is ASCII
            // and encodes as one byte in UTF-8.
            System.arraycopy(header.toByteArray(), 0, result, 0, header.length)
            // Offset 3 of the big-endian array is the low byte, so the single command byte is
            // 0x01.
            System.arraycopy(intToByteArray(protoCmd), 3, result, header.length, 1)
            // The length field is two little-endian bytes, so a length above 65535 loses its upper
            // bits.
            System.arraycopy(
                intToByteArrayV2(lenOfRealData),
                0,
                result,
                header.length + 1,
                2
            )

            val realData = ByteArray(lenOfRealData)
            // Only the low byte of fileID is kept, so 257 is written as 1. The package ID that
            // follows is four little-endian bytes.
            System.arraycopy(intToByteArray(fileID), 3, realData, 0, 1)
            System.arraycopy(intToByteArrayV24B(packageID), 0, realData, 1, 4)
            System.arraycopy(mByte, 0, realData, 1 + 4, mByte.size)

            System.arraycopy(
                realData,
                0,
                result,
                header.length + 1 + 2,
                lenOfRealData
            )
            // The checksum covers realData only, not the header, command or length. Its code is
            // written little-endian into the final two bytes, keeping just its low 16 bits.
            System.arraycopy(
                intToByteArrayV2(
                    PicDecodeDatas.checkSum(
                        realData,
                        lenOfRealData
                    ).code
                ),
                0,
                result,
                header.length + 1 + 2 + lenOfRealData,
                2
            )
            return result
        }
    }

}

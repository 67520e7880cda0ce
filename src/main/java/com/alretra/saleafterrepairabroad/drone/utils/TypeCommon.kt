/*
 * Holds shared string tags, request and data-type codes, and process-wide mutable flags.
 */
package com.alretra.saleafterrepairabroad.drone.utils

object TypeCommon {

    const val TRANSSTART = "TRANSSTART"
    const val DOWNLOAD_SUCCESS = "DOWNLOAD_SUCCESS"
    const val PICBEAN_REMOVED = "PICBEAN_REMOVED"
    const val VIDEOBEAN_REMOVED = "VIDEOBEAN_REMOVED"

    const val STR_FILE_REMOVED = "FREMOVED"
    const val ONLINEVIDEO_REUSLT = "ONLINEVIDEO_REUSLT"
    const val STR_THUMB_READY = "STR_THUMB_READY"
    const val STR_THUMB_ERROR = "STR_THUMB_ERROR"
    const val STR_FILE_SIZE = "STR_FILE_SIZE"
    const val STR_FILE_NOTEXIST = "STR_FILE_NOTEXIST"
    const val STR_STREAM_OFF = "STR_STREAM_OFF"
    const val STR_STREAM_ON = "STR_STREAM_ON"

    const val PIC_LIST  = "PIC_LIST"
    const val VIDEO_LIST  = "VIDEO_LIST"
    const val PIC_ACK  = "PIC_ACK"
    const val PIC_LIST_TRA_COMPLETE  = "PIC_LIST_TRA_COMPLETE"

    /**
     * Codes repeat across groups, such as 1 for REQUEST_LIST and DEAL_DATA_TYPE_PIC_LIST, so
     * compare a value only within its own group.
     */
    const val REQUEST_LIST = 1
    const val REQUEST_THUMD = 3
    const val REQUEST_VIDEO_INFO = 4
    const val NONE = 0
    const val FILE_NOTEXIST = 2
    const val DEAL_DATA_TYPE_PIC_LIST = 1
    const val DEAL_DATA_TYPE_VIDEO_LIST = 2
    const val DEAL_DATA_TYPE_PIC_INFO = 3
    const val DEAL_DATA_TYPE_VIDEO_INFO = 4

    /**
     * These vars live in the singleton, so all callers share one value per process.
     */
    var firmwareAutoUpdating = 0
    @JvmField var itLessV062: Boolean = false
    var userCloseDirectLine: Boolean = false
    var isInAblum: Boolean = false
    var isInUpdate: Boolean = false
    var updatingType: Int = 0
    var sendPhoneLat: Boolean = true

    const val rawFormate = ".DNG"
    const val rawFormate2 = ".RAW"


}

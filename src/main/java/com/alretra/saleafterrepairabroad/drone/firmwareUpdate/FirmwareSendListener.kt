/*
 * Declares a callback interface with hooks for progress per firmware type, current step, file-send
 * completion, status text and failure with an integer code.
 */
package com.alretra.saleafterrepairabroad.drone.firmwareUpdate

interface FirmwareSendListener {
    fun upProcess(process: Int, firmwareType: Int)
    fun upCurrentStep(step: Int)
    fun sentFileFinish()
    fun statusStr(str: String)
    fun onFailed(nack: Int)
}

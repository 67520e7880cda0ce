/*
 * Base class for download event callbacks. Every method has an empty body, so a subclass overrides
 * only the events it needs: start, progress, success, error, deletion or pause.
 */
package com.alretra.saleafterrepairabroad.drone.fileDownLoad.download;

import com.alretra.saleafterrepairabroad.drone.bean.FirmwareBean;

public abstract class DownloadCenterListener {

    public void onStart(ControlCallBack controlCallBack) {
    }

    public void onProgress(String filePath, long progress, long total,
                           boolean done) {
    }

    public void onSuccess(String model, FirmwareBean firmwareBean) {
    }

    public void onError(String model, Throwable e) {
    }

    public void onDeleted(String model) {
    }

    public void onPaused(String model) {
    }
}

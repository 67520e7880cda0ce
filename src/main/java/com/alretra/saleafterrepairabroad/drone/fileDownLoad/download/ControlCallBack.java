package com.alretra.saleafterrepairabroad.drone.fileDownLoad.download;

/**
 * The handle a download hands its listener in onStart, to control the task it started.
 */
public interface ControlCallBack {
}

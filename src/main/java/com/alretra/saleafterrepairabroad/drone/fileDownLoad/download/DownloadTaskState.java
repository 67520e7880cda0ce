/*
 * Lifecycle states of a download task, including the transitional pausing and deleting states.
 */
package com.alretra.saleafterrepairabroad.drone.fileDownLoad.download;

public enum DownloadTaskState {
    CREATED,

    DOWNLOADING,

    PAUSING,

    PAUSED,

    DONE,

    ERROR,

    DELETING
}

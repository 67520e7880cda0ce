/*
 * Receives byte progress for the download identified by model, with a completion flag.
 */
package com.alretra.saleafterrepairabroad.drone.fileDownLoad.download;

public interface ProgressListener {

    void update(String model, long bytesRead, long contentLength, boolean done);
}

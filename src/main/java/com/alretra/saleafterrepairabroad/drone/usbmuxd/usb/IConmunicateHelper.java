/*
 * A USB channel with blocking writes and reads, an async open that reports through
 * OnUSBConnStatusChanged, and close and release.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.usb;

public interface IConmunicateHelper {
    void writeSyncToUSB(byte[] data);
    void writeSyncToUSB(byte[] buff, int offset, int count);
    byte[] readSyncFromUSB();
    void openAsync(OnUSBConnStatusChanged connOb);
    void close();
    void release();
}

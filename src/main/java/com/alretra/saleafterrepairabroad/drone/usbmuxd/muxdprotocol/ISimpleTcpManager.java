/*
 * Two-method contract for writing raw bytes and for reading into a caller's buffer; DataEngine
 * implements it.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol;

public interface ISimpleTcpManager {
	void writeRawData(byte[] data, int size);
	int readTcpData(byte[] buf, int count);
}

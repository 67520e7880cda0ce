/*
 * Listens on UDP port 8812 and forwards the bytes of each datagram unchanged to the USB link. The
 * same bytes also go through a MAVLink parser so that firmware-transfer packets can be logged.
 * Transfer packets carry a big-endian sequence number in their first four payload entries, and any
 * gap from the last number is logged. setListenStatus(false) closes the socket, which makes the
 * blocked receive throw and ends the loop. debugLog does the same parsing on a given array and
 * shares the parser and counters with the thread.
 */
package com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.USBHelper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Arrays;

/**
 * 接听 UDP数据
 */
public class UDPReceiveMavThread extends Thread {

    private DatagramSocket receiveSocket;
    /**
     * Cleared by setListenStatus(false); the loop checks it before each receive.
     */
    private boolean listenStatus = true;//是否在监听
    private MAVLinkPacket receivedPacket;
    protected Parser parser = new Parser();
    private byte[] receiveInfo;
    /**
     * At 20 MB this is larger than any UDP datagram, so a received datagram always fits.
     */
    protected byte[] inBuf = new byte[1024 * 1024 * 20];
    int cout = 0;
    int lastSequence = 0;
    long timeTemp = 0;
    boolean isTransFile = false;
    private USBHelper mUSBHelper;

    public UDPReceiveMavThread(USBHelper mUSBHelper) {
        this.mUSBHelper = mUSBHelper;
    }

    /**
     * 作用：返回是否在监听
     *
     * @return true为监听，false为不监听
     */
    public boolean isListenStatus() {
        return listenStatus;
    }

    /**
     * 作用：修改监听状态
     *
     * @param listenStatus false代表不监听，直接停止该线程
     */
    public void setListenStatus(boolean listenStatus) {
        // Closing the socket also wakes a thread blocked in receive, which then throws and leaves
        // the loop.
        this.listenStatus = listenStatus;
        if (!this.listenStatus) {
            if (receiveSocket != null) {
                receiveSocket.close();
                receiveSocket = null;
            }
        }
    }

    /**
     * 执行接收的线程：会一直监听连接情况，直到停止监听
     */
    @Override
    public void run() {
        try {
            receiveSocket = new DatagramSocket(8812);
            // Asks the OS for a 1 MB receive buffer so that bursts are held while the loop parses
            // and writes.
            receiveSocket.setReceiveBufferSize(1024 * 1024 * 1);
            while (isListenStatus()) {//是否监听
                // A new packet is built on each pass with the full buffer length, because receive
                // shrinks a packet's length to the size of the last datagram.
                DatagramPacket receivePacket = new DatagramPacket(inBuf, inBuf.length);
                receiveSocket.receive(receivePacket);//接收数据,send客户端在这一步发送数据
                // getData returns inBuf itself, so only the first getLength bytes belong to this
                // datagram.
                receiveInfo = receivePacket.getData();
                // Without a USBHelper, datagrams are received and dropped without being parsed.
                if (mUSBHelper != null) {
                    timeTemp = System.currentTimeMillis();
                    // Parsing is only for logging; the whole datagram is forwarded below whether
                    // or not it held a complete MAVLink packet.
                    for (int i = 0; i < receivePacket.getLength(); i++) {
                        //==== 一帧一帧的解析数据
                        receivedPacket = parser.mavlink_parse_char(receiveInfo[i] & 0xFF);
                        if (receivedPacket != null) {
                            MAVLinkMessage msg = receivedPacket.unpack();
                            if (msg != null && msg.msgid == msg_file_transfer_protocol.MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL) {
                                msg_file_transfer_protocol data = (msg_file_transfer_protocol) msg;
                                if (data.target_network == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue()) {
                                    short[] sequenceBytes = Arrays.copyOfRange(data.payload, 0, 4);
                                    // Example: entries 0, 0, 1, 2 give 258. The & 0xFF keeps only
                                    // the low byte of each short entry.
                                    int value = (sequenceBytes[0] & 0xFF) << 24 | (sequenceBytes[1] & 0xFF) << 16
                                            | (sequenceBytes[2] & 0xFF) << 8 | (sequenceBytes[3] & 0xFF);
                                    LogX.e("firmware " + " ====发送的指令：msg_file_transfer_protocol:" + cout + "  " + value);
                                    cout++;

                                    // lastSequence starts at 0, so a first packet numbered 1 logs
                                    // no gap.
                                    if (lastSequence + 1 != value) {
                                        LogX.e("firmware " + " ====接收跳了：msg_file_transfer_protocol:" + lastSequence + "  " + value);
                                    }
                                    lastSequence = value;
                                    isTransFile = true;
                                } else if (data.target_network == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.getValue()) {
                                    LogX.e("firmware " + " ====发送的指令：msg_file_transfer_protocol: MD5" + Arrays.toString(data.payload) + "  cout=" + cout);
                                }
                            }

                        }
                    }
                    //直接发送给固件
                    mUSBHelper.writeSyncToUSB(receiveInfo, 0, receivePacket.getLength());
                    // The logged time covers only the parsing and the USB write of this datagram.
                    LogX.e("firmware " + " ====解析的时间：" + (System.currentTimeMillis() - timeTemp) + " 发送数据长度:" + receivePacket.getLength());
                }
            }
        } catch (Exception e) {
            // Any failure, including the close made by setListenStatus(false), ends the thread.
            e.printStackTrace();
        } finally {
            // Also closes a socket created after setListenStatus(false) had found none to close.
            DatagramSocket socket = receiveSocket;
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * Parses the whole array rather than a length-limited slice. It updates the same parser, cout
     * and lastSequence as the thread, and it never writes to USB.
     */
    public void debugLog(byte[] receiveInfo) {
        for (int i = 0; i < receiveInfo.length; i++) {
            //==== 一帧一帧的解析数据
            receivedPacket = parser.mavlink_parse_char(receiveInfo[i] & 0xFF);
            if (receivedPacket != null) {
                MAVLinkMessage msg = receivedPacket.unpack();
                if (msg != null && msg.msgid == msg_file_transfer_protocol.MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL) {
                    msg_file_transfer_protocol data = (msg_file_transfer_protocol) msg;
                    if (data.target_network == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue()) {
                        short[] sequenceBytes = Arrays.copyOfRange(data.payload, 0, 4);
                        int value = (sequenceBytes[0] & 0xFF) << 24 | (sequenceBytes[1] & 0xFF) << 16
                                | (sequenceBytes[2] & 0xFF) << 8 | (sequenceBytes[3] & 0xFF);
                        cout++;
                        //====上一包数据和这一包比较
                        if (lastSequence + 1 != value) {
                            LogX.e("firmwareM " + " ====接收跳了：msg_file_transfer_protocol:" + lastSequence + "  " + value);
                        }
                        lastSequence = value;
                    } else if (data.target_network == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.getValue()) {
                        LogX.e("Mfirmware " + " ====发送的指令：msg_file_transfer_protocol: MD5" + Arrays.toString(data.payload) + "  cout=" + cout);
                    }
                }

            }
        }
    }
}

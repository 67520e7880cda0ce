package com.bridalor.drone;

import com.MAVLink.MAVLinkPacket;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol.ReceiveUSBData;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol.utils.CodeData;

/**
 * Sends the app's messages to the remote controller over the USB link, each in a CodeData frame
 * whose type names the path: the remote hands type 3 (direct) to the unit the message's sysid
 * names, and passes type 2 (relay) through its repeater. Nothing is sent while the link is down.
 */
public class MavLinkClient {
    /** USB frame type of MAVLink for the unit named by the sysid; also what the drone sends back. */
    public static final int USB_TYPE_MAVLINK = 3;
    /** USB frame type of MAVLink sent through the remote's relay. */
    public static final int USB_TYPE_RELAY = 2;
    /** USB frame type of the firmware V2 data frames ("@#$&"), which are not MAVLink. */
    public static final int USB_TYPE_FIRMWARE_V2 = 5;

    private final AlretraDrone drone;

    public MavLinkClient(AlretraDrone drone) {
        this.drone = drone;
    }

    public void sendMavPacket(MAVLinkPacket packet) {
        send(CodeData.usbSendData(packet, USB_TYPE_MAVLINK));
    }

    public void sendRelayPacker(MAVLinkPacket packet) {
        send(CodeData.usbSendData(packet, USB_TYPE_RELAY));
    }

    /** Already encoded MAVLink packets (one or several back to back), sent on the direct path. */
    public void firmwareSendMavPacket(byte[] packets) {
        send(CodeData.encodeData(packets, USB_TYPE_MAVLINK));
    }

    public void firmwareSendMavPacketV2(byte[] frame) {
        send(CodeData.encodeData(frame, USB_TYPE_FIRMWARE_V2));
    }

    private void send(byte[] frame) {
        if (drone.airConnectionStatus.isUSBConnect()) {
            ReceiveUSBData.getInstance().receiveData(frame);
        }
    }
}

package com.alretra.saleafterrepairabroad.drone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.usb.UsbAccessory;

import com.MAVLink.common.msg_file_transfer_protocol;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol.UDPReceiveMavThread;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol.utils.CodeData;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.OnUSBConnStatusChanged;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.USBHelper;
import com.alretra.stub.drone.DroneStandIn;
import com.alretra.stub.drone.ShadowDroneUsbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDroneUsbManager.class)
public class UdpBridgeTest {

    /** A tool on the phone sends link frames holding MAVLink to port 8812; the bridge writes them to the USB as they are. */
    @Test
    public void datagramsOnPort8812ReachTheDroneOverUsb() throws Exception {
        DroneStandIn drone = new DroneStandIn("AC100SN0001", 100);
        ShadowDroneUsbManager.attach(drone);
        USBHelper usb = new USBHelper(RuntimeEnvironment.getApplication());
        CountDownLatch opened = new CountDownLatch(1);
        usb.openAsync(new OnUSBConnStatusChanged() {
            public void onUSBConnect(UsbAccessory accessory) {
                opened.countDown();
            }

            public void onUSBConnectFailed(UsbAccessory accessory) {}

            public void onUSBDisconnect(UsbAccessory accessory) {}
        });
        // The bridge writes to an open accessory, so the test waits up to five seconds for
        // onUSBConnect before building any data.
        assertTrue(opened.await(5, TimeUnit.SECONDS));
        ByteArrayOutputStream datagram = new ByteArrayOutputStream();
        for (int index = 1; index <= 2; index++) {
            msg_file_transfer_protocol chunk = new msg_file_transfer_protocol();
            chunk.target_network = 2;
            // The index goes in payload slot 3 so the order of arrival can be checked at the end:
            // 1, then 2.
            chunk.payload[3] = (short) index;
            // Both wrapped frames go into one buffer, so a single datagram carries two frames back
            // to back.
            datagram.writeBytes(CodeData.usbSendData(chunk.pack(), DroneStandIn.TYPE_MAVLINK));
        }
        byte[] sent = datagram.toByteArray();

        // The bridge is given the already opened helper and binds its port on its own thread after
        // start.
        UDPReceiveMavThread bridge = new UDPReceiveMavThread(usb);
        bridge.start();
        List<msg_file_transfer_protocol> chunks = drone.received(msg_file_transfer_protocol.class);
        try (DatagramSocket tool = new DatagramSocket()) {
            // Datagrams sent before the bridge has bound its port are lost, so the send is
            // repeated up to 50 times, 100 ms apart, about five seconds in all.
            for (int i = 0; i < 50 && chunks.isEmpty(); i++) { // until the bridge has bound its port
                tool.send(new DatagramPacket(sent, sent.length, InetAddress.getLoopbackAddress(), 8812));
                Thread.sleep(100);
                chunks = drone.received(msg_file_transfer_protocol.class);
            }
        } finally {
            bridge.setListenStatus(false);
            ShadowDroneUsbManager.detach();
            usb.release();
        }
        // Exactly two messages prove the bridge forwarded both frames of the one datagram, not
        // just the first.
        assertEquals(2, chunks.size());
        assertEquals(1, chunks.get(0).payload[3]);
        assertEquals(2, chunks.get(1).payload[3]);
        // received keeps the link frame type next to each decoded message, which shows the bytes
        // went out under the MAVLink type.
        assertEquals(DroneStandIn.TYPE_MAVLINK, drone.received.get(0).type);
    }
}

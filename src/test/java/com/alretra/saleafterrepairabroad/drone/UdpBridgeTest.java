package com.alretra.saleafterrepairabroad.drone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import com.MAVLink.common.msg_file_transfer_protocol;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol.UDPReceiveMavThread;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.USBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UdpBridgeTest {

    @Test
    public void mavlinkDatagramsOnPort8812GoToTheUsbUnchanged() throws Exception {
        LinkedBlockingQueue<byte[]> usb = new LinkedBlockingQueue<>();
        USBHelper link = new USBHelper(RuntimeEnvironment.getApplication()) {
            @Override
            public synchronized void writeSyncToUSB(byte[] buff, int offset, int count) {
                usb.add(Arrays.copyOfRange(buff, offset, offset + count));
            }
        };
        ByteArrayOutputStream datagram = new ByteArrayOutputStream();
        for (int index = 1; index <= 2; index++) {
            msg_file_transfer_protocol chunk = new msg_file_transfer_protocol();
            chunk.target_network = 2;
            chunk.payload[3] = (short) index;
            datagram.writeBytes(chunk.pack().encodePacket());
        }
        byte[] sent = datagram.toByteArray();

        UDPReceiveMavThread bridge = new UDPReceiveMavThread(link);
        bridge.start();
        byte[] written = null;
        try (DatagramSocket tool = new DatagramSocket()) {
            for (int i = 0; i < 50 && written == null; i++) { // until the bridge has bound its port
                tool.send(new DatagramPacket(sent, sent.length, InetAddress.getLoopbackAddress(), 8812));
                written = usb.poll(100, TimeUnit.MILLISECONDS);
            }
        } finally {
            bridge.setListenStatus(false);
        }
        assertNotNull(written);
        assertArrayEquals(sent, written);
    }
}

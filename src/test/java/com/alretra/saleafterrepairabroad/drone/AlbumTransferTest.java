/*
 * Tests the album photo transfer: a file request goes out through PicUDPSendSocket, data comes
 * back into PicFileSave, and acknowledgements leave through PicUDPACKSendSocket. The first test
 * runs over UDP against an AlbumStandIn at CommonUrl.picIp and checks the saved bytes, the
 * metadata texts, and that a corrupted frame was sent once and never acknowledged. The second test
 * sends through the USB link of DroneLink and inspects the raw frames the drone gets. The third
 * test drives PicFileSave alone to show each queued packet keeps the file name current when it was
 * queued. The sockets are singletons, so the socket tests close both in finally.
 */
package com.alretra.saleafterrepairabroad.drone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.alretra.saleafterrepairabroad.AlretraDroneApplication;
import com.alretra.saleafterrepairabroad.drone.bean.PicFileParameter;
import com.alretra.saleafterrepairabroad.drone.file.fileUtils.PicFileSave;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.PicUDPACKSendSocket;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.usb.PicUDPSendSocket;
import com.alretra.stub.drone.AlbumStandIn;
import com.alretra.stub.drone.ShadowDroneUsbManager;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;
import com.bridalor.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AlbumTransferTest {

    @Test
    public void requestedFileIsSavedByteForByteAndTheBadChecksumFrameIsDropped() throws Exception {
        AlretraDrone drone = ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).drone;
        // A seeded Random gives the same 5000 bytes each run; 5000 is also the size the first
        // metadata text must report.
        byte[] photo = new byte[5000];
        new Random(7).nextBytes(photo);
        File saved = new File(PicFileParameter.filePath_big, "DCIM_0001.JPG");
        saved.getParentFile().mkdirs();
        // Two latches because data and metadata come through different callbacks: written opens on
        // a total equal to the photo length, ended on the end mark.
        CountDownLatch written = new CountDownLatch(1);
        CountDownLatch ended = new CountDownLatch(1);
        List<String> metas = new ArrayList<>();

        try (AlbumStandIn album = new AlbumStandIn(InetAddress.getByName(CommonUrl.picIp))) {
            album.put("DCIM_0001.JPG", photo);
            // Has data frame 2 sent with a bad checksum, which the counts at the end check.
            album.corruptDataFrame(2);
            PicFileSave.getInstance().setFilename(saved.getPath());
            PicFileSave.getInstance().setFileOperateCallback(new PicFileSave.FileOperateCallback() {
                public void onSuccess() {}
                public void onFailed(String error) {}
                // process gets the running total written so far; only the call where it reaches
                // 5000 opens the latch.
                public void process(long totalSize) {
                    if (totalSize == photo.length) written.countDown();
                }
            });
            // Metadata payloads are decoded to text and kept in arrival order, the order the list
            // assertion compares.
            PicUDPSendSocket.getInstance().setListener((MAVLinkMessage msg) -> {
                String text = text(((msg_file_transfer_protocol) msg).payload);
                metas.add(text);
                if (text.equals(PicFileParameter.File_EndMark)) ended.countDown();
            });
            PicUDPACKSendSocket.getInstance().setPicACKSend(drone);
            PicUDPSendSocket.getInstance().setDecodeData(drone);
            Thread.sleep(200); // the receive thread makes the socket the request then goes out on

            PicUDPSendSocket.getInstance().sendPicMAVLinkData(request("DCIM_0001.JPG"));

            // Waits up to 20 s for all bytes, then up to 5 s more for the end mark.
            assertTrue(written.await(20, TimeUnit.SECONDS));
            assertTrue(ended.await(5, TimeUnit.SECONDS));
            // Ends the transfer on the saver before the file is read back and compared byte for
            // byte.
            PicFileSave.getInstance().transmissionComplete();
            assertArrayEquals(photo, Files.readAllBytes(saved.toPath()));
            // Exactly two metadata texts: the size as JSON, then the end mark.
            assertEquals(List.of("{\"FSIZE\":\"5000\"}", "TRANSCOMPLETE"), metas);
            // The damaged frame went out once and was never acknowledged, yet the saved file still
            // equals the photo.
            assertEquals(1, album.corruptSent);
            assertEquals(0, album.corruptAcked);
        } finally {
            // The singletons outlive the test, so they are closed even when an assertion fails.
            PicUDPSendSocket.getInstance().onClose();
            PicUDPACKSendSocket.getInstance().onClose();
        }
    }

    @Test
    @Config(shadows = ShadowDroneUsbManager.class)
    public void overTheUsbLinkTheRequestAndTheAckReachTheDroneAsAlbumFrames() throws Exception {
        // DroneLink plugs the device in and waits for the USB link before either socket is used.
        try (DroneLink link = new DroneLink()) {
            PicUDPSendSocket.getInstance().setDecodeData(link.app.drone);
            PicUDPACKSendSocket.getInstance().setPicACKSend(link.app.drone);
            PicUDPSendSocket.getInstance().sendPicMAVLinkData(request("DCIM_0002.JPG"));
            PicUDPACKSendSocket.getInstance().sendPicMAVLinkData(new byte[]{1, 2, 3, 4});
            // Frames arrive on other threads, so this polls until at least two have been
            // collected.
            DroneLink.waitFor("two album frames", () -> link.drone.otherFrames.size() >= 2);

            byte[] frame = link.drone.otherFrames.get(0);
            // Each album frame starts with the USB_ALBUM type byte; the rest of the first one is a
            // MAVLink packet.
            assertEquals(Constants.USB_ALBUM, frame[0]);
            Parser parser = new Parser();
            MAVLinkPacket packet = null;
            // Starting at index 1 skips the type byte; the value after the last byte is the
            // complete request packet.
            for (int i = 1; i < frame.length; i++) packet = parser.mavlink_parse_char(frame[i] & 0xFF);
            assertEquals("DCIM_0002.JPG", text(((msg_file_transfer_protocol) packet.unpack()).payload));
            // The acknowledgement goes out unframed: type byte, 'F','F', the four payload bytes,
            // 'E','E'.
            assertArrayEquals(new byte[]{Constants.USB_ALBUM, 'F', 'F', 1, 2, 3, 4, 'E', 'E'}, link.drone.otherFrames.get(1));
        } finally {
            PicUDPSendSocket.getInstance().onClose();
            PicUDPACKSendSocket.getInstance().onClose();
        }
    }

    @Test
    public void packetsQueuedBeforeANewNameOrTheEndAreWrittenToTheirOwnFile() throws Exception {
        File first = File.createTempFile("first", ".jpg"), second = File.createTempFile("second", ".jpg");
        CountDownLatch release = new CountDownLatch(1);
        List<Long> totals = new CopyOnWriteArrayList<>();
        PicFileSave save = PicFileSave.getInstance();
        save.setFilename(first.getPath());
        save.setFileOperateCallback(new PicFileSave.FileOperateCallback() {
            public void onSuccess() {}
            public void onFailed(String error) {}
            public void process(long totalSize) {
                totals.add(totalSize);
                try {
                    release.await(); // the writer is held at the first packet until the rest are queued
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // Each call passes a one-byte payload and a four-byte array whose first byte differs per
        // packet; the writer blocks in process on this first packet.
        save.receiveData(new byte[]{1}, new byte[]{11, 0, 0, 70});
        // Waiting for the first write makes sure the writer is held in process while the remaining
        // calls queue up.
        DroneLink.waitFor("the first packet written", () -> totals.size() == 1);
        save.receiveData(new byte[]{2}, new byte[]{12, 0, 0, 70});
        // The name changes between packets 2 and 3 while the writer is held, so a packet's file
        // must be fixed when it is queued, not when it is written.
        save.setFilename(second.getPath());
        save.receiveData(new byte[]{3}, new byte[]{13, 0, 0, 70});
        save.receiveData(new byte[]{4}, new byte[]{14, 0, 0, 70});
        // The end is signalled before any packet after the first has been written.
        save.transmissionComplete();
        release.countDown();

        DroneLink.waitFor("four packets written", () -> totals.size() == 4);
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(first.toPath()));
        assertArrayEquals(new byte[]{3, 4}, Files.readAllBytes(second.toPath()));
        // The running total restarts for the second file: 1, 2 and then 1, 2.
        assertEquals(List.of(1L, 2L, 1L, 2L), totals);
    }

    /** The album's file request as its callers build it: type FADD, the file name in the payload. */
    private static MAVLinkPacket request(String file) {
        msg_file_transfer_protocol request = new msg_file_transfer_protocol();
        // target_network carries the transfer type; FADD marks a file request.
        request.target_network = (short) PicFileParameter.TRANSTYPE.TRANS_TYPE_FADD.getValue();
        byte[] name = file.getBytes();
        // Copies name bytes one by one into the short payload; the remaining zeros end the text
        // for text(). A name longer than the payload throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < name.length; i++) request.payload[i] = name[i];
        return request.pack();
    }

    /**
     * Reads one char per short up to the first zero, so only single-byte characters come back
     * intact.
     */
    private static String text(short[] payload) {
        StringBuilder s = new StringBuilder();
        for (short c : payload) {
            if (c == 0) break;
            s.append((char) c);
        }
        return s.toString();
    }
}

package com.alretra.saleafterrepairabroad.drone.firmwareUpdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alretra.saleafterrepairabroad.AlretraDroneApplication;
import com.alretra.saleafterrepairabroad.drone.DroneLink;
import com.alretra.saleafterrepairabroad.drone.bean.FirmwareBean;
import com.alretra.saleafterrepairabroad.drone.bean.FirmwareRemoteBean;
import com.alretra.saleafterrepairabroad.drone.bean.SendFileInfoBean;
import com.alretra.saleafterrepairabroad.drone.file.fileUtils.FirmwareFileUtil;
import com.alretra.saleafterrepairabroad.drone.file.fileUtils.FirmwareFileUtilTemp;
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.utils.FirmwareFileSend;
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.utils.FirmwareFileSendV2;
import com.alretra.saleafterrepairabroad.drone.utils.LineUpdateUtil;
import com.alretra.stub.drone.DroneStandIn;
import com.alretra.stub.drone.FirmwareStandIn;
import com.alretra.stub.drone.ShadowDroneUsbManager;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.google.gson.Gson;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_file_transfer_protocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The firmware managers driven as a caller drives them, with the drone stand-in on the app's USB link. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDroneUsbManager.class)
public class FirmwareUpdateTest {
    private DroneStandIn drone;
    private FirmwareStandIn units;
    private DroneLink link;
    private AlretraDroneApplication app;
    private FirmwareUpdateBaseManager manager;
    /**
     * Copy-on-write lists, because the listener may add from sender threads while the test thread
     * reads them in waitFor.
     */
    private final List<Integer> progress = new CopyOnWriteArrayList<>(), steps = new CopyOnWriteArrayList<>(), failures = new CopyOnWriteArrayList<>();
    /**
     * A plain counter. Tests check only that it is at least one, or still zero after a failure.
     */
    private int finished;

    /**
     * Records progress, steps, finishes and failure codes; the firmware type and status text are
     * ignored.
     */
    private final FirmwareSendListener listener = new FirmwareSendListener() {
        public void upProcess(int process, int firmwareType) {
            progress.add(process);
        }

        public void upCurrentStep(int step) {
            steps.add(step);
        }

        public void sentFileFinish() {
            finished++;
        }

        public void statusStr(String str) {
        }

        public void onFailed(int nack) {
            // The codes seen here are 3 after a wrong MD5 in V1 and 4 when a file cannot be read.
            failures.add(nack);
        }
    };

    @Before
    public void plugIn() throws Exception {
        link = new DroneLink("AC100SN0001");
        drone = link.drone;
        units = drone.firmware;
        app = link.app;
    }

    @After
    public void unplug() {
        // Not every test builds a manager, so it is destroyed only if one was made.
        if (manager != null) manager.onDestroy();
        if (link != null) link.close();
    }

    /** The firmware of one component as the catalogue gives it, with its files written where the managers look. */
    private FirmwareBean firmware(String component, String version, byte[]... files) throws Exception {
        // The directory is the firmware dir with the version appended, and the files are named
        // part0.bin, part1.bin and so on in argument order.
        File dir = new File(FileUtil.getFirmwareDir(app) + version);
        dir.mkdirs();
        for (int i = 0; i < files.length; i++) Files.write(new File(dir, "part" + i + ".bin").toPath(), files[i]);
        // For component RemoteWifi and version RW-1.2.0 this parses
        // {"key":"H517A","RemoteWifi":[{"version":"RW-1.2.0","name":"fw.zip"}]}, one component
        // with one entry.
        FirmwareRemoteBean catalogue = new Gson().fromJson("{\"key\":\"H517A\",\"" + component + "\":[{\"version\":\"" + version + "\",\"name\":\"fw.zip\"}]}", FirmwareRemoteBean.class);
        return LineUpdateUtil.getFirmwareRemoteList(catalogue).get(0).getCurrentFirmwareBean().get(0);
    }

    private static byte[] bytes(int size) {
        byte[] data = new byte[size];
        // Seeded with the size, so the same size always gives the same bytes and a failure can be
        // repeated.
        new Random(size).nextBytes(data);
        return data;
    }

    /**
     * The order matters: the listener and firmware are set, then the drone listener is added so
     * answers reach the manager, and only then does sendCleanVersion start the update.
     */
    private FirmwareUpdateManager v1(FirmwareBean firmware, String version) {
        FirmwareUpdateManager v1 = new FirmwareUpdateManager(app.drone, app);
        manager = v1;
        v1.setListener(listener);
        v1.setFirmwares(firmware, version, 1);
        app.drone.events.addDroneListener((event, d, obj) -> v1.droneEvent(event, d, obj));
        v1.sendCleanVersion();
        return v1;
    }

    /** Runs the main looper, its clock going about ten times real time, until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is 30 seconds of real time. Each pass advances the looper clock 100 ms and
        // sleeps 10 ms, so scheduled retries and timeouts fire much sooner than in real use.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void v1UploadsTheRemoteFirmwareFileByFileThenWritesTheVersion() throws Exception {
        // Two files, so the manager must go on to a second file after the first is taken.
        byte[] first = bytes(2400), second = bytes(1000);
        v1(firmware("RemoteWifi", "RW-1.2.0", first, second), "RW-1.2.0");

        // Versions are keyed by unit number; 65 is the unit this remote firmware is written to.
        waitFor("the new version written", () -> "RW-1.2.0".equals(units.versions.get(65)));
        assertTrue(finished >= 1);
        // The first version write is the upgrading marker from sendCleanVersion, written before
        // any file.
        assertEquals("upgrading", units.versionWrites.get(0));
        assertEquals(2, units.files.size());
        assertArrayEquals(first, units.files.get(0).bytes);
        assertArrayEquals(second, units.files.get(1).bytes);
        assertEquals(65, units.files.get(0).unit);
        // The stream sends the short last chunk of the second file too: the unit asks for nothing.
        assertEquals(List.of(), units.lostAsked);
        assertTrue(steps.containsAll(List.of(1, 2)));
        // The last progress value is above 50, so progress kept rising as the files went out.
        assertTrue(progress.get(progress.size() - 1) > 50);
        assertTrue(failures.isEmpty());
    }

    @Test
    public void v2UploadsTheAircraftFirmwareAndFollowsTheInstallToTheEnd() throws Exception {
        byte[] first = bytes(5000), second = bytes(3000);
        FirmwareUpdateV2Manager v2 = new FirmwareUpdateV2Manager(app.drone, app);
        manager = v2;
        v2.setListener(listener);
        v2.setFirmwares(firmware("PlaneVideo", "PV-2.0.1", first, second), "PV-2.0.1", 1);
        app.drone.events.addDroneListener((event, d, obj) -> v2.droneEvent(event, d, obj));
        v2.sendCleanVersion();

        // This plane firmware's version is written to unit 69.
        waitFor("the new version written", () -> "PV-2.0.1".equals(units.versions.get(69)));
        assertTrue(finished >= 1);
        assertEquals(2, units.files.size());
        assertEquals("part0.bin", units.files.get(0).name);
        assertArrayEquals(first, units.files.get(0).bytes);
        assertArrayEquals(second, units.files.get(1).bytes);
        assertEquals(List.of(0, 25, 50, 75, 100), units.installProgress.subList(0, 5));
        assertTrue(progress.contains(100));
        assertEquals(2, app.drone.firmwareUpdateInfo.getFirmwareID());
        assertTrue(steps.containsAll(List.of(1, 2)));
    }

    @Test
    public void v1ReportsAWrongMd5AsAFailure() throws Exception {
        units.corruptOnce.add(1);
        v1(firmware("RemoteWifi", "RW-1.3.0", bytes(1200)), "RW-1.3.0");

        waitFor("the failure", () -> !failures.isEmpty());
        // V1 reports code 3 and stops: no file is kept and no finish is signalled.
        assertEquals(List.of(3), failures);
        assertEquals(1, units.md5Failures.size());
        assertTrue(units.files.isEmpty());
        assertEquals(0, finished);
    }

    @Test
    public void v2SendsAFileAgainAfterAWrongMd5() throws Exception {
        byte[] file = bytes(4100);
        // The same fault as above, but V2 sends the file again, so it is taken after one failed
        // check.
        units.corruptOnce.add(1);
        FirmwareUpdateV2Manager v2 = new FirmwareUpdateV2Manager(app.drone, app);
        manager = v2;
        v2.setListener(listener);
        v2.setFirmwares(firmware("PlaneVideo", "PV-2.1.0", file), "PV-2.1.0", 1);
        app.drone.events.addDroneListener((event, d, obj) -> v2.droneEvent(event, d, obj));
        v2.sendCleanVersion();

        waitFor("the file taken", () -> units.files.size() == 1);
        assertEquals(1, units.md5Failures.size());
        assertArrayEquals(file, units.files.get(0).bytes);
    }

    @Test
    public void aChunkLostOnTheLinkIsAskedForAndSentAgain() throws Exception {
        byte[] file = bytes(1100);
        units.loseOnce.add(2);
        v1(firmware("RemoteStick", "RS-0.9.1", file), "RS-0.9.1");

        waitFor("the new version written", () -> "RS-0.9.1".equals(units.versions.get(65)));
        assertEquals(List.of(2), units.lostAsked);
        assertEquals(1, units.files.size());
        // 6 | 0x40 is 70, the unit this remote firmware goes to.
        assertEquals(6 | 0x40, units.files.get(0).unit);
        assertArrayEquals(file, units.files.get(0).bytes);
        assertTrue(finished >= 1);
    }

    @Test
    public void theOlderPushSendsOneFileAndCallsOnSuccess() throws Exception {
        byte[] data = bytes(1000);
        // The older push takes any path, so a temp file outside the firmware directory is used.
        File file = File.createTempFile("push", ".bin");
        Files.write(file.toPath(), data);
        boolean[] success = new boolean[1];
        // The callback is set on the object sendFile returns, so it is attached after the send has
        // started.
        FirmwareFileUtil.getInstance(app).sendFile(file.getPath(), 65, app.drone).setFileOperateCallback(new FirmwareFileUtil.FileOperateCallback() {
            public void onSuccess() {
                success[0] = true;
            }

            public void onFailed(String msg) {
                fail(msg);
            }
        });

        waitFor("success and the file taken", () -> success[0] && units.files.size() == 1);
        assertArrayEquals(data, units.files.get(0).bytes);
        assertTrue(drone.received.stream().anyMatch(r -> r.message instanceof com.MAVLink.common.msg_command_long
                && ((com.MAVLink.common.msg_command_long) r.message).target_system == 5));
    }

    @Test
    public void theOlderPushResendsALostChunkUnderItsOwnIndex() throws Exception {
        byte[] data = bytes(1000);
        File file = File.createTempFile("push", ".bin");
        Files.write(file.toPath(), data);
        // The older push does not resend by itself; the test waits for the lost-chunk request,
        // then passes that list to sendFileLose.
        units.loseOnce.add(1);
        FirmwareFileUtil.getInstance(app).sendFile(file.getPath(), 65, app.drone);
        waitFor("the lost chunk asked for", () -> units.lostAsked.equals(List.of(1)));

        FirmwareFileUtil.getInstance(app).sendFileLose(file.getPath(), 65, app.drone, units.lostAsked);
        waitFor("chunk 1 sent again", () -> chunks(1).size() == 2);
        // Chunks hold 240 data bytes each, so chunk 1 is bytes 240 to 479 of the file.
        assertArrayEquals(Arrays.copyOfRange(data, 240, 480), chunks(1).get(1));
    }

    /** The data of each V1 chunk with this index the app sent, in order. */
    private List<byte[]> chunks(int index) {
        List<byte[]> chunks = new ArrayList<>();
        for (msg_file_transfer_protocol m : drone.received(msg_file_transfer_protocol.class)) {
            short[] p = m.payload;
            // For example slots 0,0,0,1 give index 1; slots 0,0,1,0 give 256.
            if (m.target_network != 2 || (p[0] << 24 | p[1] << 16 | p[2] << 8 | p[3]) != index) continue;
            byte[] chunk = new byte[m.target_system - 4];
            for (int i = 0; i < chunk.length; i++) chunk[i] = (byte) p[4 + i];
            chunks.add(chunk);
        }
        return chunks;
    }

    @Test
    public void aFileThatCannotBeReadIsReportedAsAFailure() throws Exception {
        FirmwareUpdateManager v1 = new FirmwareUpdateManager(app.drone, app);
        manager = v1;
        v1.setListener(listener);
        v1.setFirmwares(firmware("RemoteWifi", "RW-1.4.0", bytes(500)), "RW-1.4.0", 1);
        // v1 is registered as the sender's listener directly because this test never calls
        // sendCleanVersion.
        FirmwareFileSend.getInstance(app).setListener(v1);
        FirmwareFileSend.getInstance(app).exit(false);
        // A lost-list resend skipped while the stream is off leaves the sender free for the next send.
        app.drone.airBaseParameters.firmwareStreamOff = true;
        // gone.bin is never created, so any read of it fails.
        FirmwareFileSend.getInstance(app).sendFileLose(new File(app.getCacheDir(), "gone.bin").getPath(), 65, app.drone, List.of(1));
        // Real time for the skipped resend to finish before the stream flag is cleared.
        Thread.sleep(500);
        app.drone.airBaseParameters.firmwareStreamOff = false;
        // This send reads the missing file and must reach v1's onFailed as code 4.
        FirmwareFileSend.getInstance(app).sendFile(new File(app.getCacheDir(), "gone.bin").getPath(), 65, app.drone);
        // The older pushes given no file fail with an exception that has no message.
        List<String> messages = new CopyOnWriteArrayList<>();
        FirmwareFileUtil.getInstance(app).sendFile(null, 65, app.drone).setFileOperateCallback(new FirmwareFileUtil.FileOperateCallback() {
            public void onSuccess() {
            }

            public void onFailed(String msg) {
                messages.add(msg);
            }
        });
        FirmwareFileUtilTemp.getInstance(app).sendFile(null).setFileOperateCallback(new FirmwareFileUtilTemp.FileOperateCallback() {
            public void onSuccess() {
            }

            public void onFailed(String msg) {
                messages.add(msg);
            }
        });

        // Waits for both the manager failure and the two messages from the older pushes.
        waitFor("the failures", () -> !failures.isEmpty() && messages.size() == 2);
        // Only one code: the resend skipped while the stream was off reported nothing.
        assertEquals(List.of(4), failures);
    }

    @Test
    public void v2ResendsTheClearVersionUntilTheDroneAnswers() throws Exception {
        FirmwareUpdateV2Manager v2 = new FirmwareUpdateV2Manager(app.drone, app);
        manager = v2;
        v2.setListener(listener);
        v2.setFirmwares(firmware("PlaneVideo", "PV-2.2.0", bytes(3000)), "PV-2.2.0", 1);
        v2.sendCleanVersion(); // no drone listener: the answers go unheard

        // At least two version writes show the clear-version was sent again without an answer.
        waitFor("the clear-version sent again", () -> units.versionWrites.size() >= 2);
        // With no answer heard, the manager never sent a command_long with command 4 to target
        // system 10.
        assertTrue(drone.received(msg_command_long.class).stream().noneMatch(c -> c.command == 4 && c.target_system == 10));
    }

    @Test
    public void v2SendsTheFirstOfTwoRequestsMadeTogetherAndDropsTheSecond() throws Exception {
        List<short[]> md5s = new CopyOnWriteArrayList<>();
        // The singleton sender is used without a manager and given its own listener.
        FirmwareFileSendV2 send = FirmwareFileSendV2.getInstance(app);
        send.setListener(new FirmwareFileSendV2.SendFilelistener() {
            public void sendProcess(long size, int index, int packages, int perLast) {
            }

            public void sendV2MD5(short[] md5) {
                md5s.add(md5);
            }

            public void sendFailed() {
            }
        });
        send.exit(false);
        // Two sends back to back, ids 1 then 2, with no wait between them.
        send.sendFile(fileInfo(1, bytes(3000)), app.drone);
        send.sendFile(fileInfo(2, bytes(2500)), app.drone);

        waitFor("the MD5", () -> !md5s.isEmpty() && drone.otherFrames.size() >= 2);
        List<Integer> ids = new ArrayList<>();
        // Firmware V2 frames carry the file id at byte 8; both are 1, so the second request was
        // dropped.
        for (byte[] frame : drone.otherFrames) if (frame[0] == FirmwareStandIn.TYPE_FIRMWARE_V2) ids.add((int) frame[8]);
        assertEquals(List.of(1, 1), ids);
    }

    /**
     * Writes the data to a temp file and returns a send request holding that path and the given
     * id.
     */
    private static SendFileInfoBean fileInfo(int id, byte[] data) throws Exception {
        File file = File.createTempFile("part" + id, ".bin");
        Files.write(file.toPath(), data);
        SendFileInfoBean info = new SendFileInfoBean();
        info.setId(id);
        info.setPath(file.getPath());
        return info;
    }
}

// Stand-in for the drone's firmware receivers (a device): the remote's and the aircraft's units
// taking a firmware upload over the USB link. Protocol V1: MAVLink steps (command 4), 240-byte
// chunks in FILE_TRANSFER_PROTOCOL packets, acknowledged one by one or streamed by unit, lost
// chunks listed back, MD5 check, restart, end and version write. Protocol V2 (the aircraft's video
// unit): prepare, begin, "@#$&" data frames, MD5, restart and status with install progress. It keeps
// the files it received and answers a wrong MD5 as a failure. Part of DroneStandIn.
package com.alretra.stub.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_file_transfer_protocol;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FirmwareStandIn {
    /** Link frame type of the V2 data frames. */
    public static final int TYPE_FIRMWARE_V2 = 5;
    /** msg_command_long.command of every firmware step; the step is in target_system. */
    static final int UPGRADE = 4;
    static final int PREPARE = 0, BEGIN = 1, TRANS = 2, MD5 = 3, RESTART = 4, END = 5, SET_VERSION = 6;
    static final int FILE_PREPARE = 10, FILE_BEGIN = 11, FILE_MD5 = 12, FILE_RESTART = 13, FILE_STATUS = 15;
    /** V1 answers a good MD5 with 1, V2 with 0; both answer a wrong one with 3 (MD5 not matching). */
    static final int V1_MD5_OK = 1, V2_MD5_OK = 0, MD5_NOT_MATCH = 3;
    static final int SYSID_PLANE_VIDEO = 66;
    static final int V1_CHUNK = 240, V2_CHUNK = 2048;

    /** A file as it came in: the unit it is for (firmware type, V1 with the 0x40 bit), its name (V2) and bytes. */
    public static class Upload {
        public final int unit;
        public final String name;
        final long size;
        final Map<Integer, byte[]> chunks = new TreeMap<>();
        final boolean acked;
        public byte[] bytes;
        Integer md5Result;

        Upload(int unit, String name, long size, boolean acked) {
            this.unit = unit;
            this.name = name;
            this.size = size;
            this.acked = acked;
        }
    }

    /** The files taken whole (MD5 matched, or an acknowledged V1 file closed by the restart), in order. */
    public final List<Upload> files = new CopyOnWriteArrayList<>();
    /** The version last written to each unit (V1 65, V2 69): "upgrading" during an update. */
    public final Map<Integer, String> versions = new ConcurrentHashMap<>();
    /** Every version written, in order. */
    public final List<String> versionWrites = new CopyOnWriteArrayList<>();
    /** Chunk indices listed back to the app as missing. */
    public final List<Integer> lostAsked = new CopyOnWriteArrayList<>();
    /** Files whose MD5 did not match. */
    public final List<Upload> md5Failures = new CopyOnWriteArrayList<>();
    /** Chunk indices the link loses once, or corrupts once (one byte flipped), on the way in. */
    public final Set<Integer> loseOnce = ConcurrentHashMap.newKeySet();
    public final Set<Integer> corruptOnce = ConcurrentHashMap.newKeySet();
    /** Status answers given during the V2 install, each with the progress reported. */
    public final List<Integer> installProgress = new CopyOnWriteArrayList<>();

    private final DroneStandIn drone;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "firmware-stand-in-timer");
        thread.setDaemon(true);
        return thread;
    });
    private Upload v1;
    private final Map<Integer, Upload> v2 = new ConcurrentHashMap<>();
    private int progress = -1;
    private int installUnit, installBits;

    FirmwareStandIn(DroneStandIn drone) {
        this.drone = drone;
    }

    /** A MAVLink message from the app: the firmware steps, chunks, MD5s and version writes. */
    synchronized void answer(MAVLinkMessage message) {
        if (message instanceof msg_command_long && ((msg_command_long) message).command == UPGRADE) {
            msg_command_long step = (msg_command_long) message;
            if (step.sysid == SYSID_PLANE_VIDEO) {
                stepV2(step.target_system);
            } else {
                stepV1(step.sysid, step.target_system, (long) step.param1);
            }
        } else if (message instanceof msg_file_transfer_protocol) {
            msg_file_transfer_protocol file = (msg_file_transfer_protocol) message;
            switch (file.target_network) {
                case SET_VERSION:
                    String version = text(file.payload, 0, file.target_system);
                    versions.put(file.sysid, version);
                    versionWrites.add(version);
                    reply(file.sysid, SET_VERSION, 0);
                    break;
                case TRANS:
                    chunkV1(file);
                    break;
                case MD5:
                    if (v1 != null) check(v1, text(file.payload, 0, file.target_system), file.sysid, MD5, V1_MD5_OK);
                    break;
                case FILE_BEGIN:
                    beginV2(file);
                    break;
                case FILE_MD5:
                    Upload upload = v2.get((int) file.target_component);
                    if (upload != null) check(upload, text(file.payload, 0, file.target_system), SYSID_PLANE_VIDEO, FILE_MD5, V2_MD5_OK);
                    break;
                default:
                    break;
            }
        }
    }

    private void stepV1(int unit, int step, long length) {
        switch (step) {
            case PREPARE:
                reply(unit, PREPARE, 1);
                break;
            case BEGIN:
                // A begin repeated while its file is under way keeps what came.
                if (v1 == null || v1.md5Result != null || v1.bytes != null || v1.unit != unit) {
                    int type = unit & 0x3F;
                    v1 = new Upload(unit, null, length, type != 1 && type != 2 && type != 5);
                }
                reply(unit, BEGIN, 0);
                break;
            case RESTART:
                // An acknowledged file has no MD5 step: the restart closes it.
                if (v1 != null && v1.acked && v1.bytes == null && missing(v1, V1_CHUNK).isEmpty()) {
                    v1.bytes = join(v1);
                    files.add(v1);
                }
                reply(unit, RESTART, 0);
                break;
            case END:
                reply(unit, END, 0);
                break;
            default:
                break;
        }
    }

    private void chunkV1(msg_file_transfer_protocol file) {
        if (v1 == null || v1.bytes != null || v1.md5Result != null) {
            // The older push sends chunks with no begin before them.
            v1 = new Upload(file.sysid, null, -1, false);
        }
        int index = (file.payload[0] & 0xFF) << 24 | (file.payload[1] & 0xFF) << 16 | (file.payload[2] & 0xFF) << 8 | (file.payload[3] & 0xFF);
        byte[] data = new byte[Math.max(0, file.target_system - 4)];
        for (int i = 0; i < data.length; i++) data[i] = (byte) file.payload[4 + i];
        Upload upload = v1;
        if (take(upload, index, data) && upload.acked) {
            reply(upload.unit, TRANS, index);
            // No next chunk in a while: acknowledge again, as the unit's own timer would.
            timer.schedule(() -> reAck(upload, index, 5), 300, TimeUnit.MILLISECONDS);
        } else if (upload.acked) {
            timer.schedule(() -> askLost(upload, index), 100, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void reAck(Upload upload, int index, int times) {
        if (upload == v1 && upload.bytes == null && !upload.chunks.containsKey(index + 1)
                && (index + 1) * (long) V1_CHUNK < upload.size && times > 0) {
            reply(upload.unit, TRANS, index);
            timer.schedule(() -> reAck(upload, index, times - 1), 300, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void askLost(Upload upload, int index) {
        if (!upload.chunks.containsKey(index)) sendLost(upload.unit, List.of(index));
    }

    /** Keeps a chunk unless the link loses it; returns whether it was kept. */
    private boolean take(Upload upload, int index, byte[] data) {
        if (loseOnce.remove(index)) return false;
        if (corruptOnce.remove(index) && data.length > 0) data[0] ^= 0x5A;
        upload.chunks.put(index, data);
        return true;
    }

    /** The MD5 step: missing chunks are listed back; a whole file is kept if its MD5 matches. */
    private void check(Upload upload, String md5, int unit, int step, int ok) {
        if (upload.md5Result != null) {
            reply(unit, step, upload.md5Result);
            return;
        }
        List<Integer> missing = missing(upload, upload.name == null ? V1_CHUNK : V2_CHUNK);
        if (!missing.isEmpty()) {
            sendLost(unit, missing);
            return;
        }
        byte[] bytes = join(upload);
        if (md5(bytes).equals(md5)) {
            upload.bytes = bytes;
            upload.md5Result = ok;
            files.add(upload);
        } else {
            upload.md5Result = MD5_NOT_MATCH;
            md5Failures.add(upload);
        }
        reply(unit, step, upload.md5Result);
    }

    private void stepV2(int step) {
        switch (step) {
            case FILE_PREPARE:
                progress = -1;
                reply(SYSID_PLANE_VIDEO, FILE_PREPARE, 0);
                break;
            case FILE_RESTART:
                // The units whose files came whole now install, one bit per unit type; a repeated
                // restart leaves the install under way.
                if (progress >= 0) {
                    reply(SYSID_PLANE_VIDEO, FILE_RESTART, 0);
                    break;
                }
                installBits = 0;
                for (Upload upload : v2.values()) {
                    if (upload.bytes != null) {
                        installBits |= 1 << upload.unit;
                        installUnit = upload.unit;
                    }
                }
                progress = 0;
                reply(SYSID_PLANE_VIDEO, FILE_RESTART, 0);
                break;
            case FILE_STATUS:
                if (progress < 0) return;
                // Status 1 while installing (progress in steps of 25), 0 once done.
                msg_command_long status = command(SYSID_PLANE_VIDEO, FILE_STATUS, progress > 100 ? 0 : 1);
                status.param2 = installUnit;
                status.param3 = Math.min(progress, 100);
                status.param4 = progress > 100 ? 0 : installBits;
                installProgress.add(Math.min(progress, 100));
                drone.send(DroneStandIn.TYPE_MAVLINK, status);
                progress += 25;
                break;
            default:
                break;
        }
    }

    private void beginV2(msg_file_transfer_protocol begin) {
        int id = begin.target_component;
        Upload open = v2.get(id);
        if (open == null || open.md5Result != null) {
            long size = (begin.payload[1] & 0xFF) | (begin.payload[2] & 0xFF) << 8 | (begin.payload[3] & 0xFF) << 16 | (long) (begin.payload[4] & 0xFF) << 24;
            String name = text(begin.payload, 10, 10 + begin.payload[9]);
            v2.put(id, new Upload(begin.payload[0], name, size, false));
        }
        reply(SYSID_PLANE_VIDEO, FILE_BEGIN, 0);
    }

    /** A V2 frame: "@#$&", cmd 1, length (LE, id + index + data), file id, index (LE), data, checksum (LE). */
    synchronized void onFrame(byte[] frame) {
        if (frame.length < 14 || !"@#$&".equals(new String(frame, 0, 4, StandardCharsets.US_ASCII)) || frame[4] != 1) return;
        int length = (frame[5] & 0xFF) | (frame[6] & 0xFF) << 8;
        if (frame.length < 7 + length + 2) return;
        int sum = (frame[7 + length] & 0xFF) | (frame[8 + length] & 0xFF) << 8;
        if (checkSum(frame, 7, length) != sum) return;
        Upload upload = v2.get(frame[7] & 0xFF);
        if (upload == null || upload.md5Result != null) return;
        int index = (frame[8] & 0xFF) | (frame[9] & 0xFF) << 8 | (frame[10] & 0xFF) << 16 | (frame[11] & 0xFF) << 24;
        byte[] data = new byte[length - 5];
        System.arraycopy(frame, 12, data, 0, data.length);
        take(upload, index, data);
    }

    /** 16-bit one's-complement sum of the little-endian byte pairs, inverted. */
    private static int checkSum(byte[] b, int from, int length) {
        long sum = 0;
        for (int i = 0; i + 1 < length; i += 2) sum += (b[from + i] & 0xFF) | (b[from + i + 1] & 0xFF) << 8;
        if (length % 2 == 1) sum += b[from + length - 1] & 0xFF;
        sum = (sum >> 16) + (sum & 0xFFFF);
        sum += sum >> 16;
        return (int) (~sum & 0xFFFF);
    }

    /** The chunk indices not yet here: up to the size named at begin, or (older push) below the highest index. */
    private static List<Integer> missing(Upload upload, int chunk) {
        int count = upload.size >= 0 ? (int) ((upload.size + chunk - 1) / chunk)
                : (upload.chunks.isEmpty() ? 0 : ((TreeMap<Integer, byte[]>) upload.chunks).lastKey() + 1);
        List<Integer> missing = new ArrayList<>();
        for (int i = 0; i < count; i++) if (!upload.chunks.containsKey(i)) missing.add(i);
        return missing;
    }

    private static byte[] join(Upload upload) {
        int total = 0;
        for (byte[] data : upload.chunks.values()) total += data.length;
        byte[] bytes = new byte[total];
        int at = 0;
        for (byte[] data : upload.chunks.values()) {
            System.arraycopy(data, 0, bytes, at, data.length);
            at += data.length;
        }
        return bytes;
    }

    /** The missing indices, 4 bytes big-endian each, on the TRANS step (at most 62 per packet). */
    private void sendLost(int unit, List<Integer> indices) {
        lostAsked.addAll(indices);
        for (int from = 0; from < indices.size(); from += 62) {
            msg_file_transfer_protocol lost = new msg_file_transfer_protocol();
            lost.sysid = unit;
            lost.target_network = TRANS;
            List<Integer> part = indices.subList(from, Math.min(indices.size(), from + 62));
            lost.target_system = (short) (part.size() * 4);
            for (int i = 0; i < part.size(); i++) {
                for (int k = 0; k < 4; k++) lost.payload[i * 4 + k] = (short) ((part.get(i) >> (24 - 8 * k)) & 0xFF);
            }
            drone.send(DroneStandIn.TYPE_MAVLINK, lost);
        }
    }

    private void reply(int unit, int step, int result) {
        drone.send(DroneStandIn.TYPE_MAVLINK, command(unit, step, result));
    }

    private static msg_command_long command(int unit, int step, float result) {
        msg_command_long reply = new msg_command_long();
        reply.sysid = unit;
        reply.command = UPGRADE;
        reply.target_system = (short) step;
        reply.param1 = result;
        return reply;
    }

    private static String text(short[] payload, int from, int to) {
        StringBuilder text = new StringBuilder();
        for (int i = from; i < to && i < payload.length && payload[i] != 0; i++) text.append((char) payload[i]);
        return text.toString();
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b & 0xFF));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

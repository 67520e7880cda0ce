// Stand-in for the drone (a device): plays the remote controller and the aircraft on the other end
// of the app's USB accessory link. It speaks the link's frames ("F0E1" type length [sequence]
// payload "1E0F") and MAVLink v1, sends heartbeats while powered, answers the serial-number
// request, the flight-log erase and the burn-in clearing, and stops on request.
package com.alretra.stub.drone;

import android.hardware.usb.UsbAccessory;
import android.os.ParcelFileDescriptor;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_log_erase;
import com.MAVLink.common.msg_mission_item;
import com.MAVLink.common.msg_serial_control;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DroneStandIn {
    /** Unit ids (MAVLink sysid) as the app names them. */
    public static final int SYSID_REMOTE = 65, SYSID_FLY_CONTROL = 67;
    /** Link frame types: 1 video, 2 MAVLink by the relay, 3 MAVLink. */
    public static final int TYPE_RELAY = 2, TYPE_MAVLINK = 3;
    /** msg_serial_control.flags of the serial-number request. */
    public static final int SERIALNUM_GET = 2;
    /** msg_log_erase.target_component: 24 erases the flight log, 25 clears the burn-in data. */
    public static final int ERASE_FLIGHT_LOG = 24, CLEAR_BURN_IN = 25;

    /** A message the app sent, with the link frame type it came in. */
    public static class Received {
        public final int type;
        public final MAVLinkMessage message;

        Received(int type, MAVLinkMessage message) {
            this.type = type;
            this.message = message;
        }
    }

    public final UsbAccessory accessory = new UsbAccessory("Stand-in", "Drone remote", "Drone remote controller", "1.0", null, "REMOTE-0001");
    public final String serial;
    private final long heartbeatMs;

    public volatile boolean remoteOn = true;
    public volatile boolean aircraftOn = true;
    /** The aircraft's stores: flight log entries and the burn-in test result. */
    public volatile int flightLogEntries = 12;
    public volatile boolean burnInDone = true;
    public volatile float burnInSeconds = 7200.5f;

    /** Every MAVLink message the app sent, in order; frames of other types by type in otherFrames. */
    public final List<Received> received = new CopyOnWriteArrayList<>();
    public final List<byte[]> otherFrames = new CopyOnWriteArrayList<>();
    public final FirmwareStandIn firmware = new FirmwareStandIn(this);

    private SocketChannel channel;
    private Thread reader, beat;
    private volatile boolean running;
    private int sequence;
    private int mavSeq;

    public DroneStandIn(String serial, long heartbeatMs) {
        this.serial = serial;
        this.heartbeatMs = heartbeatMs;
    }

    /**
     * The app opened the accessory: makes a connected socket pair, keeps one end and returns the
     * other as the accessory's descriptor.
     */
    public synchronized ParcelFileDescriptor open() throws IOException {
        Path path = Files.createTempDirectory("usb").resolve("accessory");
        ServerSocketChannel server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        server.bind(UnixDomainSocketAddress.of(path));
        SocketChannel appEnd = SocketChannel.open(StandardProtocolFamily.UNIX);
        appEnd.connect(UnixDomainSocketAddress.of(path));
        channel = server.accept();
        server.close();
        Files.deleteIfExists(path);
        running = true;
        reader = new Thread(this::readLoop, "drone-stand-in-reader");
        reader.setDaemon(true);
        reader.start();
        beat = new Thread(this::heartbeatLoop, "drone-stand-in-heartbeat");
        beat.setDaemon(true);
        beat.start();
        try {
            FileDescriptor fd = (FileDescriptor) Class.forName("sun.nio.ch.SelChImpl").getMethod("getFD").invoke(appEnd);
            return new ParcelFileDescriptor(fd);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    /** Powers both units off: heartbeats stop, requests go unanswered; the link stays plugged. */
    public void stop() {
        remoteOn = false;
        aircraftOn = false;
    }

    /** Unplugs: the link is closed. */
    public void close() {
        running = false;
        try {
            if (channel != null) channel.close();
        } catch (IOException ignored) {
        }
    }

    /** The messages of one class the app sent, in order. */
    @SuppressWarnings("unchecked")
    public <T extends MAVLinkMessage> List<T> received(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Received r : received) {
            if (type.isInstance(r.message)) list.add((T) r.message);
        }
        return list;
    }

    private void heartbeatLoop() {
        int beats = 0;
        while (running) {
            if (remoteOn) send(TYPE_MAVLINK, heartbeat(SYSID_REMOTE));
            if (aircraftOn) {
                send(TYPE_MAVLINK, heartbeat(SYSID_FLY_CONTROL));
                if (beats++ % 5 == 0) send(TYPE_MAVLINK, burnInReport());
            }
            sleep(heartbeatMs);
        }
    }

    private void readLoop() {
        Parser parser = new Parser();
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        ByteBuffer buffer = ByteBuffer.allocate(64 * 1024);
        try {
            while (running && channel.read(buffer) >= 0) {
                pending.write(buffer.array(), 0, buffer.position());
                buffer.clear();
                byte[] data = pending.toByteArray();
                int used = takeFrames(data, parser);
                pending.reset();
                pending.write(data, used, data.length - used);
            }
        } catch (IOException e) {
            // unplugged
        }
    }

    /** Takes the whole app frames ("F0E1" type(1) length(5) payload "1E0F") from data; returns the bytes used. */
    private int takeFrames(byte[] data, Parser parser) {
        int at = 0;
        while (data.length - at >= 14) {
            if (!"F0E1".equals(new String(data, at, 4, StandardCharsets.US_ASCII))) {
                at++;
                continue;
            }
            int type = data[at + 4] - '0';
            int length = Integer.parseInt(new String(data, at + 5, 5, StandardCharsets.US_ASCII));
            if (data.length - at < 10 + length + 4) {
                break;
            }
            byte[] payload = java.util.Arrays.copyOfRange(data, at + 10, at + 10 + length);
            at += 10 + length + 4;
            if (type == TYPE_MAVLINK || type == TYPE_RELAY) {
                for (byte b : payload) {
                    MAVLinkPacket packet = parser.mavlink_parse_char(b & 0xFF);
                    if (packet != null) {
                        MAVLinkMessage message = packet.unpack();
                        received.add(new Received(type, message));
                        answer(message);
                    }
                }
            } else {
                byte[] frame = new byte[payload.length + 1];
                frame[0] = (byte) type;
                System.arraycopy(payload, 0, frame, 1, payload.length);
                otherFrames.add(frame);
                if (type == FirmwareStandIn.TYPE_FIRMWARE_V2) firmware.onFrame(payload);
            }
        }
        return at;
    }

    private void answer(MAVLinkMessage message) {
        firmware.answer(message);
        if (message instanceof msg_serial_control) {
            msg_serial_control request = (msg_serial_control) message;
            if (aircraftOn && request.device == 0 && request.flags == SERIALNUM_GET) {
                msg_serial_control reply = new msg_serial_control();
                reply.sysid = SYSID_FLY_CONTROL;
                reply.device = 0;
                reply.flags = SERIALNUM_GET;
                byte[] text = serial.getBytes(StandardCharsets.US_ASCII);
                reply.count = (short) text.length;
                for (int i = 0; i < text.length; i++) reply.data[i] = (short) (text[i] & 0xFF);
                send(TYPE_MAVLINK, reply);
            }
        } else if (message instanceof msg_log_erase && aircraftOn) {
            msg_log_erase request = (msg_log_erase) message;
            if (request.target_component == ERASE_FLIGHT_LOG) {
                new Thread(this::eraseFlightLog, "drone-stand-in-erase").start();
            } else if (request.target_component == CLEAR_BURN_IN) {
                new Thread(this::clearBurnIn, "drone-stand-in-burn-in").start();
            }
        }
    }

    /** Erase progress: cmd 3 with state 0 (started), 1 (erasing), 2 (erased). */
    private void eraseFlightLog() {
        send(TYPE_MAVLINK, eraseState(3, 0));
        while (flightLogEntries > 0) {
            flightLogEntries = Math.max(0, flightLogEntries - 5);
            send(TYPE_MAVLINK, eraseState(3, 1));
            sleep(heartbeatMs / 2);
        }
        send(TYPE_MAVLINK, eraseState(3, 2));
    }

    /** Burn-in clearing: cmd 1 with state 1 (rewriting), 2 (written), then the new burn-in report. */
    private void clearBurnIn() {
        send(TYPE_MAVLINK, eraseState(1, 1));
        sleep(heartbeatMs / 2);
        burnInDone = false;
        burnInSeconds = 0;
        send(TYPE_MAVLINK, eraseState(1, 2));
        send(TYPE_MAVLINK, burnInReport());
    }

    private static msg_heartbeat heartbeat(int sysid) {
        msg_heartbeat msg = new msg_heartbeat();
        msg.sysid = sysid;
        msg.type = 2;
        msg.autopilot = 3;
        msg.system_status = 4;
        msg.mavlink_version = 3;
        return msg;
    }

    private msg_mission_item burnInReport() {
        msg_mission_item msg = new msg_mission_item();
        msg.sysid = SYSID_FLY_CONTROL;
        msg.current = (short) (burnInDone ? 1 : 0);
        msg.param1 = burnInSeconds;
        return msg;
    }

    private static msg_log_erase eraseState(int cmd, int state) {
        msg_log_erase msg = new msg_log_erase();
        msg.sysid = SYSID_FLY_CONTROL;
        msg.target_system = (short) cmd;
        msg.target_component = (short) state;
        return msg;
    }

    /** One frame to the app: "F0E1" type length(5) sequence(3) payload "1E0F". */
    synchronized void send(int type, MAVLinkMessage message) {
        if (channel == null || !channel.isOpen()) {
            return;
        }
        MAVLinkPacket packet = message.pack();
        packet.seq = mavSeq++ & 0xFF;
        byte[] payload = packet.encodePacket();
        String head = String.format("F0E1%d%05d%03d", type, payload.length, sequence);
        sequence = (sequence + 1) % 1000;
        ByteBuffer frame = ByteBuffer.allocate(head.length() + payload.length + 4);
        frame.put(head.getBytes(StandardCharsets.US_ASCII)).put(payload).put("1E0F".getBytes(StandardCharsets.US_ASCII));
        frame.flip();
        try {
            while (frame.hasRemaining()) channel.write(frame);
        } catch (IOException e) {
            running = false;
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

// Stand-in for the aircraft camera's album server: serves files over UDP on this machine the way the
// app's album sockets expect. A MAVLink FILE_TRANSFER_PROTOCOL request (payload = file name) on port
// 8856 is answered, to the sender, with "C0XF" frames: a meta frame carrying MAVLink (the file size),
// data frames carrying the file, and a meta frame carrying the end mark. Each frame is resent until
// its "FF" + timestamp + "EE" acknowledgement arrives on port 8866.
package com.alretra.stub.drone;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_file_transfer_protocol;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AlbumStandIn implements Closeable {
    public static final int DATA_PORT = 8856;
    public static final int ACK_PORT = 8866;
    static final int TYPE_FMETA = 1, TYPE_FDATA = 2;
    static final int CHUNK = 1024;

    private final DatagramSocket data;
    private final DatagramSocket ack;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final BlockingQueue<Integer> acks = new LinkedBlockingQueue<>();
    private int timestamp = 0;
    private volatile int corruptDataFrame = -1;
    /** Frames sent with a wrong checksum, and how many of those the app acknowledged. */
    public volatile int corruptSent = 0, corruptAcked = 0;

    public AlbumStandIn(InetAddress host) throws IOException {
        data = new DatagramSocket(new InetSocketAddress(host, DATA_PORT));
        ack = new DatagramSocket(new InetSocketAddress(host, ACK_PORT));
        start("album-requests", this::serveRequests);
        start("album-acks", this::receiveAcks);
    }

    public void put(String name, byte[] content) {
        files.put(name, content);
    }

    /** The data frame with this index goes out once with a wrong checksum before the good one. */
    public void corruptDataFrame(int index) {
        corruptDataFrame = index;
    }

    private static void start(String name, Runnable loop) {
        Thread thread = new Thread(loop, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void serveRequests() {
        Parser parser = new Parser();
        byte[] buf = new byte[65536];
        while (!data.isClosed()) {
            try {
                DatagramPacket dp = new DatagramPacket(buf, buf.length);
                data.receive(dp);
                for (int i = 0; i < dp.getLength(); i++) {
                    MAVLinkPacket packet = parser.mavlink_parse_char(buf[i] & 0xFF);
                    MAVLinkMessage msg = packet == null ? null : packet.unpack();
                    if (msg instanceof msg_file_transfer_protocol) {
                        sendFile(text(((msg_file_transfer_protocol) msg).payload), dp.getSocketAddress());
                    }
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private void sendFile(String name, SocketAddress to) throws IOException {
        byte[] content = files.get(name);
        if (content == null) {
            send(TYPE_FMETA, meta("NOTEXIST"), to, false);
            return;
        }
        send(TYPE_FMETA, meta("{\"FSIZE\":\"" + content.length + "\"}"), to, false);
        for (int off = 0, index = 0; off < content.length; off += CHUNK, index++) {
            byte[] chunk = Arrays.copyOfRange(content, off, Math.min(content.length, off + CHUNK));
            send(TYPE_FDATA, chunk, to, index == corruptDataFrame);
        }
        send(TYPE_FMETA, meta("TRANSCOMPLETE"), to, false);
    }

    /** A meta frame's body: the text in a FILE_TRANSFER_PROTOCOL message, as MAVLink bytes. */
    private static byte[] meta(String text) {
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < bytes.length && i < msg.payload.length; i++) {
            msg.payload[i] = bytes[i];
        }
        return msg.pack().encodePacket();
    }

    static String text(short[] payload) {
        StringBuilder s = new StringBuilder();
        for (short c : payload) {
            if (c == 0) break;
            s.append((char) c);
        }
        return s.toString();
    }

    /** Sends one frame until it is acknowledged, at most 20 times. */
    private void send(int type, byte[] body, SocketAddress to, boolean corruptFirst) throws IOException {
        int ts = ++timestamp;
        for (int attempt = 0; attempt < 20; attempt++) {
            boolean corrupt = corruptFirst && attempt == 0;
            byte[] frame = frame(ts, type, body, corrupt);
            data.send(new DatagramPacket(frame, frame.length, to));
            if (corrupt) corruptSent++;
            if (awaitAck(ts)) {
                if (corrupt) corruptAcked++;
                return;
            }
        }
        throw new IOException("no ACK for frame " + ts);
    }

    private boolean awaitAck(int ts) {
        try {
            long end = System.currentTimeMillis() + 300;
            for (long left = 300; left > 0; left = end - System.currentTimeMillis()) {
                Integer got = acks.poll(left, TimeUnit.MILLISECONDS);
                if (got != null && got == ts) return true;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return false;
    }

    /** "C0XF", timestamp (4), length (2), checksum (2), type + body, "FX0C"; numbers little-endian. */
    static byte[] frame(int ts, int type, byte[] body, boolean badChecksum) {
        byte[] payload = new byte[body.length + 1];
        payload[0] = (byte) type;
        System.arraycopy(body, 0, payload, 1, body.length);
        int sum = checksum(payload) ^ (badChecksum ? 0x5A5A : 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("C0XF".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(new byte[]{(byte) ts, (byte) (ts >> 8), (byte) (ts >> 16), (byte) (ts >> 24)});
        out.writeBytes(new byte[]{(byte) payload.length, (byte) (payload.length >> 8)});
        out.writeBytes(new byte[]{(byte) sum, (byte) (sum >> 8)});
        out.writeBytes(payload);
        out.writeBytes("FX0C".getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }

    /** 16-bit ones' complement of the sum of the little-endian byte pairs. */
    static int checksum(byte[] b) {
        long sum = 0;
        for (int i = 0; i < b.length; i += 2) {
            sum += (b[i] & 0xFF) | (i + 1 < b.length ? (b[i + 1] & 0xFF) << 8 : 0);
        }
        while ((sum >> 16) != 0) sum = (sum & 0xFFFF) + (sum >> 16);
        return (int) (~sum & 0xFFFF);
    }

    private void receiveAcks() {
        byte[] buf = new byte[64];
        while (!ack.isClosed()) {
            try {
                DatagramPacket dp = new DatagramPacket(buf, buf.length);
                ack.receive(dp);
                String text = new String(buf, 0, dp.getLength(), StandardCharsets.ISO_8859_1);
                if (dp.getLength() == 8 && text.startsWith("FF") && text.endsWith("EE")) {
                    acks.add((buf[2] & 0xFF) | (buf[3] & 0xFF) << 8 | (buf[4] & 0xFF) << 16 | (buf[5] & 0xFF) << 24);
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    @Override
    public void close() {
        data.close();
        ack.close();
    }
}

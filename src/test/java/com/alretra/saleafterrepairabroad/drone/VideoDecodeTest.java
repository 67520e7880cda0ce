/*
 * Tests the video path from USB frames to MediaCodec. The first test registers a shadow AVC
 * decoder that records each input buffer and the format it was configured with. It wraps
 * VideoDecoderSyn to log frame sizes, starts DecodeThread and feeds five link frames through
 * DataEngine. It expects the headers joined to the IDR as the first codec input, a lone P as the
 * second, and SPS and PPS in the configured format. The second test uses a shadow that throws on
 * dequeue: onFrame returns false, then true after stopCodec with the headers set again. The third
 * checks SPS size parsing. Static state in DecodeThread, DataReceive and the shadow is reset after
 * use.
 */
package com.alretra.saleafterrepairabroad.drone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.alretra.saleafterrepairabroad.AlretraDroneApplication;
import com.alretra.saleafterrepairabroad.drone.decode.DataReceive;
import com.alretra.saleafterrepairabroad.drone.decode.DecodPPS;
import com.alretra.saleafterrepairabroad.drone.decode.DecodeThread;
import com.alretra.saleafterrepairabroad.drone.decode.VideoDecoderSyn;
import com.alretra.saleafterrepairabroad.drone.usbmuxd.muxdprotocol.DataEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoDecodeTest {
    // Baseline profile, level 4.0, 120x68 macroblocks cropped by 8 rows: 1920x1080.
    static final byte[] SPS = {0, 0, 0, 1, 0x67, 0x42, (byte) 0xC0, 0x28, (byte) 0xDA, 0x01, (byte) 0xE0, 0x08, (byte) 0x9F, (byte) 0x95};
    /**
     * Like SPS, each unit below starts with the four-byte start code 0,0,0,1, so codec input can
     * be compared byte for byte with joins of these arrays.
     */
    static final byte[] PPS = {0, 0, 0, 1, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80};
    static final byte[] IDR = {0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, (byte) 0xA8}; // IDR slice header
    static final byte[] P = {0, 0, 0, 1, 0x41, (byte) 0x9A, 0x22, (byte) 0xA0}; // P slice header

    @Test
    public void usbVideoFramesReachTheCodecWithTheSizeOfTheirSps() throws Exception {
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        app.drone.airConnectionStatus.setAirConnection(true);
        LinkedBlockingQueue<byte[]> codecInput = new LinkedBlockingQueue<>();
        List<MediaFormat> configured = new CopyOnWriteArrayList<>();
        // Both buffer sizes are 1 << 16, 65536 bytes. process copies each input into output and
        // records it, and onConfigured records the format the decoder was set up with.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    public void process(ByteBuffer in, ByteBuffer out) {
                        byte[] bytes = new byte[in.remaining()];
                        in.get(bytes);
                        codecInput.add(bytes);
                        out.put(bytes);
                    }
                    public void onConfigured(MediaFormat format, Surface surface, android.media.MediaCrypto crypto, int flags) {
                        configured.add(format);
                    }
                }));
        List<String> sizes = new CopyOnWriteArrayList<>();
        // The null argument is the surface, so decoding runs without a display. The override logs
        // the size passed with every frame, then runs the real decode.
        VideoDecoderSyn decoder = new VideoDecoderSyn(null, 1920, 1080) {
            @Override
            public synchronized boolean onFrame(byte[] data, int offset, int length, int type, int width, int height) {
                sizes.add(width + "x" + height);
                return super.onFrame(data, offset, length, type, width, height);
            }
        };
        DecodeThread decodeThread = new DecodeThread(decoder, app);
        decodeThread.start();
        // A shared singleton flag, switched off again after the run so later tests do not see
        // decoding enabled.
        DataReceive.getInstance().isNeedDecoding = true;

        DataEngine usb = new DataEngine(app);
        int seq = 0;
        for (byte[] nal : List.of(SPS, PPS, IDR, P, P)) {
            // Sequence numbers run from 1 to 5 in the order the units are sent.
            byte[] frame = usbFrame(1, ++seq, nal);
            usb.uncodedata(frame, 0, frame.length, 1);
        }

        // Each poll waits up to five seconds. The first input must be SPS, PPS and IDR joined, so
        // headers are sent with the first picture and not on their own.
        byte[] first = codecInput.poll(5, TimeUnit.SECONDS);
        byte[] second = codecInput.poll(5, TimeUnit.SECONDS);
        decodeThread.stopThread();
        // Reset before the asserts so a failing assert cannot leave decoding on for other tests.
        DataReceive.getInstance().isNeedDecoding = false;
        assertArrayEquals(concat(SPS, PPS, IDR), first);
        assertArrayEquals(P, second);
        assertEquals(List.of("1920x1080", "1920x1080"), sizes);
        // csd-0 and csd-1 are MediaFormat's codec-specific data keys; the SPS and PPS must land
        // there unchanged.
        assertEquals(ByteBuffer.wrap(SPS), configured.get(0).getByteBuffer("csd-0"));
        assertEquals(ByteBuffer.wrap(PPS), configured.get(0).getByteBuffer("csd-1"));
    }

    /** A codec in its error state: dequeuing a buffer throws. */
    @Implements(MediaCodec.class)
    public static class ShadowBrokenCodec extends ShadowMediaCodec {
        /**
         * Static because the shadow instance is made by Robolectric; it is set only inside the try
         * below and cleared in its finally.
         */
        static boolean broken;

        @Implementation
        protected int native_dequeueInputBuffer(long timeoutUs) {
            if (broken) throw new IllegalStateException("codec error");
            return super.native_dequeueInputBuffer(timeoutUs);
        }

        @Implementation
        protected int native_dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
            if (broken) throw new IllegalStateException("codec error");
            return super.native_dequeueOutputBuffer(info, timeoutUs);
        }
    }

    @Test
    @Config(shadows = ShadowBrokenCodec.class)
    public void aCodecErrorDropsTheFrameAndAStoppedCodecIsBuiltAgain() {
        VideoDecoderSyn decoder = new VideoDecoderSyn(null, 1920, 1080);
        // The headers are static on DecodeThread and set before onFrame so the decoder has
        // something to configure the codec with.
        DecodeThread.sps = SPS;
        DecodeThread.pps = PPS;
        ShadowBrokenCodec.broken = true;
        try {
            // The type argument is 0x65, the byte right after the start code in IDR.
            assertFalse(decoder.onFrame(IDR, 0, IDR.length, 0x65, 1920, 1080));
        } finally {
            ShadowBrokenCodec.broken = false;
        }
        // the decoder is stopped, then the headers are found again
        decoder.stopCodec();
        // After the stop the headers are given again, and the next onFrame builds a fresh codec
        // from them and succeeds.
        DecodeThread.sps = SPS;
        DecodeThread.pps = PPS;
        assertTrue(decoder.onFrame(IDR, 0, IDR.length, 0x65, 1920, 1080));
        // Cleared so later tests do not start with headers already present.
        DecodeThread.sps = null;
        DecodeThread.pps = null;
    }

    @Test
    public void spsSizeCountsFieldsAndCroppingAndRefusesOtherUnits() {
        assertArrayEquals(new int[]{1920, 1080}, DecodPPS.getSizeFromSps(SPS));
        // High profile 4:2:0, 40x23 macroblocks in field pairs (frame_mbs_only 0), no cropping: 640x736.
        assertArrayEquals(new int[]{640, 736}, DecodPPS.getSizeFromSps(new byte[]{0, 0, 1, 0x67, 0x64, 0x00, 0x1F, (byte) 0xAC, (byte) 0xE8, 0x0A, 0x02, (byte) 0xE4, (byte) 0x80}));
        // Given a PPS, which is not an SPS unit, the parser returns null.
        assertNull(DecodPPS.getSizeFromSps(PPS));
        // Seven bytes keep the start code and three more, too short to hold the size fields, so
        // the parser returns null.
        assertNull(DecodPPS.getSizeFromSps(Arrays.copyOf(SPS, 7)));
    }

    /** "F0E1", type, 5-digit length, 3-digit sequence, payload, "1E0F", as the remote sends it. */
    static byte[] usbFrame(int type, int seq, byte[] payload) {
        // For example type 1, an 8-byte IDR and sequence 3 give the header F0E1100008003, then the
        // eight bytes, then 1E0F.
        return concat(String.format("F0E1%d%05d%03d", type, payload.length, seq).getBytes(), payload, "1E0F".getBytes());
    }

    /**
     * Parts are joined in argument order into a new array.
     */
    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }
}

/*
 * Feeds the raw USB bytes one at a time into a single MAVLink Parser that all callers share, and
 * hands each complete, decodable message to the drone of the running application. receiveData is
 * synchronized because the parser keeps the state of a partial packet between calls; that is how a
 * packet split across two chunks still decodes.
 */
package com.bridalor.service;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.bridalor.application.AlretraApplication;
import com.bridalor.application.AlretraHandleMessageApp;

/**
 * Turns the MAVLink bytes that arrive over the USB into messages for the drone.
 */
public class MAVLinkReceiveClient {
    private static final MAVLinkReceiveClient INSTANCE = new MAVLinkReceiveClient();
    private final Parser parser = new Parser();

    public static MAVLinkReceiveClient getInstance() {
        return INSTANCE;
    }

    public synchronized void receiveData(byte[] data) {
        AlretraHandleMessageApp app = (AlretraHandleMessageApp) AlretraApplication.getApplication();
        for (byte b : data) {
            // Masking turns the signed byte into 0..255; for example 0xFE, which is -2 as a Java
            // byte, reaches the parser as 254.
            MAVLinkPacket packet = parser.mavlink_parse_char(b & 0xFF);
            if (packet != null) {
                MAVLinkMessage msg = packet.unpack();
                // Messages parsed before the application exists are dropped.
                if (msg != null && app != null) {
                    app.drone.onMavLinkMessage(msg);
                }
            }
        }
    }
}

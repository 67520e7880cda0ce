// Stand-in for the MAVLink Java library (com.MAVLink.MAVLinkPacket): one MAVLink v1 frame, encoded with its X.25 checksum.
package com.MAVLink;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;
import com.MAVLink.alretra.msg_alretra_quad_mode;
import com.MAVLink.alretra.msg_alretra_sd_request;
import com.MAVLink.alretra.msg_alretra_set_wifi;
import com.MAVLink.common.msg_auth_key;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_control_system_state;
import com.MAVLink.common.msg_data_stream;
import com.MAVLink.common.msg_data_transmission_handshake;
import com.MAVLink.common.msg_debug;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_hil_rc_inputs_raw;
import com.MAVLink.common.msg_log_erase;
import com.MAVLink.common.msg_mission_item;
import com.MAVLink.common.msg_mission_clear_all;
import com.MAVLink.common.msg_mission_request;
import com.MAVLink.common.msg_param_request_list;
import com.MAVLink.common.msg_param_request_read;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_ping;
import com.MAVLink.common.msg_power_status;
import com.MAVLink.common.msg_safety_allowed_area;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_timesync;

/**
 * Frame layout: STX 0xFE, len, seq, sysid, compid, msgid, payload, then the CRC-16/MCRF4XX
 * (X.25) of len..payload plus the message's CRC_EXTRA byte, low byte first.
 */
public class MAVLinkPacket {
    public static final int MAVLINK_STX = 0xFE;
    /** Header (6) plus checksum (2). */
    public static final int NONPAYLOAD_LENGTH = 8;

    public final int len;
    public int seq;
    public int sysid;
    public int compid;
    public int msgid;
    public MAVLinkPayload payload;

    public MAVLinkPacket(int payloadLength) {
        len = payloadLength;
        payload = new MAVLinkPayload(payloadLength);
    }

    public byte[] encodePacket() {
        byte[] frame = new byte[len + NONPAYLOAD_LENGTH];
        frame[0] = (byte) MAVLINK_STX;
        frame[1] = (byte) len;
        frame[2] = (byte) seq;
        frame[3] = (byte) sysid;
        frame[4] = (byte) compid;
        frame[5] = (byte) msgid;
        System.arraycopy(payload.array(), 0, frame, 6, len);
        int crc = checksum(frame, len, newMessage(msgid).crcExtra());
        frame[len + 6] = (byte) crc;
        frame[len + 7] = (byte) (crc >> 8);
        return frame;
    }

    /** The message this packet carries, with sysid and compid from the header. */
    public MAVLinkMessage unpack() {
        MAVLinkMessage message = newMessage(msgid);
        if (message == null) {
            return null;
        }
        message.sysid = sysid;
        message.compid = compid;
        payload.resetIndex();
        message.unpack(payload);
        return message;
    }

    /** X.25 checksum over frame[1 .. 5 + len] followed by crcExtra. */
    static int checksum(byte[] frame, int len, int crcExtra) {
        int crc = 0xFFFF;
        for (int i = 1; i < 6 + len; i++) {
            crc = accumulate(crc, frame[i]);
        }
        return accumulate(crc, crcExtra);
    }

    private static int accumulate(int crc, int data) {
        int tmp = (data ^ crc) & 0xFF;
        tmp = (tmp ^ (tmp << 4)) & 0xFF;
        return ((crc >> 8) ^ (tmp << 8) ^ (tmp << 3) ^ (tmp >> 4)) & 0xFFFF;
    }

    /** An empty message of the given id, or null when the id is not one this app knows. */
    public static MAVLinkMessage newMessage(int msgid) {
        // Only the message ids listed here are known, so any other id gives null and unpack then
        // returns null, whereas the MAVLink library's own packet class unpacks every message of
        // the dialects it was generated with.
        switch (msgid) {
            case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT: return new msg_heartbeat();
            case msg_ping.MAVLINK_MSG_ID_PING: return new msg_ping();
            case msg_auth_key.MAVLINK_MSG_ID_AUTH_KEY: return new msg_auth_key();
            case msg_param_request_read.MAVLINK_MSG_ID_PARAM_REQUEST_READ: return new msg_param_request_read();
            case msg_param_request_list.MAVLINK_MSG_ID_PARAM_REQUEST_LIST: return new msg_param_request_list();
            case msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE: return new msg_param_value();
            case msg_servo_output_raw.MAVLINK_MSG_ID_SERVO_OUTPUT_RAW: return new msg_servo_output_raw();
            case msg_mission_item.MAVLINK_MSG_ID_MISSION_ITEM: return new msg_mission_item();
            case msg_mission_request.MAVLINK_MSG_ID_MISSION_REQUEST: return new msg_mission_request();
            case msg_mission_clear_all.MAVLINK_MSG_ID_MISSION_CLEAR_ALL: return new msg_mission_clear_all();
            case msg_safety_allowed_area.MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA: return new msg_safety_allowed_area();
            case msg_data_stream.MAVLINK_MSG_ID_DATA_STREAM: return new msg_data_stream();
            case msg_command_long.MAVLINK_MSG_ID_COMMAND_LONG: return new msg_command_long();
            case msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK: return new msg_command_ack();
            case msg_hil_rc_inputs_raw.MAVLINK_MSG_ID_HIL_RC_INPUTS_RAW: return new msg_hil_rc_inputs_raw();
            case msg_file_transfer_protocol.MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL: return new msg_file_transfer_protocol();
            case msg_timesync.MAVLINK_MSG_ID_TIMESYNC: return new msg_timesync();
            case msg_log_erase.MAVLINK_MSG_ID_LOG_ERASE: return new msg_log_erase();
            case msg_power_status.MAVLINK_MSG_ID_POWER_STATUS: return new msg_power_status();
            case msg_serial_control.MAVLINK_MSG_ID_SERIAL_CONTROL: return new msg_serial_control();
            case msg_data_transmission_handshake.MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE: return new msg_data_transmission_handshake();
            case msg_control_system_state.MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE: return new msg_control_system_state();
            case msg_debug.MAVLINK_MSG_ID_DEBUG: return new msg_debug();
            case msg_alretra_quad_mode.MAVLINK_MSG_ID_ALRETRA_QUAD_MODE: return new msg_alretra_quad_mode();
            case msg_alretra_sd_request.MAVLINK_MSG_ID_ALRETRA_SD_REQUEST: return new msg_alretra_sd_request();
            case msg_alretra_set_wifi.MAVLINK_MSG_ID_ALRETRA_SET_WIFI: return new msg_alretra_set_wifi();
            default: return null;
        }
    }
}

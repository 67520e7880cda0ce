package com.bridalor.drone;

import android.content.Context;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_log_erase;
import com.MAVLink.common.msg_mission_item;
import com.MAVLink.common.msg_serial_control;
import com.alretra.drone.device.H517Constant;
import com.alretra.saleafterrepairabroad.drone.bean.FirmwareUpdateInfo;
import com.alretra.saleafterrepairabroad.drone.bean.LostIndex;
import com.alretra.saleafterrepairabroad.drone.device.SendMsgAPIH517A;
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareParameter;
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP;
import com.alretra.saleafterrepairabroad.drone.firmwareUpdate.utils.FirmwareFileSendV2;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.bean.CommonActivation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The aircraft as the app sees it: its events, parameters, link state, the phone's location, and
 * the two ways to talk to it (mavLinkClient for packets, sendMsgAPIH517A for commands).
 * The remote controller reports itself with heartbeats of sysid MAV_SYSID_REMOTE, the aircraft
 * with heartbeats of any other sysid; a unit silent for LINK_TIMEOUT_MS counts as disconnected.
 */
public class AlretraDrone {
    public static final long LINK_TIMEOUT_MS = 3000;

    public final DroneEvents events;
    public final AirBaseParameters airBaseParameters = new AirBaseParameters();
    public final AirConnectionStatus airConnectionStatus = new AirConnectionStatus();
    public final GpsManager gpsManager;
    public final MavLinkClient mavLinkClient = new MavLinkClient(this);
    public final SendMsgAPIH517A sendMsgAPIH517A = new SendMsgAPIH517A(this);
    /** The aircraft's last answer to a firmware status request (protocol V2). */
    public final FirmwareUpdateInfo firmwareUpdateInfo = new FirmwareUpdateInfo(this);

    private volatile long lastAirHeartbeat;
    private volatile long lastRelayHeartbeat;
    private volatile boolean relayConnection = false;
    private ScheduledExecutorService watchdog;
    public final AirAlbumManager airAlbumManager = new AirAlbumManager();
    public final com.alretra.saleafterrepairabroad.drone.utils.onLineVideo.OnLineDecodeJNI onLineJNI =
            new com.alretra.saleafterrepairabroad.drone.utils.onLineVideo.OnLineDecodeJNI();

    public AlretraDrone(Context context) {
        events = new DroneEvents(this);
        gpsManager = new GpsManager(context);
    }

    /**
     * A message from the aircraft or the remote, as MAVLinkReceiveClient decoded it.
     */
    public void onMavLinkMessage(MAVLinkMessage msg) {
        startWatchdog();
        if (msg instanceof msg_heartbeat) {
            if (msg.sysid == H517Constant.INSTANCE.getMAV_SYSID_REMOTE()) {
                lastRelayHeartbeat = System.currentTimeMillis();
                relayConnection = true;
                events.notifyDroneEvent(DroneEventsType.ALRETRA_CONNECTION_RELAY);
            } else {
                lastAirHeartbeat = System.currentTimeMillis();
                airConnectionStatus.setAirConnection(true);
                events.notifyDroneEvent(DroneEventsType.ALRETRA_HEARTBEAT);
            }
        } else if (msg instanceof msg_serial_control) {
            msg_serial_control serial = (msg_serial_control) msg;
            if (serial.device == 0 && serial.flags == CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue()) {
                StringBuilder sn = new StringBuilder();
                for (int i = 0; i < serial.count && i < serial.data.length; i++) {
                    sn.append((char) serial.data[i]);
                }
                airBaseParameters.activationSN = sn.toString();
                events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_SOFT_VERSION);
            }
        } else if (msg instanceof msg_mission_item) {
            // The burn-in test report: current = result (0 none, 1 complete), param1 = test time.
            msg_mission_item item = (msg_mission_item) msg;
            events.notifyDroneEvent(DroneEventsType.MISSION_ITEM, item.current, item.param1);
        } else if (msg instanceof msg_log_erase) {
            // The answer to an erase: target_system = the command, target_component = its state.
            msg_log_erase erase = (msg_log_erase) msg;
            events.notifyDroneEvent(DroneEventsType.LOG_ERASE, erase.target_system, erase.target_component);
        } else if (msg instanceof msg_command_long && ((msg_command_long) msg).command == FirmwareParameter.HBS_FIRWARE_UPGRADE) {
            onFirmwareStep((msg_command_long) msg);
        } else if (msg instanceof msg_file_transfer_protocol
                && ((msg_file_transfer_protocol) msg).target_network == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue()) {
            onFirmwareLost((msg_file_transfer_protocol) msg);
        }
    }

    /**
     * A unit's answer to a firmware step: command 4 with the step in target_system and the result
     * (or the acknowledged package index) in param1. The status answer also carries the unit
     * being installed (param2), its progress (param3) and the bits of the units still to install
     * (param4).
     */
    private void onFirmwareStep(msg_command_long reply) {
        HBS_FIRWARE_UPGRADE_STEP step = HBS_FIRWARE_UPGRADE_STEP.getByValue((int) reply.target_system);
        int result = (int) reply.param1;
        if (step == null) {
            return;
        }
        switch (step) {
            case HBS_FIRWARE_UPGRADE_PREPARE:
            case HBS_FIRWARE_UPGRADE_FILE_PREPARE:
                events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_PREPARE, result);
                break;
            case HBS_FIRWARE_UPGRADE_BEGAIN:
            case HBS_FIRWARE_UPGRADE_FILE_BEGAIN:
                events.notifyDroneEvent(result == FirmwareParameter.FW_RESULT.FW_ERR_NEED_SD.getValue()
                        ? DroneEventsType.ALRETRA_ZINO_FIRMWARE_NEED_SD : DroneEventsType.ALRETRA_ZINO_FIRMWARE_BEGAIN);
                break;
            case HBS_FIRWARE_UPGRADE_TRANS:
                events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_TRANS_INDEX_ACK, result);
                break;
            case HBS_FIRWARE_UPGRADE_MD5:
            case HBS_FIRWARE_UPGRADE_FILE_MD5:
                events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_MD5, result);
                break;
            case HBS_FIRWARE_UPGRADE_RESTART:
            case HBS_FIRWARE_UPGRADE_FILE_RESTART:
                events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_RESTART);
                break;
            case HBS_FIRWARE_UPGRADE_END:
            case HBS_FIRWARE_UPGRADE_FILE_END:
                events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_END);
                break;
            case FIRMWARE_UPDATE_SET_TOTAL_VER:
            case FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH:
                events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_INTO_UPDATING);
                break;
            case HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS:
                firmwareUpdateInfo.setFirmwareID((int) reply.param2);
                firmwareUpdateInfo.setProcess(reply.param3);
                firmwareUpdateInfo.setIsFinish(reply.param4);
                events.notifyDroneEvent(DroneEventsType.ALRETRA_FIRMWARE_STATUS, reply.param1);
                break;
            case HBS_FIRWARE_UPGRADE_FILE_CLEAN:
                events.notifyDroneEvent(DroneEventsType.FIRMWARE_CLEAN, result);
                break;
        }
    }

    /**
     * A unit lists the packages it is missing: 4-byte big-endian indices in the payload,
     * target_system bytes of them. The aircraft's video unit speaks protocol V2: its list goes to
     * the V2 sender's queue in ascending order; other units get the list with the event.
     */
    private void onFirmwareLost(msg_file_transfer_protocol lost) {
        ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 0; i + 3 < lost.target_system && i + 3 < lost.payload.length; i += 4) {
            indices.add((lost.payload[i] & 0xFF) << 24 | (lost.payload[i + 1] & 0xFF) << 16
                    | (lost.payload[i + 2] & 0xFF) << 8 | (lost.payload[i + 3] & 0xFF));
        }
        if (lost.sysid == H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO()) {
            Collections.sort(indices);
            for (int index : indices) {
                LostIndex.getInstance().putLost2Queue(index);
            }
            FirmwareFileSendV2.needSendLost = true;
            events.notifyDroneEvent(DroneEventsType.ALRETRA_FIRMWARE_SEND_LOST);
        } else {
            events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_TRANS_LOSE, indices);
        }
    }

    /**
     * The USB link to the remote opened or closed. When it closes, both units are gone and a
     * reconnect is asked for.
     */
    public void onUSBConnectChanged(boolean connected) {
        airConnectionStatus.setUSBConnect(connected);
        if (connected) {
            startWatchdog();
            return;
        }
        lastAirHeartbeat = 0;
        lastRelayHeartbeat = 0;
        checkLinks();
        events.notifyDroneEvent(DroneEventsType.ALRETRA_USB_CONNECTED_RECONNECT);
    }

    private synchronized void startWatchdog() {
        if (watchdog == null) {
            watchdog = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "drone-link-watchdog");
                thread.setDaemon(true);
                return thread;
            });
            watchdog.scheduleWithFixedDelay(this::checkLinks, 500, 500, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void checkLinks() {
        long now = System.currentTimeMillis();
        if (airConnectionStatus.isAirConnection() && now - lastAirHeartbeat > LINK_TIMEOUT_MS) {
            airConnectionStatus.setAirConnection(false);
            events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_DISCONNECTION);
        }
        if (relayConnection && now - lastRelayHeartbeat > LINK_TIMEOUT_MS) {
            relayConnection = false;
            events.notifyDroneEvent(DroneEventsType.ALRETRA_RELAY_DISCONNECTION);
        }
    }
}

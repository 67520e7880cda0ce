package com.bridalor.drone;

import android.content.Context;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_log_erase;
import com.MAVLink.common.msg_mission_item;
import com.MAVLink.common.msg_serial_control;
import com.alretra.drone.device.H517Constant;
import com.alretra.saleafterrepairabroad.drone.device.SendMsgAPIH517A;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.bean.CommonActivation;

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

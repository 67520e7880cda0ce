package com.bridalor.drone;

import android.content.Context;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_heartbeat;

/**
 * The aircraft as the app sees it: its events, parameters, link state and the phone's location.
 */
public class AlretraDrone {
    public final DroneEvents events;
    public final AirBaseParameters airBaseParameters = new AirBaseParameters();
    public final AirConnectionStatus airConnectionStatus = new AirConnectionStatus();
    public final GpsManager gpsManager;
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
        if (msg instanceof msg_heartbeat) {
            airConnectionStatus.setAirConnection(true);
            events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT);
        }
    }
}

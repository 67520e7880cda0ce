package com.bridalor.drone.bean;

/**
 * Where the aircraft's camera (the album host) is reached. It is a setting: the system property
 * named by PIC_IP_PROPERTY, else this machine.
 */
public class CommonUrl {
    public static final String PIC_IP_PROPERTY = "alretra.picIp";
    public static final String PIC_IP_DEFAULT = "127.0.0.1";

    public static String picIp = System.getProperty(PIC_IP_PROPERTY, PIC_IP_DEFAULT);
}

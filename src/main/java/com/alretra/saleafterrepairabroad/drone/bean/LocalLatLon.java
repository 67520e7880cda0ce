package com.alretra.saleafterrepairabroad.drone.bean;

/**
 * A latitude and longitude of the phone.
 */
public class LocalLatLon {
    public double latitude;
    public double longitude;
}

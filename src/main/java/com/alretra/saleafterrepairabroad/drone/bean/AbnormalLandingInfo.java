package com.alretra.saleafterrepairabroad.drone.bean;

/**
 * The server's answer to an abnormal-landing query (APIService.onAbnormalLandingInfo).
 */
public class AbnormalLandingInfo {
    public int code;
    public String msg;
    /** The landings as a list of records, or the free-replacement record as one object. */
    public Object data;
}

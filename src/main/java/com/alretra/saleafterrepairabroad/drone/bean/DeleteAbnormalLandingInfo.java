package com.alretra.saleafterrepairabroad.drone.bean;

/**
 * The server's answer to deleting or confirming an abnormal-landing record.
 */
public class DeleteAbnormalLandingInfo {
    public int code;
    public String msg;
}

package com.alretra.saleafterrepairabroad.drone.bean;

/**
 * An EventBus message: a value and the name of what it reports.
 */
public class MessageEvent {
    public final int value;
    public final String message;

    public MessageEvent(int value, String message) {
        this.value = value;
        this.message = message;
    }
}

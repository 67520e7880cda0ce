package com.alretra.saleafterrepairabroad.model;

import java.io.Serializable;

/**
 * A server answer's result: code (1 is success) and message.
 */
public class BaseResponseEntity implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

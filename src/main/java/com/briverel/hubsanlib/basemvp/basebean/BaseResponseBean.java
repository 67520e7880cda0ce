package com.briverel.hubsanlib.basemvp.basebean;

import java.io.Serializable;

/**
 * The servers' answer envelope: code (100 means success), a message and the data.
 */
public class BaseResponseBean<T> implements Serializable {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

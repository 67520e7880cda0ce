package com.briverel.hubsanlib.basemvp.exception;

/**
 * A request that ran out of time, with its code.
 */
public class HttpTimeException extends RuntimeException {
    private final int code;

    public HttpTimeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

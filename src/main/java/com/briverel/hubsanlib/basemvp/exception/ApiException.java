package com.briverel.hubsanlib.basemvp.exception;

/**
 * A failed request as the screens see it: a code and the text to show.
 */
public class ApiException extends Exception {
    private final int code;
    private final String displayMessage;

    public ApiException(Throwable cause, int code, String displayMessage) {
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}

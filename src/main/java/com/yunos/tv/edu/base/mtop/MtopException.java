package com.yunos.tv.edu.base.mtop;

/**
 * A failed gateway call: the gateway's return code and message, or the I/O error.
 */
public class MtopException extends Exception {

    private final String retCode;

    public MtopException(String retCode, String message) {
        super(message);
        this.retCode = retCode;
    }

    public MtopException(Throwable cause) {
        super(cause);
        // Code for every failure that is not a gateway answer, such as a timeout.
        this.retCode = "NETWORK_ERROR";
    }

    public String getRetCode() {
        return retCode;
    }
}

package com.yunos.tv.edu.base.exception;

/**
 * A failed load, with its error code.
 */
public class BaseException extends Exception {

    private final int code;

    public BaseException(int code) {
        super("error " + code);
        this.code = code;
    }

    public BaseException(Throwable cause) {
        super(cause);
        this.code = ErrorCodes.EXCEPTION;
    }

    public int getCode() {
        return code;
    }
}

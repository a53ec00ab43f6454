package com.yunos.tv.edu.base.exception;

/**
 * A failed load, with its error code.
 */
public class BaseException extends Exception {

    public BaseException(int code) {
        // The message holds only the code: ErrorCodes.NULL gives "error 1".
        super("error " + code);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}

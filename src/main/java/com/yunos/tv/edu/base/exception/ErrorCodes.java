package com.yunos.tv.edu.base.exception;

/**
 * Error codes carried by {@link BaseException}.
 */
public class ErrorCodes {

    /** The request gave no result. */
    public static final int NULL = 1;
    /** The request failed with an exception. */
    public static final int EXCEPTION = 2;
}

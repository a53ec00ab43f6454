package com.yunos.tv.edu.base.exception;

/**
 * Error codes carried by {@link BaseException}.
 */
public class ErrorCodes {

    /** The request gave no result. */
    public static final int NULL = 1;
}

package com.youku.passport.result;

/**
 * Stand-in for the sign-in SDK's result that carries data.
 */
public class TResult<T> extends Result {

    public T data;

    public TResult(int resultCode, String resultMsg, T data) {
        super(resultCode, resultMsg);
        this.data = data;
    }
}

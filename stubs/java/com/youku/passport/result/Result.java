package com.youku.passport.result;

/**
 * Stand-in for the sign-in SDK's result: a code (0 = success) and its message.
 */
public class Result {

    public static final int SUCCESS = 0;

    private int resultCode;
    private String resultMsg;

    public Result(int resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + resultCode + ", msg=" + resultMsg + "}";
    }
}

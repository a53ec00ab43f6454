package com.yunos.tv.edu.responsedata;

/**
 * The data part of an answer; the error fields the server may put beside the result.
 */
public class ErrorResponseData {

    /**
     * Both stay null when the server puts no error fields in the data.
     */
    private String errorCode;
    private String errorMsg;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

package com.yunos.tv.edu.base.mtop;

/**
 * A gateway answer: its API, return codes and data.
 */
public class BaseMtopPojo<T> {

    private String api;
    private String[] ret;
    private T data;

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the codes themselves; a null array prints "null".
        return "BaseMtopPojo{api=" + api + ", ret=" + java.util.Arrays.toString(ret) + ", data=" + data + "}";
    }
}

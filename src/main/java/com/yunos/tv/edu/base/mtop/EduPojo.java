package com.yunos.tv.edu.base.mtop;

/**
 * Payload of the kids APIs: their data holds the result under "result".
 */
public class EduPojo<T> {

    /**
     * Stays null until set, for example when the data has no "result".
     */
    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}

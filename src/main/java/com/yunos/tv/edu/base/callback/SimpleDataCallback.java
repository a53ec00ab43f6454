package com.yunos.tv.edu.base.callback;

import com.yunos.tv.edu.base.exception.BaseException;

/**
 * A {@link DataCallback} that overrides only what it needs.
 */
public class SimpleDataCallback<T, E> extends DataCallback<T, E> {

    /**
     * Does nothing, so subclasses may override only onFinishMainLooper.
     */
    @Override
    public void onResult(boolean success, T data, E extra, BaseException e) {
    }
}

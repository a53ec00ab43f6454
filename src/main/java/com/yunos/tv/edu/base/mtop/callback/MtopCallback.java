package com.yunos.tv.edu.base.mtop.callback;

import com.yunos.tv.edu.base.mtop.MtopException;

/**
 * Result of an asynchronous gateway call, delivered on the main thread.
 */
public class MtopCallback<T> {

    /**
     * Both methods do nothing by default; override only what is needed.
     */
    public void onSuccess(String apiName, T result, Object fromCache) {
    }

    public void onFail(String apiName, MtopException e, Object fromCache) {
    }
}

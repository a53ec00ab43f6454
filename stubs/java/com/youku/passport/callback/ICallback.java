package com.youku.passport.callback;

/**
 * Stand-in for the sign-in SDK's result callback.
 */
public interface ICallback<T> {

    void onSuccess(T result);

    void onFailure(T result);
}

package com.yunos.tv.edu.base.callback;

import android.os.Handler;
import android.os.Looper;

import com.yunos.tv.edu.base.exception.BaseException;

/**
 * Result of a data load. Producers call {@link #onFinish} from any thread; {@link #onResult} runs
 * at once and {@link #onFinishMainLooper} then runs on the main thread.
 */
public abstract class DataCallback<T, E> {

    /**
     * Bound to the main looper, so posted work runs on the main thread whichever thread loads the
     * class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void onFinish(final boolean success, final T data, final E extra, final BaseException e) {
        // On the main thread both run at once, in this order, before onFinish returns; elsewhere
        // they are posted and run later in the same order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onResult(success, data, extra, e);
            onFinishMainLooper(success, data, extra, e);
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onResult(success, data, extra, e);
                onFinishMainLooper(success, data, extra, e);
            }
        });
    }

    public abstract void onResult(boolean success, T data, E extra, BaseException e);

    public void onFinishMainLooper(boolean success, T data, E extra, BaseException e) {
    }
}

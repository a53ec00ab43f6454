package com.yunos.tv.edu.base.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * A request run off the main thread: {@link #doRequest} in the background, then on the main thread
 * {@link #onPostResult} with its result, {@link #onException} when it threw, or
 * {@link #onCancelled(boolean)} when it was cancelled.
 */
public abstract class RequestTask<T> extends AsyncTask<Object, Object, T> {

    /**
     * Weak so a running task does not keep a closed page alive.
     */
    protected final WeakReference<Context> contextRef;
    private volatile T response;
    private volatile Exception exception;
    private volatile boolean autoCancel;

    public RequestTask(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    public abstract T doRequest() throws Exception;

    /** Runs on the main thread after a normal finish; resultState tells whether a result came back. */
    public void onPostResult(boolean resultState, T result) {
    }

    public void onException(Exception e) {
    }

    /** autoCancel is true when the page cancelled it on leaving, false for the caller's cancel. */
    public void onCancelled(boolean autoCancel) {
    }

    /** The last result of {@link #doRequest}, null before it returned or when it threw. */
    public T getResponse() {
        return response;
    }

    /** Cancels the task on the page's behalf (see {@link #onCancelled(boolean)}). */
    public void cancelAuto() {
        // Set before cancel so onCancelled reports the page's cancel.
        autoCancel = true;
        cancel(true);
    }

    @Override
    protected final T doInBackground(Object... params) {
        try {
            // The exception is kept for onPostExecute and does not crash the worker.
            response = doRequest();
        } catch (Exception e) {
            exception = e;
        }
        // null when doRequest threw, since a task runs only once.
        return response;
    }

    @Override
    protected final void onPostExecute(T result) {
        if (exception != null) {
            onException(exception);
        } else {
            // A null result still comes here, with resultState false.
            onPostResult(result != null, result);
        }
    }

    @Override
    protected final void onCancelled(T result) {
        // Either kind of cancel ends here; onPostResult and onException are not called.
        onCancelled(autoCancel);
    }
}

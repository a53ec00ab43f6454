/*
 * Runs one gateway call on a TaskExecutor thread and posts the outcome to a callback on the main
 * looper. The API name and parameters are read on the caller's thread. The worker sends them as a
 * POST form, checks the first "ret" entry, then keeps the raw body or parses all of it with Gson.
 * Cancelling only suppresses delivery.
 */
package com.yunos.tv.edu.base.mtopsdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.yunos.tv.edu.TaskExecutor;
import com.yunos.tv.edu.base.mtop.MtopClient;
import com.yunos.tv.edu.base.mtop.MtopException;
import com.yunos.tv.edu.base.mtop.MtopType;
import com.yunos.tv.edu.base.mtop.callback.MtopCallback;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One asynchronous gateway call: a subclass names the API, its version and parameters. The
 * answer is parsed into the response type (Gson), or delivered as its raw text when no type is
 * set; the callback runs on the main thread unless the request was cancelled.
 */
public abstract class MtopBaseRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Type responseType;
    /**
     * Set by cancel and read on the main thread; the network call itself still runs to the end.
     */
    private volatile boolean cancelled;

    /** Both gateway accounts are served by the one gateway here. */
    public MtopBaseRequest(MtopType mtopType) {
    }

    protected void setResponseType(Type type) {
        this.responseType = type;
    }

    public abstract String getApiName();

    public abstract String getApiVersion();

    public abstract JSONObject buildParams();

    public void cancel() {
        cancelled = true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void request(final MtopCallback callback) {
        final String api = getApiName();
        final JSONObject json = buildParams();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                MtopException error = null;
                try {
                    Map<String, String> params = new LinkedHashMap<String, String>();
                    // Values become text through String.valueOf: a nested object becomes its JSON
                    // text, and a JSON null becomes "null".
                    for (Iterator<String> keys = json == null ? null : json.keys(); keys != null && keys.hasNext(); ) {
                        String key = keys.next();
                        params.put(key, String.valueOf(json.opt(key)));
                    }
                    // Always a POST that does not demand a sign-in; the version is read here, on
                    // the worker thread.
                    String body = MtopClient.call(api, getApiVersion(), params, true, false);
                    JSONArray ret = JSON.parseObject(body).getJSONArray("ret");
                    String first = ret == null || ret.isEmpty() ? "" : ret.getString(0);
                    if (!first.startsWith("SUCCESS")) {
                        int split = first.indexOf("::");
                        // An entry "FAIL_BIZ::no data" gives code "FAIL_BIZ" and message "no
                        // data"; without "::" both are the whole entry.
                        throw new MtopException(split < 0 ? first : first.substring(0, split),
                                split < 0 ? first : first.substring(split + 2));
                    }
                    // Gson gets the whole answer, envelope included, so the response type must
                    // model "ret" and "data".
                    result = responseType == null ? body : new Gson().fromJson(body, responseType);
                } catch (MtopException e) {
                    error = e;
                } catch (Exception e) {
                    // Any other failure, such as a body that isn't JSON, gets the code
                    // NETWORK_ERROR.
                    error = new MtopException(e);
                }
                final Object data = result;
                final MtopException fail = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cancellation is checked only at delivery; fromCache is always null.
                        if (cancelled || callback == null) {
                            return;
                        }
                        if (fail != null) {
                            callback.onFail(api, fail, null);
                        } else {
                            callback.onSuccess(api, data, null);
                        }
                    }
                });
            }
        });
    }
}

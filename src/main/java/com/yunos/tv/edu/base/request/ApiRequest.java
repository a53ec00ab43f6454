package com.yunos.tv.edu.base.request;

import com.yunos.tv.edu.base.mtop.MtopClient;
import com.yunos.tv.edu.base.mtop.MtopException;
import com.yunos.tv.edu.base.mtopresponse.dao.mtop.MTopOutObject;
import com.yunos.tv.edu.base.utils.JsonParser;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A synchronous gateway request (run it off the main thread); subclasses set the API and parse the
 * answer into T.
 */
public class ApiRequest<T> {
    private String apiName;
    /**
     * Every request goes to version 1.0.
     */
    private String apiVersion = "1.0";

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    /**
     * Calls the API with the parameters and returns the whole answer as JSON text; throws when the
     * call fails or the gateway refuses it.
     */
    public String requestMtop(JSONObject params) throws MtopException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        // params must not be null; each value becomes text, a JSON null becomes "null".
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, String.valueOf(params.opt(key)));
        }
        // Always a GET that needs no sign-in.
        String body = MtopClient.call(apiName, apiVersion, map, false, false);
        MTopOutObject out;
        try {
            // Only the envelope is read here; the caller gets the full body to parse the data
            // from.
            out = JsonParser.fromJson(body, MTopOutObject.class);
        } catch (Exception e) {
            throw new MtopException("FAIL_SYS_PARSE", body);
        }
        if (out == null || !out.isSuccess()) {
            // A refusal keeps the gateway's code and carries the whole body as its message.
            throw new MtopException(out == null ? "FAIL_SYS_PARSE" : out.retCode(), body);
        }
        return body;
    }
}

package com.yunos.tv.edu.base.mtopsdk;

import com.alibaba.fastjson.JSON;
import com.yunos.tv.edu.base.mtop.MtopClient;
import com.yunos.tv.edu.base.mtop.MtopException;
import com.yunos.tv.edu.base.mtop.MtopType;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds one gateway call and runs it synchronously; the data is parsed into the result type.
 */
public class MtopRequestBuilder {

    private final String apiName;
    /**
     * Nothing changes it, so every call goes to version 1.0.
     */
    private String version = "1.0";
    private Type resultType;
    private boolean needLogin;
    /**
     * False by default, so calls are GET unless usePost is set.
     */
    private boolean post;
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    private MtopRequestBuilder(String apiName) {
        this.apiName = apiName;
    }

    public static MtopRequestBuilder create(String apiName) {
        return new MtopRequestBuilder(apiName);
    }

    public MtopRequestBuilder setResultType(Type type) {
        this.resultType = type;
        return this;
    }

    public MtopRequestBuilder needLogin(boolean needLogin) {
        this.needLogin = needLogin;
        return this;
    }

    /** The gateway here takes plain parameters; kept for the callers' sake. */
    public MtopRequestBuilder needEcode(boolean needEcode) {
        return this;
    }

    /** Both gateway accounts are served by the one gateway here. */
    public MtopRequestBuilder setMtopType(MtopType type) {
        return this;
    }

    public MtopRequestBuilder addParam(String key, String value) {
        // A repeated key keeps its first place with the last value; null values are not sent.
        params.put(key, value);
        return this;
    }

    public MtopRequestBuilder usePost(boolean post) {
        this.post = post;
        return this;
    }

    /**
     * Blocks on the call. Returns the parsed data, or its text without a result type.
     */
    public Object syncRequest() throws MtopException {
        String data = MtopClient.callForData(apiName, version, params, post, needLogin);
        // Without a result type the caller gets the data's JSON text, or null when there was no
        // data.
        if (data == null || resultType == null) {
            return data;
        }
        // Parsed with fastjson, unlike MtopBaseRequest, which uses Gson.
        return JSON.parseObject(data, resultType);
    }
}

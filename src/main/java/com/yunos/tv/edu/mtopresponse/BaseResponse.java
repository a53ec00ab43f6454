package com.yunos.tv.edu.mtopresponse;

import com.alibaba.fastjson.JSON;
import com.yunos.tv.edu.base.mtop.MtopClient;
import com.yunos.tv.edu.base.mtop.MtopException;

import java.util.Map;

/**
 * A gateway answer: its return codes ("SUCCESS::..." or "CODE::message") and its data.
 */
public class BaseResponse<T> {

    private String[] ret;
    private T data;

    public void setRet(String[] ret) {
        this.ret = ret;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    private String code() {
        // A null or empty ret gives the code "", which is neither success nor an invalid token.
        String first = ret == null || ret.length == 0 ? "" : ret[0];
        int split = first.indexOf("::");
        // For example "SUCCESS::ok" gives "SUCCESS". A first entry without "::" is the code as a
        // whole.
        return split < 0 ? first : first.substring(0, split);
    }

    public boolean isSuccess() {
        return "SUCCESS".equals(code());
    }

    /** The gateway refused the call because the sign-in session is missing or expired. */
    public boolean isTokenInvalid() {
        String code = code();
        // The codes must match exactly, with no message part.
        return code.equals("FAIL_SYS_SESSION_EXPIRED") || code.equals("ERRCODE_AUTH_REJECT");
    }

    /** Calls the API and reads its whole answer into the response type. */
    public static <R extends BaseResponse<?>> R call(Class<R> type, String api, String version, Map<String, String> params,
            boolean needLogin) throws MtopException {
        // The whole JSON answer is parsed into the given type, so its fields must match the
        // answer's keys.
        return JSON.parseObject(MtopClient.call(api, version, params, false, needLogin), type);
    }
}

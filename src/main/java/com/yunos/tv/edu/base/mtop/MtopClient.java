package com.yunos.tv.edu.base.mtop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yunos.tv.edu.base.info.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The one HTTP client of the app's gateway. The gateway's address is the system property
 * {@code edu.gateway}. A call is {@code <gateway>/<api>/<version>} with form parameters; the
 * answer is {@code {"ret":["SUCCESS::..."],"data":{...}}}.
 */
public class MtopClient {

    /**
     * Used only while the edu.gateway property is unset.
     */
    public static final String DEFAULT_GATEWAY = "http://127.0.0.1:8090/gw";

    /**
     * Read on every call, so a changed property applies to the next request.
     */
    public static String getGateway() {
        return System.getProperty("edu.gateway", DEFAULT_GATEWAY);
    }

    /**
     * Calls the API and returns its whole answer. A signed-in call sends the session token
     * as "sid"; one that needs a sign-in fails without it.
     */
    public static String call(String api, String version, Map<String, String> params, boolean post, boolean needLogin)
            throws MtopException {
        StringBuilder query = new StringBuilder();
        try {
            // A signed-out user sends no sid, even to calls that do not need a sign-in.
            String sid = UserInfo.getInstance().isLogin() ? UserInfo.getInstance().getSToken() : null;
            // Fails before any connection is opened, with a code in the gateway's own form.
            if (needLogin && sid == null) {
                throw new MtopException("FAIL_SYS_SESSION_EXPIRED", "not signed in");
            }
            if (sid != null) {
                query.append("sid=").append(URLEncoder.encode(sid, "UTF-8"));
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are dropped rather than sent as the text "null".
                if (e.getValue() != null) {
                    // "&" goes only between pairs, so the query never starts with one, with or
                    // without sid.
                    query.append(query.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            }
            String address = getGateway() + "/" + api + "/" + version;
            // GET carries the query in the address, which ends in "?" when there are no
            // parameters; POST sends the same text as the form body.
            HttpURLConnection conn = (HttpURLConnection) new URL(post ? address : address + "?" + query).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            // From status 400 up the error body is read, so the gateway's ret codes still reach
            // callers; read accepts a null stream.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            String body = read(in);
            conn.disconnect();
            return body;
        } catch (MtopException e) {
            throw e;
        } catch (Exception e) {
            throw new MtopException(e);
        }
    }

    /**
     * Calls the API and returns the JSON text of its data, or throws with the gateway's
     * return code when the call did not succeed.
     */
    public static String callForData(String api, String version, Map<String, String> params, boolean post, boolean needLogin)
            throws MtopException {
        String body = call(api, version, params, post, needLogin);
        JSONObject answer;
        // Text that is not JSON fails with FAIL_SYS_PARSE, with the body as the message.
        try {
            answer = JSON.parseObject(body);
        } catch (Exception e) {
            throw new MtopException("FAIL_SYS_PARSE", body);
        }
        JSONArray ret = answer == null ? null : answer.getJSONArray("ret");
        // A missing or empty ret counts as a failure with the code "".
        String first = ret == null || ret.isEmpty() ? "" : ret.getString(0);
        if (!first.startsWith("SUCCESS")) {
            // "FAIL_X::msg" gives code FAIL_X and message msg; without "::" the whole text is
            // both.
            int split = first.indexOf("::");
            throw new MtopException(split < 0 ? first : first.substring(0, split), split < 0 ? first : first.substring(split + 2));
        }
        Object data = answer.get("data");
        // The data is serialised again so callers can parse it into their own type; absent data
        // gives null.
        return data == null ? null : JSON.toJSONString(data);
    }

    static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // A null stream yields an empty string.
        for (int n; in != null && (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        if (in != null) {
            in.close();
        }
        return out.toString("UTF-8");
    }
}

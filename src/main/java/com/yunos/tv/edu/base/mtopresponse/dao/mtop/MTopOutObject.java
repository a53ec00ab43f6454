package com.yunos.tv.edu.base.mtopresponse.dao.mtop;

/**
 * The envelope of a gateway answer: the API, its version and the return codes
 * ("SUCCESS::..." when the call succeeded). Subclasses add the typed data.
 */
public class MTopOutObject implements IMTopDataObject {
    private String api;
    private String v;
    private String[] ret;

    public void setApi(String api) {
        this.api = api;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setRet(String[] ret) {
        this.ret = ret;
    }

    /** The code of the first return entry (the part before "::"), or "" when there is none. */
    public String retCode() {
        // A missing or null first entry gives "", which isSuccess treats as failure.
        String first = ret == null || ret.length == 0 || ret[0] == null ? "" : ret[0];
        int split = first.indexOf("::");
        // E.g. "SUCCESS::ok" gives "SUCCESS".
        return split < 0 ? first : first.substring(0, split);
    }

    public boolean isSuccess() {
        // A prefix test, so any code starting with SUCCESS counts.
        return retCode().startsWith("SUCCESS");
    }
}

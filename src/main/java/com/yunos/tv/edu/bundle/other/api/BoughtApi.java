package com.yunos.tv.edu.bundle.other.api;

import com.yunos.tv.edu.bundle.other.response.BoughtResponse;
import com.yunos.tv.edu.mtopresponse.BaseResponse;

import java.util.HashMap;

/**
 * The signed-in account's bought packages and programs.
 */
public class BoughtApi {
    static final String API = "mtop.yunos.alitv.child.bought.list";

    /** The gateway's whole answer, so that a refused token reaches the caller as such. */
    public BoughtResponse fetch() throws Exception {
        // Sends an empty parameter map. Any exception from the call reaches the caller unchanged.
        return BaseResponse.call(BoughtResponse.class, API, "1.0", new HashMap<String, String>(), true);
    }
}

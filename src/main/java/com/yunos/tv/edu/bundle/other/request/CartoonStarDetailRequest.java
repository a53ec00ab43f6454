/*
 * Fetches one star's detail by putting a single starId parameter in a map and passing it to
 * BaseResponse.call with this API name and version 1.0.
 */
package com.yunos.tv.edu.bundle.other.request;

import com.yunos.tv.edu.bundle.other.response.CartoonStarDetailResponse;
import com.yunos.tv.edu.mtopresponse.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * One cartoon star's profile and the groups of programs related to it.
 */
public class CartoonStarDetailRequest {

    public static final String API = "mtop.yunos.alitv.child.star.detail";

    private final long starId;

    public CartoonStarDetailRequest(long starId) {
        this.starId = starId;
    }

    public CartoonStarDetailResponse fetch() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        // The long id is sent as decimal text, so 12345 becomes "12345".
        params.put("starId", String.valueOf(starId));
        return BaseResponse.call(CartoonStarDetailResponse.class, API, "1.0", params, false);
    }
}

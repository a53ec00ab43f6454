/*
 * Requests the star hall list through BaseResponse.call with an empty parameter map, so the call
 * takes no input and returns the typed response or throws.
 */
package com.yunos.tv.edu.bundle.other.request;

import com.yunos.tv.edu.bundle.other.response.CartoonStarHallResponse;
import com.yunos.tv.edu.mtopresponse.BaseResponse;

import java.util.HashMap;

/**
 * The cartoon star hall: the list of stars to show.
 */
public class HallDataApi {

    public static final String API = "mtop.yunos.alitv.child.star.hall";

    public CartoonStarHallResponse requestHallData() throws Exception {
        return BaseResponse.call(CartoonStarHallResponse.class, API, "1.0", new HashMap<String, String>(), false);
    }
}

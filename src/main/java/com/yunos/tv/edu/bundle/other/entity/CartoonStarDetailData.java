/*
 * Response payload holding a CartoonStarDetailResult in result, next to what ErrorResponseData
 * contributes; CartoonStarDetailResponse wraps it.
 */
package com.yunos.tv.edu.bundle.other.entity;

import com.yunos.tv.edu.responsedata.ErrorResponseData;

public class CartoonStarDetailData extends ErrorResponseData {

    private CartoonStarDetailResult result;

    public CartoonStarDetailResult getResult() {
        return result;
    }

    public void setResult(CartoonStarDetailResult result) {
        this.result = result;
    }
}

/*
 * Response payload that carries a BoughtResult in addition to the fields inherited from
 * ErrorResponseData; BoughtResponse reads it.
 */
package com.yunos.tv.edu.bundle.other.entity;

import com.yunos.tv.edu.responsedata.ErrorResponseData;

public class BoughtData extends ErrorResponseData {
    BoughtResult result;

    public BoughtResult getResult() {
        return result;
    }

    public void setResult(BoughtResult result) {
        this.result = result;
    }
}

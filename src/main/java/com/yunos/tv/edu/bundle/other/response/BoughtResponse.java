/*
 * Typed response for the bought-items query.
 */
package com.yunos.tv.edu.bundle.other.response;

import com.yunos.tv.edu.bundle.other.entity.BoughtData;
import com.yunos.tv.edu.mtopresponse.BaseResponse;

public class BoughtResponse extends BaseResponse<BoughtData> {

    /**
     * The checks run left to right, so data and result are null-checked before failure is read.
     */
    public boolean isBoughtRequestSuccess() {
        return  getData()!=null &&
                getData().getResult()!=null && !getData().getResult().failure  && isSuccess();
    }
}

/*
 * Response wrapper for a play search call: the MTopOutObject base plus a data field carrying the
 * PlaySearchResponseData payload.
 */
package com.yunos.tv.edu.bundle.other.entity;

import com.yunos.tv.edu.base.mtopresponse.dao.mtop.MTopOutObject;

public class PlaySearchResponse extends MTopOutObject {
    private PlaySearchResponseData data;

    public PlaySearchResponseData getData() {
        return data;
    }

    public void setData(PlaySearchResponseData data) {
        this.data = data;
    }
}

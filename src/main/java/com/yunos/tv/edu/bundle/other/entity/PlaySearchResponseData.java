/*
 * Payload marked as IMTopDataObject that holds one PlaySearchResult, reachable as a public field
 * or through its getter.
 */
package com.yunos.tv.edu.bundle.other.entity;

import com.yunos.tv.edu.base.mtopresponse.dao.mtop.IMTopDataObject;

public class PlaySearchResponseData implements IMTopDataObject {

    public PlaySearchResult result;

    public PlaySearchResult getResult() {
        return result;
    }

    public void setResult(PlaySearchResult result) {
        this.result = result;
    }
}

package com.yunos.tv.edu.bi.service.nav;

import java.io.Serializable;

/**
 * Where a navigation comes from, handed to the next page for its statistics: the page that opens
 * it, the activity (campaign) that led there, and the recommendation scm.
 */
public class TBSInfo implements Serializable {
    public String tbsFrom;
    public String tbsFromAct;
    public String tbsScm;

    public TBSInfo() {
    }

    /**
     * tbsScm stays null here. Set the field directly when a recommendation scm applies.
     */
    public TBSInfo(String from, String fromAct) {
        this.tbsFrom = from;
        this.tbsFromAct = fromAct;
    }
}

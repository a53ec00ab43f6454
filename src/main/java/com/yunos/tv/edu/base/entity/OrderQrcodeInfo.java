package com.yunos.tv.edu.base.entity;

import org.json.JSONObject;

/**
 * An offer to buy: title, period text ("shown|rest"), price in cents, the server's order
 * number and the phone's order pages for a package (multi) and a single title (single).
 */
public class OrderQrcodeInfo {

    public String name;
    public String periodText;
    public long currentPrice;
    public String orderSeq;
    public String multi;
    public String single;

    public OrderQrcodeInfo(JSONObject json) {
        // optString gives an empty string for a missing key, never null.
        name = json.optString("name");
        periodText = json.optString("periodText");
        // optLong gives 0 when the key is missing or not a number; in cents, 1990 is 19.90.
        currentPrice = json.optLong("currentPrice");
        orderSeq = json.optString("orderSeq");
        multi = json.optString("multi");
        single = json.optString("single");
    }
}

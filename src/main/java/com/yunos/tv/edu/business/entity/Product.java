/*
 * Holds one product read from a JSON object; a missing key leaves id and name empty and the price
 * zero.
 */
package com.yunos.tv.edu.business.entity;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A product inside a package.
 */
public class Product implements Serializable {

    public String id;
    public String name;
    public int currentPrice;

    public Product(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        currentPrice = json.optInt("currentPrice");
    }
}

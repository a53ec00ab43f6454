/*
 * Plain holder of one related catalog: its name, its id and its RecommendItem list, each with an
 * unchecked getter and setter that store and return the same reference.
 */
package com.yunos.tv.edu.bundle.other.entity;

import com.yunos.tv.edu.business.entity.mtop.RecommendItem;

import java.util.List;

/**
 * One catalog of items related to a cartoon star.
 */
public class CartoonStarRelateGroup {

    private String catalogName;
    private String catalogId;
    /**
     * Null until setItems is called.
     */
    private List<RecommendItem> items;

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public List<RecommendItem> getItems() {
        return items;
    }

    public void setItems(List<RecommendItem> items) {
        this.items = items;
    }
}

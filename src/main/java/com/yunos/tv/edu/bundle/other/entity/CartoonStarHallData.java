/*
 * Response payload whose result is a list of RecommendItem entries; CartoonStarHallResponse wraps
 * it, and the list is null until set.
 */
package com.yunos.tv.edu.bundle.other.entity;

import com.yunos.tv.edu.business.entity.mtop.RecommendItem;
import com.yunos.tv.edu.responsedata.ErrorResponseData;

import java.util.List;

public class CartoonStarHallData extends ErrorResponseData {

    private List<RecommendItem> result;

    public List<RecommendItem> getResult() {
        return result;
    }

    public void setResult(List<RecommendItem> result) {
        this.result = result;
    }
}

/*
 * Pairs a background picture address with the list of star items as one cartoon-star result, which
 * CartoonStarData carries; both fields are null until set.
 */
package com.yunos.tv.edu.bundle.other.entity;

import com.yunos.tv.edu.business.entity.mtop.RecommendItem;

import java.util.List;

public class Cartoons {

    String backgroundPic;
    List<RecommendItem> starItemList;

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public List<RecommendItem> getStarItemList() {
        return starItemList;
    }

    public void setStarItemList(List<RecommendItem> starItemList) {
        this.starItemList = starItemList;
    }
}

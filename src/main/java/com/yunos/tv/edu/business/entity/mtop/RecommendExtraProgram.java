package com.yunos.tv.edu.business.entity.mtop;

import com.yunos.tv.edu.base.mtopresponse.dao.mtop.IMTopDataObject;

/**
 * The program data of a recommended or found item: id, names, poster, the source it plays from,
 * its show type, and the corner mark (e.g. "VIP") shown on its card.
 */
public class RecommendExtraProgram implements IMTopDataObject {
    public String id;
    public String name;
    public String showName;
    public String picUrl;
    /**
     * Becomes the "from" query parameter of the detail URI when the item is opened.
     */
    public String from;
    public String showType;
    public String mark;

    /** The name to show: showName, else name. */
    public String getAbsShowName() {
        // An empty showName also falls back to name. The result is null when both are missing.
        return showName != null && showName.length() > 0 ? showName : name;
    }

    public String getAbsPicUrl() {
        return picUrl;
    }

    public String getAbsfrom() {
        return from;
    }

    public String getAbsShowType() {
        return showType;
    }
}

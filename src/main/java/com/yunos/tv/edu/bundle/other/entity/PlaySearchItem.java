/*
 * Holds one search result entry with an album id, title, picture URL and an extra-program object,
 * each read and replaced through plain getters and setters. A public position field sits alongside
 * them with no accessors.
 */
package com.yunos.tv.edu.bundle.other.entity;

import com.yunos.tv.edu.base.mtopresponse.dao.mtop.IMTopDataObject;
import com.yunos.tv.edu.business.entity.mtop.RecommendExtraProgram;

public class PlaySearchItem implements IMTopDataObject {
    private String                 albumId;
    private String                 title;
    private String                 picUrl;
    /**
     * extra starts as a new object, so getExtra never returns null unless a deserializer replaces
     * it through setExtra.
     */
    private RecommendExtraProgram  extra   = new RecommendExtraProgram();
    /**
     * Public and without a getter or setter, so callers read and assign it directly; it is 0 until
     * set.
     */
    public int itemPosition;

    public String getAlbumId() {
        return this.albumId;
    }

    public RecommendExtraProgram getExtra() {
        return extra;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public String getTitle() {
        return this.title;
    }


    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * The argument is stored as given with no null check.
     */
    public void setExtra(RecommendExtraProgram extra) {
        this.extra = extra;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Plain data holder: each profile field and the related-group list has a getter and setter with no
 * checks or copying, so each field stays null until set and getRelates returns the very list it
 * was given.
 */
package com.yunos.tv.edu.bundle.other.entity;

import java.util.List;

/**
 * A cartoon star's profile and the groups of items related to it.
 */
public class CartoonStarDetailResult {

    /**
     * The id is held as text here, while CartoonStarDetailRequest takes the star id as a long.
     */
    private String starId;
    private String name;
    private String gender;
    /**
     * Kept as text; no date parsing is done here.
     */
    private String birthTime;
    private String introduction;
    private String picBg;
    /**
     * Null until setRelates is called; callers must handle null as well as an empty list.
     */
    private List<CartoonStarRelateGroup> relates;

    public String getStarId() {
        return starId;
    }

    public void setStarId(String starId) {
        this.starId = starId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPicBg() {
        return picBg;
    }

    public void setPicBg(String picBg) {
        this.picBg = picBg;
    }

    public List<CartoonStarRelateGroup> getRelates() {
        return relates;
    }

    public void setRelates(List<CartoonStarRelateGroup> relates) {
        this.relates = relates;
    }
}

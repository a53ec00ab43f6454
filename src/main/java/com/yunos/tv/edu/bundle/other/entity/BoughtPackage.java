package com.yunos.tv.edu.bundle.other.entity;

/**
 * A bought package: its name, poster and the days left until it runs out.
 */
public class BoughtPackage extends BoughtAtom {
    String name;
    /**
     * Zero or less is shown as expired by the presenter's formatLeftDays.
     */
    int leftDays;
    String picUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLeftDays() {
        return leftDays;
    }

    public void setLeftDays(int leftDays) {
        this.leftDays = leftDays;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}

/*
 * Result of a bought-items query: the phone number, the bought packages and programs, and a
 * failure flag.
 */
package com.yunos.tv.edu.bundle.other.entity;

import java.util.List;

public class BoughtResult {
    String phoneNum;

    /**
     * Public so BoughtResponse reads it directly; a true value makes isBoughtRequestSuccess return
     * false even when data arrived.
     */
    public boolean failure;

    /**
     * Both lists stay null until set; nothing here creates them.
     */
    List<BoughtPackage> pkgList;
    List<BoughtProgram> programList;

    public BoughtResult() {
    }

    public List<BoughtPackage> getPkgList() {
        return pkgList;
    }

    public void setPkgList(List<BoughtPackage> pkgList) {
        this.pkgList = pkgList;
    }

    public List<BoughtProgram> getProgramList() {
        return programList;
    }

    public void setProgramList(List<BoughtProgram> programList) {
        this.programList = programList;
    }

    public boolean isFailure() {
        return failure;
    }

    public void setFailure(boolean failure) {
        this.failure = failure;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}

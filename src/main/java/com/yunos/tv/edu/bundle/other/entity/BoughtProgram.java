/*
 * A bought program that adds the minutes left to BoughtAtom; leftMinutes takes no part in equals
 * or hashCode.
 */
package com.yunos.tv.edu.bundle.other.entity;

public class BoughtProgram extends BoughtAtom {
    int leftMinutes;

    public BoughtProgram() {

    }

    public int getLeftMinutes() {
        return leftMinutes;
    }

    public void setLeftMinutes(int leftMinutes) {
        this.leftMinutes = leftMinutes;
    }
}

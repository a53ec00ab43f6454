/*
 * Wraps a Cartoons value; its accessors are named getCartoons and setCartoons although the field
 * is result.
 */
package com.yunos.tv.edu.bundle.other.entity;

public class CartoonStarData {

    Cartoons result;

    public Cartoons getCartoons() {
        return result;
    }

    public void setCartoons(Cartoons result) {
        this.result = result;
    }
}

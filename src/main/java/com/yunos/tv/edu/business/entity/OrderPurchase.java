package com.yunos.tv.edu.business.entity;

/**
 * State of an order: whether it is paid, and the end of what it bought.
 */
public class OrderPurchase {

    public boolean isFinish;
    /**
     * The end as the gateway's text; it is not parsed here.
     */
    public String gmtEnd;
}

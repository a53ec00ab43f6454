package com.yunos.tv.edu.base.mtop;

/**
 * Which gateway account an API belongs to.
 */
public enum MtopType {
    /**
     * Requests accept it, but it never changes the gateway called.
     */
    TYPE_DEFAULT, TYPE_YOUKU
}

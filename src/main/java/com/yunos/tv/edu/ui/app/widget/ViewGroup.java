package com.yunos.tv.edu.ui.app.widget;

/**
 * A container of this library that carries a tracking (tbs) position for the views bound inside
 * it. -1 means "not set".
 */
public interface ViewGroup {
    /**
     * -1 until a position is set.
     */
    int getStyleTbsPosition();
}

package com.yunos.tv.edu.ui.app.widget.focus.listener;

import android.view.ViewGroup;

/**
 * Pixel scrolling of a scrollable layout: the step (dx, dy) with the new scroll offset, and the
 * scroll state (0 = idle).
 */
public interface ScrollListener {
    void onScrolled(ViewGroup parent, int dx, int dy, int scrollOffset);

    /**
     * LinearLayout reports idle right after each onScrolled, its scroll being immediate.
     */
    void onScrollStateChanged(ViewGroup parent, int newState);
}

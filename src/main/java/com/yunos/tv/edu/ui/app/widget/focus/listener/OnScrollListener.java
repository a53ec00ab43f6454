package com.yunos.tv.edu.ui.app.widget.focus.listener;

import android.view.ViewGroup;

/**
 * Scroll events of a list: the visible range after a scroll, and the scroll state
 * ({@link #SCROLL_STATE_IDLE} once the list has stopped).
 */
public interface OnScrollListener {
    int SCROLL_STATE_IDLE = 0;
    /**
     * No value 1 is defined here. ScrollListener states share 0 for idle; LinearLayout passes this
     * constant.
     */
    int SCROLL_STATE_SCROLLING = 2;

    void onScrollStateChanged(ViewGroup view, int scrollState);

    void onScroll(ViewGroup view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}

package com.yunos.tv.edu.ui.app.widget.list.listener;

import android.view.ViewGroup;

import com.yunos.tv.edu.ui.app.widget.focus.listener.OnScrollListener;

/**
 * Scroll listener of the horizontal lists. Same events as {@link OnScrollListener}; the visible
 * range callback is optional.
 */
public interface ScrollListener extends OnScrollListener {
    /**
     * The empty default lets a listener leave out the visible-range callback and override only the
     * events it needs.
     */
    @Override
    default void onScroll(ViewGroup view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}

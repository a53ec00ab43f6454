package com.yunos.tv.edu.ui.app.widget.focus.listener;

import android.view.View;

/**
 * Told when the focus effect of a list item starts (selection moved) and when it has finished
 * (the list stopped scrolling). Arguments: the selected item view (may be null) and the list.
 */
public interface OnFocusStateListener {
    void onFocusStart(View view, View parent);

    /**
     * Comes once scrolling has stopped; view is the item selected then.
     */
    void onFocusFinished(View view, View parent);
}

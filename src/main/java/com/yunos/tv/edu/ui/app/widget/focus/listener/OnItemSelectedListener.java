package com.yunos.tv.edu.ui.app.widget.focus.listener;

import android.view.View;

/**
 * Told when a list item gains (isSelected true) or loses (false) the focused selection.
 */
public interface OnItemSelectedListener {
    /**
     * LinearLayout passes the child index and tells the old child first.
     */
    void onItemSelected(View view, int position, boolean isSelected, View parent);
}

package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;

/**
 * Block list (see {@link IntervalHListView}) that tells whether the focus is in it, so a subclass
 * can draw its focused look; the selected item grows by {@link #scaleParams} when set.
 */
public class FocusIntervalHListView extends IntervalHListView {

    public FocusIntervalHListView(Context context) {
        this(context, null);
    }

    public FocusIntervalHListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusIntervalHListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FocusIntervalHListView(Context context, AttributeSet attrs, InflaterStyle style) {
        this(context, attrs, 0);
    }

    public FocusIntervalHListView(Context context, AttributeSet attrs, InflaterStyle style, boolean selectRequestFocus) {
        this(context, attrs, 0);
    }

    /** True while the list or one of its items has the focus. */
    public boolean isFocusActive() {
        // hasFocus is true when the list itself or any view inside it is focused, unlike
        // isFocused, which checks the list alone.
        return hasFocus();
    }
}

/*
 * Lays out list items in one row and steps the selection sideways. computeSlots measures each item
 * through measureItem and places it at a running x that starts at the left padding, with every
 * item's top at the top padding. nextPosition turns left and right key presses into the
 * neighbouring position, or -1 when there is nowhere to go. Changing the spacing calls
 * slotsChanged().
 */
package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;

/**
 * Horizontal focus list: items side by side from the left, {@link #setSpacing(int)} apart, top
 * aligned; D-pad left/right move the selection.
 */
public class HListView extends AbsBaseListView {
    private int spacing;

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HListView(Context context, AttributeSet attrs, InflaterStyle style) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, InflaterStyle style, boolean selectRequestFocus) {
        this(context, attrs, 0);
    }

    /** Gap in pixels between neighbouring items. */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
        // The slot rectangles are built from the spacing, so they are marked changed after every
        // change to it.
        slotsChanged();
    }

    @Override
    boolean isVertical() {
        return false;
    }

    @Override
    Rect[] computeSlots(int innerWidth, int innerHeight) {
        Rect[] slots = new Rect[count()];
        int x = getPaddingLeft();
        for (int i = 0; i < slots.length; i++) {
            View view = measureItem(i, innerWidth, innerHeight);
            slots[i] = new Rect(x, getPaddingTop(), x + view.getMeasuredWidth(), getPaddingTop() + view.getMeasuredHeight());
            // With left padding 10, widths 100 and 120 and spacing 20, the slots run from 10 to
            // 110 and from 130 to 250. The next x would be 270.
            x += view.getMeasuredWidth() + spacing;
        }
        return slots;
    }

    @Override
    int nextPosition(int keyCode, int position, int count) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // At position 0 this gives -1, the same value returned when no move is possible.
            return position - 1;
        }
        // Right stops at the last position. Any other key gives -1.
        return keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position + 1 < count ? position + 1 : -1;
    }
}

package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list whose items fall into blocks: a block is a run of neighbouring positions with
 * equal items (e.g. the same date label); {@link #list} holds the blocks in position order.
 */
public class IntervalHListView extends HListView {

    /** A block of items; position() is its first position. */
    public interface BlockItem {
        int position();
    }

    /** The blocks, rebuilt whenever the items change. */
    protected final List<BlockItem> list = new ArrayList<>();

    public IntervalHListView(Context context) {
        this(context, null);
    }

    public IntervalHListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntervalHListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IntervalHListView(Context context, AttributeSet attrs, InflaterStyle style) {
        this(context, attrs, 0);
    }

    public IntervalHListView(Context context, AttributeSet attrs, InflaterStyle style, boolean selectRequestFocus) {
        this(context, attrs, 0);
    }

    @Override
    void onDataChanged() {
        list.clear();
        Object previous = null;
        for (int p = 0; p < count(); p++) {
            Object item = getItemAtPosition(p);
            if (p == 0 || (item == null ? previous != null : !item.equals(previous))) {
                final int start = p;
                list.add(new BlockItem() {
                    @Override
                    public int position() {
                        return start;
                    }
                });
            }
            previous = item;
        }
    }
}

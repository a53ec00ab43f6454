package com.yunos.tv.edu.bundle.other.controller;

import android.view.View;
import android.widget.BaseAdapter;

import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.bundle.other.view.YingshiFocusFlipGridView;

/**
 * Watches the result grid for items left expanded (drawn above their size by a focus or press
 * animation that was cut short, other than the focused selection) and folds them back.
 */
public class ExpandController {
    private final YingshiFocusFlipGridView grid;
    private final BaseAdapter adapter;
    private final String tag;

    public ExpandController(YingshiFocusFlipGridView grid, BaseAdapter adapter, String tag) {
        this.grid = grid;
        this.adapter = adapter;
        this.tag = tag;
    }

    /**
     * The first child scaled away from 1 on either axis, or null. The selected view is skipped
     * only while the grid has focus. No adapter or an empty one gives null.
     */
    private View expanded() {
        if (adapter == null || adapter.isEmpty()) {
            return null;
        }
        // Without focus the selected view counts too, so its leftover scale is folded back like
        // any other.
        View selected = grid.hasFocus() ? grid.getSelectedView() : null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child != selected && (child.getScaleX() != 1f || child.getScaleY() != 1f)) {
                return child;
            }
        }
        return null;
    }

    public boolean isShowing() {
        return expanded() != null;
    }

    public void hide() {
        // Each pass sets one child back to exactly 1, so expanded() stops returning it. The loop
        // ends after at most one pass per child.
        for (View child; (child = expanded()) != null; ) {
            child.setScaleX(1f);
            child.setScaleY(1f);
        }
        Logger.d(tag, "expanded items folded back");
    }
}

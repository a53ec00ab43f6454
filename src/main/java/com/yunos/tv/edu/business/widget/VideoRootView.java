package com.yunos.tv.edu.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yunos.tv.edu.business.manager.itemManager.ChildDetailItemManager;
import com.yunos.tv.edu.ui.app.widget.FocusRootView;

/**
 * Focus root of a page of program cards: its cards share one item manager, and the tracking
 * position is that of the part (direct child) holding the focus.
 */
public class VideoRootView extends FocusRootView {
    private ChildDetailItemManager itemManager;

    public VideoRootView(Context context) {
        super(context);
    }

    public VideoRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildDetailItemManager getChildDetailItemManager() {
        // Made on first use and shared by all the cards of the page.
        if (itemManager == null) {
            itemManager = new ChildDetailItemManager(getContext());
        }
        return itemManager;
    }

    /** 1-based index of the direct child that holds the focus; 1 when none does. */
    public int getCurTbsPosition() {
        // Only direct children are checked. hasFocus is also true when a descendant holds the
        // focus, so focus deep inside a part counts for that part.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.hasFocus()) {
                return i + 1;
            }
        }
        // Also 1 when the focus is outside this view.
        return 1;
    }
}

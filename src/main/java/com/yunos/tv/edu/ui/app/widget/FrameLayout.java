package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

/**
 * FrameLayout of this widget family (the base of focusable cards).
 */
public class FrameLayout extends android.widget.FrameLayout {
    public FrameLayout(Context context) {
        super(context);
    }

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** While the layout itself has the focus, OK/Enter go to its shown focusable child (a card's button). */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if (isFocused() && (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER)) {
            // From the last child down, so the child drawn on top wins; its result is returned,
            // and no other child or super is tried.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (child.isShown() && child.isFocusable()) {
                    return child.dispatchKeyEvent(event);
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}

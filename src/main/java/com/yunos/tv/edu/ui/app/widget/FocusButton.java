/*
 * Draws a custom selector frame over the button's own visible area, after the normal Button
 * drawing, but only while the button is focused; setting a selector or changing focus triggers a
 * redraw so the frame appears or disappears.
 */
package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.Button;

import com.yunos.tv.edu.ui.app.widget.focus.DrawableSelector;

/**
 * Focusable Button of this widget family; with a custom selector it draws that frame over itself
 * while it is focused.
 */
public class FocusButton extends Button {
    private DrawableSelector customSelector;
    /**
     * Reused on every draw instead of allocating a rectangle per frame.
     */
    private final Rect bounds = new Rect();

    public FocusButton(Context context) {
        super(context);
    }

    public FocusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCustomSelector(DrawableSelector selector) {
        customSelector = selector;
        invalidate();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Without this redraw the frame would stay after focus leaves, or fail to appear on gain.
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (customSelector != null && isFocused()) {
            // Offset by the scroll so the frame covers the visible area when the content is
            // scrolled.
            bounds.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
            customSelector.draw(canvas, bounds);
        }
    }
}

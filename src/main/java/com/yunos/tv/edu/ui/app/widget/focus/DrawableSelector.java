package com.yunos.tv.edu.ui.app.widget.focus;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A focus frame made from a drawable (usually a 9-patch): drawn around a target rectangle, the
 * drawable's padding lying outside it.
 */
public class DrawableSelector {
    private final Drawable drawable;
    private final Rect padding = new Rect();

    public DrawableSelector(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Draws the frame around target (canvas coordinates). */
    public void draw(Canvas canvas, Rect target) {
        if (drawable == null) {
            return;
        }
        // The padding Rect is reused by every draw.
        drawable.getPadding(padding);
        // e.g. target (100,100)-(300,200) with padding 10 on each side gives bounds
        // (90,90)-(310,210).
        drawable.setBounds(target.left - padding.left, target.top - padding.top,
                target.right + padding.right, target.bottom + padding.bottom);
        drawable.draw(canvas);
    }
}

package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.util.AttributeSet;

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
}

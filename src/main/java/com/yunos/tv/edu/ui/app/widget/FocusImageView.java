package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Focusable ImageView of this widget family (e.g. the keys of the search key pad).
 */
public class FocusImageView extends ImageView {
    /**
     * Each constructor only passes its arguments on to ImageView. This class adds no state or
     * behaviour of its own.
     */
    public FocusImageView(Context context) {
        super(context);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

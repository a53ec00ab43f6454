/*
 * Adds nothing to the widget RelativeLayout; each constructor passes its arguments straight to the
 * superclass.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yunos.tv.edu.ui.app.widget.RelativeLayout;
import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;

public class ImeBoardFocusRelativeLayout extends RelativeLayout {

    public ImeBoardFocusRelativeLayout(Context context) {
        super(context);
    }

    public ImeBoardFocusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeBoardFocusRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImeBoardFocusRelativeLayout(Context context, AttributeSet attrs, InflaterStyle style) {
        super(context, attrs, style);
    }

    /**
     * This variant also forwards the selectRequestFocus flag unchanged.
     */
    public ImeBoardFocusRelativeLayout(Context context, AttributeSet attrs, InflaterStyle style, boolean selectRequestFocus) {
        super(context, attrs, style, selectRequestFocus);
    }
}

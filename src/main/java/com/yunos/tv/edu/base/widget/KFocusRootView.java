package com.yunos.tv.edu.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.ui.app.widget.FocusRootView;
import com.yunos.tv.edu.ui.app.widget.focus.DrawableSelector;

/**
 * Root of the app's focus pages: a {@link FocusRootView} drawing the app's focus frame.
 */
public class KFocusRootView extends FocusRootView {

    public KFocusRootView(Context context) {
        // Delegates so the frame is set in one place.
        this(context, null);
    }

    public KFocusRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context.getDrawable needs API 21; both roots made in code and inflated roots draw the
        // frame.
        setSelector(new DrawableSelector(context.getDrawable(R.drawable.focus_frame)));
    }
}

package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line TextView whose too-long text scrolls (marquee, endlessly) while the view is selected
 * or the marquee is started, and is cut with an ellipsis otherwise.
 */
public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine(true);
        setMarqueeRepeatLimit(-1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void startMarquee() {
        setSelected(true);
    }

    public void stopMarquee() {
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected != isSelected()) {
            setEllipsize(selected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        }
        super.setSelected(selected);
    }
}

package com.yunos.tv.edu.ui.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yunos.tv.edu.ui.app.widget.style.ViewAttribute;
import com.yunos.tv.edu.ui.app.widget.style.data.DataPathResolver;

/**
 * Focusable TextView of this widget family (e.g. page tabs). As a style view with a data path it
 * shows the text that its path names in the page data ({@link #bindData(Object)}).
 */
public class FocusTextView extends TextView {
    private final ViewAttribute viewAttribute;

    public FocusTextView(Context context) {
        this(context, null);
    }

    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The data path comes from the layout attributes. A view built through the one-argument
        // constructor gets null attrs.
        viewAttribute = new ViewAttribute(attrs);
    }

    public FocusTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewAttribute = new ViewAttribute(attrs);
    }

    /** Shows the part of data that the data path names; a view without a path keeps its text. */
    public void bindData(Object data) {
        if (viewAttribute.getDataPath() != null) {
            Object text = DataPathResolver.resolve(data, viewAttribute.getDataPath());
            // A null value clears the text, and any other value is shown through its toString.
            setText(text == null ? null : text.toString());
        }
    }
}

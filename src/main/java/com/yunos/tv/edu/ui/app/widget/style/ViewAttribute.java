package com.yunos.tv.edu.ui.app.widget.style;

import android.util.AttributeSet;

/**
 * The style attributes of a style-bound view, read from its XML: {@code dataPath} (an attribute
 * without namespace) is the path of the part of the bound data that the view shows.
 */
public class ViewAttribute {
    private final String dataPath;

    public ViewAttribute(AttributeSet attrs) {
        dataPath = attrs == null ? null : attrs.getAttributeValue(null, "dataPath");
    }

    public String getDataPath() {
        return dataPath;
    }
}

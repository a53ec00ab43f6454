package com.yunos.tv.edu.ui.app.widget.style;

import android.util.AttributeSet;

import com.yunos.tv.edu.ui.app.widget.style.data.DataPathResolver;

import java.util.Collection;
import java.util.Map;

/**
 * The style attributes of a style-bound view, read from its XML: {@code dataPath} (an attribute
 * without namespace) is the path of the part of the bound data that the view shows.
 */
public class ViewAttribute {
    private final String dataPath;

    public ViewAttribute(AttributeSet attrs) {
        // A null namespace means only a plain dataPath attribute counts. Without attributes the
        // path is null.
        dataPath = attrs == null ? null : attrs.getAttributeValue(null, "dataPath");
    }

    public String getDataPath() {
        return dataPath;
    }

    /**
     * Throws when the view has a data path (type not {@link DataPathResolver#TYPE_NONE}) and its
     * data is missing or an empty text, list or map.
     */
    public void checkDataBindDataEmpty(Object data, int type) throws DataEmptyException {
        // Only a view with a path is checked. A null value, empty text, an empty collection or an
        // empty map throws. Any other value passes, including an empty array or a zero.
        if (type != DataPathResolver.TYPE_NONE && (data == null || data instanceof CharSequence && ((CharSequence) data).length() == 0
                || data instanceof Collection && ((Collection<?>) data).isEmpty() || data instanceof Map && ((Map<?, ?>) data).isEmpty())) {
            throw new DataEmptyException(dataPath);
        }
    }
}

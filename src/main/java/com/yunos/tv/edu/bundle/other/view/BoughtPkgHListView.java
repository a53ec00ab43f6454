/*
 * Horizontal list for bought packages that passes every constructor straight to HListView and
 * changes only how it reports focus.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yunos.tv.edu.ui.app.widget.HListView;
import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;

public class BoughtPkgHListView extends HListView {

    public BoughtPkgHListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public BoughtPkgHListView(Context context, AttributeSet attrs,
            InflaterStyle childStyle, boolean create) {
        super(context, attrs, childStyle, create);
    }

    public BoughtPkgHListView(Context context, AttributeSet attrs,
            InflaterStyle childStyle) {
        super(context, attrs, childStyle);
    }

    public BoughtPkgHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoughtPkgHListView(Context context) {
        super(context);
    }

    /**
     * In touch mode this always reports focus, even when no child holds it, so any code that
     * checks hasFocus treats the list as focused. Outside touch mode the superclass result
     * applies.
     */
    @Override
    public boolean hasFocus() {
       return isInTouchMode() ? true : super.hasFocus();
    }
}

/*
 * Adds nothing to RelativeLayout; its three constructors pass straight to the parent's, so the
 * card root can be built in code or inflated from XML with a style.
 */
package com.yunos.tv.edu.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of a program card in a grid.
 */
public class ItemRelativeLayout extends RelativeLayout {

    public ItemRelativeLayout(Context context) {
        super(context);
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

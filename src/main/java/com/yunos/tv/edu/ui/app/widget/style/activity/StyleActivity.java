/*
 * Lets style-built pages reach their focus root by searching the window's view tree, starting at
 * the decor view.
 */
package com.yunos.tv.edu.ui.app.widget.style.activity;

import android.app.Activity;
import android.view.View;

import com.yunos.tv.edu.ui.app.widget.FocusRootView;

/**
 * Activity of style-built pages; gives the page's focus root.
 */
public class StyleActivity extends Activity {

    /** The first FocusRootView in the window, or null. */
    public FocusRootView getFocusRootView() {
        return getWindow() == null ? null : find(getWindow().getDecorView());
    }

    /**
     * Searches depth first, with children in index order, and checks the view itself before its
     * children, so an outer FocusRootView wins over one nested inside it; returns null when none
     * is found.
     */
    private static FocusRootView find(View view) {
        if (view instanceof FocusRootView) {
            return (FocusRootView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                FocusRootView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

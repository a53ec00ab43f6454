/*
 * Configures a focus-flip grid with fixed motion settings. Each of the five constructors runs init
 * after the superclass constructor. init turns spring off, takes the scroll, focus and animation
 * durations from shared constants, and sets a 1.05 focus scale on both axes. It also holds an
 * updating flag for callers and can reset the inherited scroll position.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yunos.tv.edu.AppConfig;
import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.config.ViewConstants;
import com.yunos.tv.edu.ui.app.widget.FocusFlipGridView;
import com.yunos.tv.edu.ui.app.widget.style.inflater.ViewInflater;

/**
 * 影视使用的focusflipgridview
 */
public class YingshiFocusFlipGridView extends FocusFlipGridView {



    public YingshiFocusFlipGridView(Context context) {
        super(context);
        init();
    }

    public YingshiFocusFlipGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YingshiFocusFlipGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public YingshiFocusFlipGridView(Context context, AttributeSet attrs, ViewInflater viewInflater) {
        super(context, attrs, viewInflater);
        init();
    }

    public YingshiFocusFlipGridView(Context context, AttributeSet attrs, ViewInflater viewInflater, boolean useDefaultStyle) {
        super(context, attrs, viewInflater, useDefaultStyle);
        init();
    }

    @Override
    public void refreshState() {
        super.refreshState();

    }

    public void resetScrollPosition() {
        // Writes straight to the inherited scrollPosition field, so the next scroll is measured
        // from zero.
        scrollPosition = 0;
    }

    /**
     * Runs after super in every constructor, so these settings replace whatever defaults the
     * superclass constructor applied.
     */
    void init() {
        setSpring(false);
        getParams().getScrollParams().setScrollDuration(ViewConstants.SCROLL_DURATION);
        getParams().getFocusParams().setFocusDuration(ViewConstants.FOCUS_DURATION);
        getParams().getAnimParams().setAnimDuration(ViewConstants.ANIM_DURATION);
        // focus scale: type 1, x and y scale
        getParams().getFocusParams().setScale(1, 1.05f, 1.05f);


    }

    /**
     * Only read and written through isUpdating and setUpdating; nothing else in this class changes
     * it.
     */
    boolean updating = false;

    public boolean isUpdating() {
        return updating;
    }



    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout runs often, so the log line is written only in debug builds.
        if (AppConfig.DEBUG) {
            Logger.d("YingshiFocusFlipGridView", "onLayout--------------------changed:" + changed);
        }
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

}

/*
 * Sets up a scrollable focus layout whose focus is centred on a screen-wide 16:9 area and whose
 * focus clip is that area less a top margin. It listens to its own scrolling and records exposure
 * tracking whenever the scroll state reported is 0.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.yunos.tv.edu.base.ut.UtExposureTracker;
import com.yunos.tv.edu.base.utils.ResourceUtils;
import com.yunos.tv.edu.bundle.other.AppResourceIds;
import com.yunos.tv.edu.ui.app.widget.LinearLayout;
import com.yunos.tv.edu.ui.app.widget.focus.listener.ScrollListener;

public class RecentlyUsedScrollerLayout extends LinearLayout implements ScrollListener {
    private Rect mRect = new Rect();

    public RecentlyUsedScrollerLayout(Context context) {
        super(context);
        init();
    }

    public RecentlyUsedScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecentlyUsedScrollerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 焦点校正和绘制由我们控制
        setChildCenterMode(true);

        // 代码控制焦点外套绘制
        DisplayMetrics displayMetrics = ResourceUtils.getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // Height assumes a 16:9 screen: a width of 1920 px gives ceil(1920 / 1.7778) = 1080, so
        // the focus centre is (960, 540).
        int height = (int) Math.ceil((double) width / 1.7778);

        setFocusCenter(width / 2, height / 2);

        setScrollable(true);

        float itemMarginTop = getResources().getDimension(AppResourceIds.DimenIds.child_scroller_margin_top);
        // The clip keeps the full width and loses the top margin dimension from the height.
        setFocusClipSize(width, height - (int) itemMarginTop);

        getFocusParams().setFocusMode(65);

        setOnScrollListener(this);
    }

    @Override
    public void onScrolled(ViewGroup parent, int dx, int dy, int conscroll) {
    }

    @Override
    public boolean isChildVisible(View child) {
        // Only VISIBLE children count; INVISIBLE and GONE children do not.
        return child.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onScrollStateChanged(ViewGroup parent, int newState) {
        // Exposure is recorded for this whole layout each time state 0 is reported.
        if (newState == 0) {
            UtExposureTracker.trackExposure(this);
        }
    }

    @Override
    public Rect getClipFocusRect() {
        // Returns the same Rect on every call, rewritten with the current drawing rect, so a
        // caller that keeps it must copy it.
        getDrawingRect(mRect);
        return mRect;
    }
}

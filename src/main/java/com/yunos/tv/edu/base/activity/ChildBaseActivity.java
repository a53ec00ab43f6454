/*
 * Gives child pages a window background, an overlay built on first use with a centred spinner and
 * an empty-state container on top of the content, and flags for whether the page is resumed or
 * destroyed. showLoading and showEmptyView build the overlay when first needed and switch which
 * layer shows, while the hide methods only act once it exists. Pages turn the overlay off or
 * change the empty text by overriding isOverlayEnabled and showEmptyState.
 */
package com.yunos.tv.edu.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.bundle.other.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the child pages: window background, a loading and an empty layer over the content,
 * the page's name and properties, and its lifecycle state.
 */
public class ChildBaseActivity extends Activity {

    private FrameLayout pageLayer;
    private View loadingView;
    private FrameLayout emptyContainer;
    private boolean active;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero means no override, so the theme's window background stays.
        if (getBackgroundResId() != 0) {
            getWindow().setBackgroundDrawableResource(getBackgroundResId());
        }
    }

    /**
     * Adds the loading and empty layer over the content, unless the page turns it off.
     */
    protected void initPageViews() {
        // Builds at most once; with the overlay off, pageLayer stays null and every show and hide
        // call skips its view changes.
        if (pageLayer != null || !isOverlayEnabled()) {
            return;
        }
        pageLayer = new FrameLayout(this);
        loadingView = new ProgressBar(this);
        loadingView.setId(R.id.edu_base_loading);
        pageLayer.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyContainer = new FrameLayout(this);
        emptyContainer.setId(R.id.edu_base_empty);
        pageLayer.addView(emptyContainer);
        // Both layers start hidden; the layer is added last to the content frame, so it draws
        // above the page's own views.
        loadingView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);
        ((ViewGroup) findViewById(android.R.id.content)).addView(pageLayer);
    }

    protected boolean isOverlayEnabled() {
        return true;
    }

    protected int getBackgroundResId() {
        return 0;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public Map<String, String> getPageProperties() {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page", getPageName());
        return properties;
    }

    protected void onPageReady() {
        Logger.d(getPageName(), "page ready " + getPageProperties());
    }

    public void showLoading() {
        initPageViews();
        if (pageLayer != null) {
            // The empty layer is hidden first so loading and empty never show together.
            emptyContainer.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoading() {
        if (pageLayer != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Ends loading and lets {@link #showEmptyState} fill the empty layer.
     */
    public void showEmptyView() {
        initPageViews();
        if (pageLayer != null) {
            loadingView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }
        // Runs even when the overlay is off; emptyContainer is then null and showEmptyState
        // returns at once.
        showEmptyState(emptyContainer, getString(R.string.edu_base_empty_tip));
    }

    public void hideEmptyView() {
        if (pageLayer != null) {
            emptyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the text in the empty layer.
     */
    public void showEmptyState(ViewGroup container, String content) {
        if (container == null) {
            return;
        }
        // Clears earlier content so repeated calls leave one text, not a stack of them.
        container.removeAllViews();
        TextView text = new TextView(this);
        text.setText(content);
        text.setTextSize(24);
        container.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public boolean isActive() {
        return active;
    }

    public boolean isActivityDestroyed() {
        return destroyed;
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // active is true only between onResume and onPause.
        active = false;
    }

    @Override
    protected void onDestroy() {
        // Set before super so code run during the base teardown already sees the page as
        // destroyed.
        destroyed = true;
        super.onDestroy();
    }
}

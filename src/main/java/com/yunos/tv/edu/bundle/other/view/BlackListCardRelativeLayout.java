/*
 * A focusable card that turns arbitrary bound data into a RecommendItem, has a
 * ChildDetailItemManager draw it, and on click jumps to the item's target and tracks the click.
 * setData is the entry point: it runs init once and then binds. init takes the manager from the
 * root view when that is a VideoRootView, or creates a new one. onFocusChanged and setSelected
 * call the manager that init assigns, so setData has to run before the view gains focus or is
 * selected.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.base.utils.JsonParser;
import com.yunos.tv.edu.bundle.other.AppResourceIds;
import com.yunos.tv.edu.bundle.other.track.ClickTracker;
import com.yunos.tv.edu.business.entity.mtop.RecommendItem;
import com.yunos.tv.edu.business.manager.JumpManager;
import com.yunos.tv.edu.business.manager.itemManager.ChildDetailItemManager;
import com.yunos.tv.edu.business.widget.VideoRootView;
import com.yunos.tv.edu.ui.app.widget.FocusRootView;
import com.yunos.tv.edu.ui.app.widget.RelativeLayout;
import com.yunos.tv.edu.ui.app.widget.ViewGroup;
import com.yunos.tv.edu.ui.app.widget.style.activity.StyleActivity;
import com.yunos.tv.edu.ui.app.widget.style.data.DataPathResolver;
import com.yunos.tv.edu.ui.app.widget.style.inflater.ViewCreator;

public class BlackListCardRelativeLayout extends RelativeLayout implements View.OnClickListener {

    protected String errorTip;

    /**
     * Guards init so the manager, the holder and the click listener are set up once per view.
     */
    private boolean initialized = false;

    private RecommendItem recommendItem;
    private ChildDetailItemManager itemManager;
    private ChildDetailItemManager.ChildDetailItemHolder itemHolder;

    public BlackListCardRelativeLayout(Context context) {
        super(context);
    }

    public BlackListCardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackListCardRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BlackListCardRelativeLayout(Context context, AttributeSet attrs, ViewCreator viewCreator) {
        super(context, attrs, viewCreator);
    }

    public BlackListCardRelativeLayout(Context context, AttributeSet attrs, ViewCreator viewCreator, boolean requestFocus) {
        super(context, attrs, viewCreator, requestFocus);
    }

    /**
     * Uses the parent's style tbs position when the parent is a ViewGroup with one set (anything
     * but -1), and otherwise falls back to getTbsPosition. onClick reports this value to
     * ClickTracker.
     */
    private void updateTbsPosition() {
        if (getParent() instanceof ViewGroup && ((ViewGroup) getParent()).getStyleTbsPosition() != (-1)) {
            setStyleTbsPosition(((ViewGroup) getParent()).getStyleTbsPosition());
        } else {
            setStyleTbsPosition(getTbsPosition());
        }
    }

    /**
     * Converts data, or the sub-object at the view's data path, to a RecommendItem through a JSON
     * round trip and binds it. Returns true only when an item was bound. When the data path is set
     * but resolves to null, nothing is bound and a click does nothing.
     */
    private boolean bindData(Object data) {
        boolean isSetDataSuccess = false;
        // Cleared first so that a failed bind leaves no stale item for onClick to act on.
        recommendItem = null;
        // Recomputed on every bind, so the tracked position follows the current parent.
        updateTbsPosition();
        if (data != null) {
            String dataPath = getViewAttribute().getDataPath();
            Object subdata = TextUtils.isEmpty(dataPath) ? null : DataPathResolver.resolve(data, dataPath);
            if (TextUtils.isEmpty(dataPath) || (!TextUtils.isEmpty(dataPath) && subdata != null)) {
                try {
                    data = subdata == null ? data : subdata;
                    // If the JSON conversion throws, the error is logged and recommendItem stays
                    // null, so the item manager is not called.
                    recommendItem = JsonParser.fromJson(JsonParser.toJson(data),
                            RecommendItem.class);

                    if (recommendItem != null) {
                        itemManager.bindItem(itemHolder, recommendItem);
                        isSetDataSuccess = true;
                    }
                } catch (Exception e) {
                    Logger.e("TopicCardRelativeLayout", "check topic data error " + e.toString());
                }
            }
            Logger.d("TopicCardRelativeLayout", "data is not null, dataPath " + dataPath + " subdata " + subdata);
        } else {
            Logger.d("TopicCardRelativeLayout", "data is null");
        }
        return isSetDataSuccess;
    }

    /**
     * Reads the current position from the activity's focus root when the context is a
     * StyleActivity whose root is a VideoRootView. In every other case it returns 1.
     */
    private int getTbsPosition() {
        if (getContext() instanceof StyleActivity) {
            FocusRootView viewGroup = ((StyleActivity) getContext()).getFocusRootView();
            if (viewGroup instanceof VideoRootView) {
                return ((VideoRootView) viewGroup).getCurTbsPosition();
            }
        }
        return 1;
    }

    private void init() {
        if (!initialized) {
            // Reuses the root VideoRootView's manager when there is one, so cards under that root
            // share it. Otherwise this card creates its own.
            ViewGroup viewGroup = getRootViewGroup();
            if (viewGroup instanceof VideoRootView) {
                itemManager = ((VideoRootView) viewGroup).getChildDetailItemManager();
            } else {
                itemManager = new ChildDetailItemManager(getContext());
            }
            itemHolder = new ChildDetailItemManager.ChildDetailItemHolder(this);
            initialized = true;

            // Children and padding are not clipped, so content drawn beyond the card's bounds
            // stays visible.
            setClipChildren(false);
            setClipToPadding(false);
            setOnClickListener(this);

            errorTip = getResources().getString(AppResourceIds.StringIds.image_error_tip);
        }
    }

    /**
     * Takes the same path as a user click, including the jump and the tracking. It does nothing
     * when no item with extra data is bound.
     */
    public void triggerClick() {
        this.onClick(this);
    }

    public void setData(Object obj) {
        if (!initialized) {
            init();
        }
        bindData(obj);
    }

    public Rect getClipFocusRect() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Without a bound item carrying extra data nothing happens. Otherwise it jumps using extra
        // and type, then tracks the click with the position stored at the last bind.
        if (recommendItem == null || recommendItem.getExtra() == null) {
            return;
        }
        JumpManager.jump(getContext(), recommendItem.getExtra(), recommendItem.getType(), null);
        ClickTracker.trackItemClick(getStyleTbsPosition(), recommendItem);
    }

    @Override
    public void onFocusChanged(boolean gainFocus,int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus,direction, previouslyFocusedRect);
        // Focus and selection both go to the same manager call, so a selected card is drawn like a
        // focused one.
        itemManager.updateItemFocus(itemHolder, gainFocus);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        itemManager.updateItemFocus(itemHolder, selected);
    }
}

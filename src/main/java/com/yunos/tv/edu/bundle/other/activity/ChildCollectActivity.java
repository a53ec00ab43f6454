/*
 * Shows the user's favourite programs as a horizontal row of program cards. Each onResume shows
 * the loading state, asks ProgramDataLoader for the favourites and registers a user-data listener,
 * which onPause removes again, so removal events only arrive while the page is in the foreground.
 * A non-empty result becomes the shared favorites list behind the adapter. An empty or failed
 * result clears that list and calls showEmptyView; showEmptyState is overridden to inflate an
 * empty view filled with other programs. Removal events delete the matching card in place, and
 * exposure is reported after each load and whenever scrolling stops.
 */
package com.yunos.tv.edu.bundle.other.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.yunos.tv.edu.base.activity.ChildBaseActivity;
import com.yunos.tv.edu.base.callback.DataCallback;
import com.yunos.tv.edu.base.callback.SimpleDataCallback;
import com.yunos.tv.edu.base.entity.program.Program;
import com.yunos.tv.edu.base.entity.program.ProgramDataLoader;
import com.yunos.tv.edu.base.entity.program.ProgramFavor;
import com.yunos.tv.edu.base.exception.BaseException;
import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.base.userdata.FavorHelper;
import com.yunos.tv.edu.base.userdata.UserDataManager;
import com.yunos.tv.edu.base.userdata.UserDataManager.UserDataListener;
import com.yunos.tv.edu.base.ut.UtExposureTracker;
import com.yunos.tv.edu.base.ut.UtTracker;
import com.yunos.tv.edu.base.utils.ResourceUtils;
import com.yunos.tv.edu.base.widget.KFocusRootView;
import com.yunos.tv.edu.base.widget.ProgramCard;
import com.yunos.tv.edu.bundle.other.AppResourceIds;
import com.yunos.tv.edu.bundle.other.view.UserRecordEmptyView;
import com.yunos.tv.edu.business.adapter.BaseCardAdapter;
import com.yunos.tv.edu.business.image.ImageCacheManager;
import com.yunos.tv.edu.ui.app.widget.AdapterView;
import com.yunos.tv.edu.ui.app.widget.HListView;
import com.yunos.tv.edu.ui.app.widget.list.listener.ScrollListener;

import java.util.List;
import java.util.Map;

public class ChildCollectActivity extends ChildBaseActivity {

    private HListView favoriteList;
    private CollectAdapter adapter;
    /**
     * This is the same list object handed to the adapter in showFavorites, so removeProgram can
     * edit it directly and only needs notifyDataSetChanged. It is null until a load succeeds and
     * again after a failed or empty load.
     */
    private List<ProgramFavor> favorites;
    private KFocusRootView rootView;
    private UserRecordEmptyView emptyView;
    /**
     * Exposure is reported only once the list comes to rest, with the cards then on screen, rather
     * than on every scroll step.
     */
    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScroll(ViewGroup viewGroup, int i, int i1, int i2) {

        }

        @Override
        public void onScrollStateChanged(ViewGroup viewGroup, int scrollState) {
            // scrolling stopped
            if (scrollState == SCROLL_STATE_IDLE) {
                ImageCacheManager.onScrollIdle();
                UtExposureTracker.trackExposure(rootView);
            }
        }
    };
    /**
     * Only program-removed events are handled; every other event type falls through the switch and
     * is ignored.
     */
    private UserDataListener dataListener = new UserDataListener() {
        @Override
        public void onDataChanged(int type, String programId) {
            switch (type) {
                case UserDataManager.EVENT_PROGRAM_REMOVED:
                    removeProgram(programId);
                    break;
            }
        }
    };
    /**
     * Success needs a non-empty list, so an empty list is treated the same as a failed load. The
     * destroyed check drops a result that arrives after the page has closed.
     */
    private DataCallback<List<ProgramFavor>, Integer> favorCallback = new SimpleDataCallback<List<ProgramFavor>, Integer>() {
        @Override
        public void onFinishMainLooper(boolean success, List<ProgramFavor> programs, Integer integer, BaseException e) {
            if (success && programs != null && programs.size() > 0) {
                if (!isActivityDestroyed()) {
                    showFavorites(programs);
                }
            } else {
                favorites = null;
                showEmptyView();
            }
        }
    };

    @Override
    protected int getBackgroundResId() {
        return AppResourceIds.DrawableIds.kids_activity_bg;
    }

    /**
     * Must run after setContentView and after the adapter exists, because it binds the adapter to
     * the list; onCreate keeps that order.
     */
    private void initViews() {
        favoriteList = (HListView) findViewById(AppResourceIds.ViewIds.child_collect_list);
        favoriteList.setAdapter(adapter);
        favoriteList.setSpacing(ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.child_recently_used_video_list_spacing));
        favoriteList.setOnItemClickListener(itemClickListener);
        favoriteList.setOnScrollListener(scrollListener);
        favoriteList.setDeepMode(true);
        rootView = (KFocusRootView) findViewById(AppResourceIds.ViewIds.child_collect_root);
    }

    /**
     * Replaces the adapter's items with the new list and swaps the empty view back out for the
     * list.
     */
    private void showFavorites(List<ProgramFavor> programs) {
        favorites = programs;
        adapter.setItems(favorites);
        adapter.notifyDataSetChanged();
        hideLoading();
        hideEmptyView();

        // Focus is reset and moved onto the list so that remote-control focus lands on the row
        // after a reload. Exposure is tracked after a 500 ms delay, which gives the list time to
        // lay out its cards.
        rootView.resetFocus();
        favoriteList.requestFocus();
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                UtExposureTracker.trackExposure(rootView);
            }
        }, 500);
    }

    /**
     * Selecting an item only forwards to the card view's own click handler, so each ProgramCard
     * decides what happens when it is opened.
     */
    protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Logger.d("ChildCollectActivity", "onItemClick position:" + position);
            if (view != null) {
                view.callOnClick();
            }
        }
    };

    /**
     * Finds the first entry with the given programId by a linear scan and removes it from the
     * shared list. Nothing happens when the page is not active, nothing is loaded or the id is
     * empty. For example, with 3 favourites, removing index 2 leaves 2 items and moves the
     * selection to index 1, while removing index 0 leaves the selection where it is.
     */
    private void removeProgram(String programId) {
        if (!isActive() || favorites == null || TextUtils.isEmpty(programId)) {
            return;
        }
        int index = -1;
        for (int i = 0; i < favorites.size(); i++) {
            if (TextUtils.equals(favorites.get(i).programId, programId)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            boolean removeLast = false;
            if (index == favorites.size() - 1) {
                removeLast = true;
            }
            favorites.remove(index);
            adapter.notifyDataSetChanged();
            // keep the selection inside the shortened list; none left shows the empty view
            if (favorites.isEmpty()) {
                showEmptyView();
            } else if (removeLast) {
                favoriteList.setSelection(adapter.getCount() - 1);
            }
        }
    }

    /**
     * getView reuses a recycled ProgramCard when one is passed in; otherwise it inflates a new one
     * without attaching it. Every call resizes the card to the history-card dimensions and binds
     * the favourite at that position.
     */
    private class CollectAdapter extends BaseCardAdapter<ProgramFavor> {

        public CollectAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(AppResourceIds.LayoutIds.program_card, favoriteList, false);
            }
            ProgramCard card = (ProgramCard) convertView;
            card.setSize(ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.edu_base_child_history_card_width), ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.edu_base_child_history_card_height));
            card.setData(getItem(position));
            card.setIndex(position);
            return convertView;
        }
    }

    /**
     * Adds the current number of favourites to the tracking properties. The count is 0 before any
     * successful load.
     */
    @Override
    public Map<String, String> getPageProperties() {
        Map<String, String> properties = super.getPageProperties();
        properties.put("collect_amount", String.valueOf(favorites != null ? favorites.size() : 0));
        UtTracker.appendCommonProperties(properties);
        return properties;
    }

    /**
     * Both views are null-checked because the empty view is inflated lazily and this may run
     * before it exists.
     */
    @Override
    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (favoriteList != null) {
            favoriteList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The empty view is inflated from its ViewStub only on first use, because a stub can be
     * inflated once. It is then filled asynchronously with FavorHelper's programs. If that load
     * fails or returns nothing, the empty view keeps whatever visibility it had, and only the
     * loading state is hidden. The favourites list is hidden at once, before the callback runs.
     */
    @Override
    public void showEmptyState(ViewGroup viewGroup, String content) {
        if (emptyView == null) {
            emptyView = (UserRecordEmptyView) ((ViewStub) findViewById(AppResourceIds.ViewIds.empty_view_stub)).inflate();
            emptyView.setTipText(AppResourceIds.StringIds.child_collect_no_data_hint);
        }

        FavorHelper.loadPrograms(new SimpleDataCallback<List<Program>, Integer>() {
            @Override
            public void onFinishMainLooper(boolean success, List<Program> programs, Integer integer, BaseException e) {
                if (success && !isActivityDestroyed() && programs != null && programs.size() > 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setData(programs);
                    emptyView.requestFocus();

                }
                hideLoading();
            }
        });
        favoriteList.setVisibility(View.GONE);
    }

    @Override
    public String getPageName() {
        return "collect";
    }

    /**
     * The adapter is created before initViews, which attaches it to the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.LayoutIds.child_activity_collect);
        adapter = new CollectAdapter(this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UserDataManager.getInstance().removeListener(dataListener);
    }

    /**
     * The list reloads on every resume, so changes made on other pages show up when the user
     * returns here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        ProgramDataLoader.loadFavorites(favorCallback);
        UserDataManager.getInstance().addListener(dataListener);
    }
}

/*
 * Shows the user's watch history as a horizontal row of program cards. onCreate reads an optional
 * languageFilter flag from the intent's data URI and sets up the list; when the build flag is on,
 * it also shows a build-version label. Each onResume shows the loading state, reloads the history
 * with that flag and registers a user-data listener, which onPause removes again. A non-empty
 * result becomes the shared history list behind the adapter. An empty or failed result clears that
 * list and calls showEmptyView, and showEmptyState is overridden to show an empty view filled with
 * other programs. Removal events delete the matching card in place.
 */
package com.yunos.tv.edu.bundle.other.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.yunos.tv.edu.base.activity.ChildBaseActivity;
import com.yunos.tv.edu.base.callback.DataCallback;
import com.yunos.tv.edu.base.callback.SimpleDataCallback;
import com.yunos.tv.edu.base.entity.program.Program;
import com.yunos.tv.edu.base.entity.program.ProgramDataLoader;
import com.yunos.tv.edu.base.entity.program.ProgramHistory;
import com.yunos.tv.edu.base.exception.BaseException;
import com.yunos.tv.edu.base.info.AppVersionInfo;
import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.base.userdata.HistoryHelper;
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
import com.yunos.tv.edu.BuildConfig;
import com.yunos.tv.edu.ui.app.widget.AdapterView;
import com.yunos.tv.edu.ui.app.widget.HListView;
import com.yunos.tv.edu.ui.app.widget.list.listener.ScrollListener;

import java.util.List;
import java.util.Map;

public class ChildHistoryActivity extends ChildBaseActivity {

    private HListView historyList;
    private HistoryAdapter adapter;
    /**
     * This is the same list object handed to the adapter in showHistory, so removeProgram edits it
     * directly. It is null until a load succeeds and again after a failed or empty load.
     */
    private List<ProgramHistory> history;
    private KFocusRootView rootView;
    private TextView versionText;
    private UserRecordEmptyView emptyView;
    /**
     * Defaults to true. Only an intent data URI with languageFilter=false turns it off, and the
     * value is passed to the history loader on every resume.
     */
    private boolean languageFilter = true;
    /**
     * Exposure is reported only when scrolling stops, with the cards left on screen, rather than
     * on every scroll step.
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
     * Only program-removed events are handled; other event types are ignored.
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
     * Success needs a non-empty list, so an empty list is treated as no data. The parameter
     * shadows the field, which is why the field is cleared through ChildHistoryActivity.this.
     */
    private DataCallback<List<ProgramHistory>, Integer> historyCallback = new SimpleDataCallback<List<ProgramHistory>, Integer>() {
        @Override
        public void onFinishMainLooper(boolean success, List<ProgramHistory> history, Integer integer, BaseException e) {
            if (success && history != null && history.size() > 0) {
                if (!isActivityDestroyed()) {
                    showHistory(history);
                }
            } else {
                ChildHistoryActivity.this.history = null;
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
     * the list.
     */
    private void initViews() {
        historyList = (HListView) findViewById(AppResourceIds.ViewIds.history_list);
        historyList.setAdapter(adapter);
        historyList.setSpacing(ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.child_recently_used_video_list_spacing));
        historyList.setOnItemClickListener(itemClickListener);
        historyList.setOnScrollListener(scrollListener);
        historyList.setDeepMode(true);
        rootView = (KFocusRootView) findViewById(AppResourceIds.ViewIds.child_history_root);

        // The version label is looked up and shown only when the build config flag is set;
        // otherwise versionText stays null.
        if (BuildConfig.showVersion) {
            versionText = (TextView) findViewById(AppResourceIds.ViewIds.text_version);
            versionText.setVisibility(View.VISIBLE);
            showVersionText();
        }
    }

    /**
     * Any parameter value other than the exact string false, including a missing one, keeps the
     * filter on. Exceptions thrown while reading the URI are printed and leave the default in
     * place.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null || intent.getData() == null) {
            return;
        }
        Uri uri = intent.getData();
        try {
            String filterValue = uri.getQueryParameter("languageFilter");
            if (TextUtils.equals(filterValue, "false")) {
                languageFilter = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Concatenates the device model, _Edu_, Debug_ or Release_, the version name, a
     * string-resource suffix, a space and the build channel name. For a release build this reads
     * model + "_Edu_Release_" + version name + suffix + " " + channel.
     */
    private void showVersionText() {
        String versionString = Build.MODEL + "_Edu_";
        String prefix = AppVersionInfo.isDebug() ? "Debug_" : "Release_";
        versionString = versionString + prefix + AppVersionInfo.getVersionName() + getResources().getString(AppResourceIds.StringIds.version_name_suffix);
        versionString += " " + BuildConfig.channel.name();
        if (versionText != null) {
            versionText.setText(versionString);
        }
    }

    /**
     * The list is made visible here because showEmptyState hides it and this class's hideEmptyView
     * does not show it again. Focus is then moved onto the list, and exposure is tracked after a
     * 500 ms delay.
     */
    private void showHistory(List<ProgramHistory> list) {
        historyList.setVisibility(View.VISIBLE);
        history = list;
        adapter.setItems(history);
        adapter.notifyDataSetChanged();
        hideLoading();
        hideEmptyView();

        rootView.resetFocus();
        historyList.requestFocus();
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                UtExposureTracker.trackExposure(rootView);
            }
        }, 500);
    }

    /**
     * Selecting an item only forwards to the card view's own click handler.
     */
    protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Logger.d("ChildHistoryActivity", "onItemClick position:" + position);
            if (view != null) {
                view.callOnClick();
            }
        }
    };

    /**
     * getView reuses a recycled ProgramCard or inflates a new one without attaching it. It then
     * resizes the card to the history-card dimensions and binds the entry at that position.
     */
    private class HistoryAdapter extends BaseCardAdapter<ProgramHistory> {

        public HistoryAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(AppResourceIds.LayoutIds.program_card, historyList, false);
            }
            ProgramCard card = (ProgramCard) convertView;
            card.setSize(ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.edu_base_child_history_card_width), ResourceUtils.getDimensionPixelSize(AppResourceIds.DimenIds.edu_base_child_history_card_height));
            card.setData(getItem(position));
            card.setIndex(position);
            return convertView;
        }
    }

    /**
     * Finds the first entry with the given programId by a linear scan and removes it from the
     * shared list. Nothing happens when the page is inactive, nothing is loaded or the id is
     * empty. For example, with 4 entries, removing index 3 leaves 3 and moves the selection to
     * index 2.
     */
    private void removeProgram(String programId) {
        if (!isActive() || history == null || TextUtils.isEmpty(programId)) {
            return;
        }
        int index = -1;
        for (int i = 0; i < history.size(); i++) {
            if (TextUtils.equals(history.get(i).programId, programId)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            boolean removeLast = false;
            if (index == history.size() - 1) {
                removeLast = true;
            }
            history.remove(index);
            adapter.notifyDataSetChanged();
            // keep the selection inside the shortened list
            if (removeLast) {
                historyList.setSelection(adapter.getCount() - 1);
            }
        }
    }

    /**
     * Adds the current history length to the tracking properties. The length is 0 when nothing is
     * loaded.
     */
    @Override
    public Map<String, String> getPageProperties() {
        Map<String, String> properties = super.getPageProperties();
        properties.put("history_amount", String.valueOf(history != null ? history.size() : 0));
        UtTracker.appendCommonProperties(properties);
        return properties;
    }

    /**
     * The null check is needed because the empty view is inflated only on first use.
     */
    @Override
    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The empty view is inflated from its ViewStub once and then filled asynchronously with
     * HistoryHelper's programs. It becomes visible only when that load returns a non-empty list,
     * and loading is hidden in either case. The history list is hidden at once.
     */
    @Override
    public void showEmptyState(ViewGroup viewGroup, String content) {
        if (emptyView == null) {
            emptyView = (UserRecordEmptyView) ((ViewStub) findViewById(AppResourceIds.ViewIds.empty_view_stub)).inflate();
            emptyView.setTipText(AppResourceIds.StringIds.child_recent_no_data_hint);
        }

        HistoryHelper.loadPrograms(new SimpleDataCallback<List<Program>, Integer>() {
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
        historyList.setVisibility(View.GONE);
    }

    @Override
    public String getPageName() {
        return "History_Collect";
    }

    /**
     * parseIntent runs here, before the first onResume, so the first history load already uses the
     * filter value.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.LayoutIds.child_activity_history);
        adapter = new HistoryAdapter(this);
        parseIntent();
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UserDataManager.getInstance().removeListener(dataListener);
    }

    /**
     * The history reloads on every resume, so entries changed on other pages show up when the user
     * returns here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        ProgramDataLoader.loadHistory(historyCallback, true, languageFilter);
        UserDataManager.getInstance().addListener(dataListener);
    }
}

/*
 * Loads a user's recent data for a TV screen and binds it once every configured kind has arrived.
 * The kinds are favorites, recently played programs, apps and a blacklist, chosen by a styled
 * attribute. requestData checks login, shows loading and starts one background sync per configured
 * kind. Each kind reports back through a recent-data listener or a blacklist listener, and
 * handleResult records it in mCurrTypeSet. tryToBindData then builds a map keyed by kind name and
 * passes it to the base view's bindData. The listeners are registered in onResume and removed in
 * onPause, so syncs only report while the view is resumed.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.yunos.tv.app.tools.LoginManager;
import com.yunos.tv.app.widget.dialog.TvDialog;
import com.yunos.tv.app.widget.style.DataEmptyException;
import com.yunos.tv.app.widget.style.inflater.StyleInflater;
import com.yunos.tv.edu.manager.BlackListManager;
import com.yunos.tv.edu.manager.RecentDataManager;
import com.yunos.tv.edu.manager.RecentDataProvider;
import com.yunos.tv.edu.recently.entity.DbItemProgram;
import com.yunos.tv.edu.resource.R;
import com.yunos.tv.edu.utils.DrawableUtil;
import com.yunos.tv.edu.widget.DataRequestRootView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecentlyUsedDataRequestRootView extends DataRequestRootView {

    private RecentlyUsedScrollerLayout mScrollerLayout;
    /**
     * These four strings are both the names accepted in the recent_types attribute and the keys of
     * mDataMap.
     */
    public final String DATA_TYPE_FAVORITE = "favorite";
    public final String DATA_TYPE_LASTPLAY = "lastplay";
    public final String DATA_TYPE_APP = "app";
    public final String DATA_TYPE_BLACKLIST = "blacklist";

    /**
     * Set false by the first onResume, so only later resumes resync and rebind.
     */
    private boolean isFirstIn = true;
    /**
     * Whitelist used by init to drop unknown names from the attribute.
     */
    public final Set<String> DATA_TYPES = new HashSet<String>(Arrays.asList(DATA_TYPE_FAVORITE, DATA_TYPE_LASTPLAY, DATA_TYPE_APP, DATA_TYPE_BLACKLIST));
    /**
     * Holds the tasks started by the latest syncRecentData so onPause can cancel them.
     */
    private List<AsyncTask> mTaskList = new ArrayList<>();

    /**
     * Configured kinds in attribute order, which may contain duplicates; binding waits for all of
     * them.
     */
    private List<String> mTotalTypeList = new ArrayList<>();
    /**
     * Kinds that have reported at least once. This view only adds to the set, so after all kinds
     * report, each later change rebinds at once.
     */
    private Set<String> mCurrTypeSet = new HashSet<>();

    /**
     * Passed whole to bindData; it holds only configured kinds, and each entry is replaced on
     * every bind.
     */
    Map<String, Object> mDataMap = new HashMap<>();
    TvDialog mAccountDialog = null;

    /**
     * A successful blacklist fetch counts as the blacklist reporting, even when the blacklist is
     * not configured. A failed fetch shows the no-data view. Adds and removes only try a rebind.
     */
    private BlackListManager.ResultListener mBlackListListener = new BlackListManager.ResultListener() {
        @Override
        public void onResult(BlackListManager.RESULT_TYPE resultType, boolean success) {
            Log.d("VideoRootView", "onResult() called with: resultType = [" + resultType + "], success = [" + success + "]");
            if (BlackListManager.RESULT_TYPE.GET == resultType) {
                if (success) {
                    mCurrTypeSet.add(DATA_TYPE_BLACKLIST);
                    tryToBindData();
                } else {
                    // This replaces the content with the no-data view even if the other kinds
                    // already loaded.
                    showNoData(null);
                }
            } else if (BlackListManager.RESULT_TYPE.ADD == resultType) {
                if (success) {
                    // Rebinding after an add or remove refilters favorites and recent programs
                    // against the changed blacklist, but only once every kind has reported.
                    tryToBindData();
                }
            } else if (BlackListManager.RESULT_TYPE.REMOVE == resultType) {
                if (success) {
                    tryToBindData();
                }
            }
        }
    };

    /**
     * Change reports are posted so that handleResult, and any binding it starts, runs on the
     * view's UI thread.
     */
    private RecentDataManager.OnRecentDataChangedListener mRecentDataListener = new RecentDataManager.OnRecentDataChangedListener() {
        @Override
        public void onChange(final int type) {
            Log.d("VideoRootView", "onChange() called with: type = [" + type + "]");
            post(new Runnable() {
                @Override
                public void run() {
                    handleResult(type);
                }
            });
        }
    };

    /**
     * Every constructor runs init after the base constructor, so the type list is filled before
     * any lifecycle call.
     */
    public RecentlyUsedDataRequestRootView(Context context) {
        super(context);
        init(context, null);
    }

    public RecentlyUsedDataRequestRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecentlyUsedDataRequestRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public RecentlyUsedDataRequestRootView(Context context, AttributeSet attrs, StyleInflater loaderFactory) {
        super(context, attrs, loaderFactory);
        init(context, attrs);
    }

    public RecentlyUsedDataRequestRootView(Context context, AttributeSet attrs, StyleInflater loaderFactory, boolean isGlobal) {
        super(context, attrs, loaderFactory, isGlobal);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, the string comes back null and no
        // kinds are configured.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.timeList);
        String str = typedArray.getString(R.styleable.timeList_recent_types);

        String[] strings;
        if (!TextUtils.isEmpty(str)) {
            // Type names are separated by dots, for example "lastplay.app" gives two types.
            // Unknown names are dropped. Duplicates are kept.
            strings = str.split("\\.");

            for (String s : strings) {
                if (DATA_TYPES.contains(s)) {
                    mTotalTypeList.add(s);
                }
            }
        }

        // The typed array is released before logging, and the string read from it is used after
        // that.
        typedArray.recycle();
        Log.i("VideoRootView", "init: mTotalTypeList=" + mTotalTypeList + " str" + str);
        // Key events stay blocked until the data binds or the login dialog appears.
        setCanDispatchKeyEvent(false);
    }

    @Override
    public void onFinishedInflate() {
        super.onFinishedInflate();
        // May be null if the layout has no such id; tryToBindData checks it before use.
        mScrollerLayout = (RecentlyUsedScrollerLayout) findViewById(R.id.scroller_layout);
    }

    /**
     * Entry point for loading: nothing is fetched until this is called.
     */
    public void requestData() {
        checkAccount();
    }

    @Override
    public void bindData(Object data) throws DataEmptyException {
        super.bindData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("VideoRootView", "onResume() called");
        BlackListManager.getInstance().addResultListener(mBlackListListener);
        RecentDataProvider.getInstance().addOnRecentDataChangedListener(mRecentDataListener);
        // The first resume is skipped because the initial bind comes from requestData. Later
        // resumes restart the syncs that a pause cancelled before every type reported, and
        // rebind from the current cached data.
        if (!isFirstIn) {
            if (!mCurrTypeSet.containsAll(mTotalTypeList)) {
                syncRecentData();
            }
            tryToBindData();
        }
        isFirstIn = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("VideoRootView", "onPause() called");
        BlackListManager.getInstance().removeResultListener(mBlackListListener);
        RecentDataProvider.getInstance().removeOnRecentDataChangedListener(mRecentDataListener);
        // Cancelling pending syncs on pause ends the work that the removed listeners would have
        // reported; onResume starts the syncs again while a type has not reported.
        for (AsyncTask task : mTaskList) {
            if (task != null) {
                task.cancel(true);
            }
        }
        mTaskList.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Loading is hidden first so the no-data view is not left covered by it.
     */
    @Override
    public void showNoData(String msg) {
        hideLoading();
        super.showNoData(msg);
    }

    /**
     * When logged in, loading stays visible until tryToBindData or showNoData hides it. When not
     * logged in, a dialog is shown instead and nothing is fetched.
     */
    private void checkAccount() {
        if (LoginManager.instance().isLoggedIn()) {
            showLoading(null);
            syncRecentData();
        } else {
            setCanDispatchKeyEvent(true);
            mAccountDialog = new TvDialog(getContext());
            mAccountDialog.setTitle(R.string.child_blacklist_need_login);
            mAccountDialog.setButton(DialogInterface.BUTTON_POSITIVE, DrawableUtil.getString(R.string.i_know), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });

            // Closing the dialog by any means finishes the hosting activity when the context is an
            // Activity, so leaving the login prompt leaves the screen.
            mAccountDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
            });
            mAccountDialog.show();
        }
    }

    /**
     * Starts one task per entry in the type list, and a duplicated name starts a duplicate task.
     * SERIAL_EXECUTOR runs them one after another in list order. The tasks return nothing;
     * completion is seen only through the two listeners.
     */
    private void syncRecentData() {
        mTaskList.clear();
        Log.d("VideoRootView", "syncRecentData() called mTotalTypeList=" + mTotalTypeList);
        for (String type : mTotalTypeList) {
            AsyncTask<Object, Object, Object> task = null;
            if (TextUtils.equals(type, DATA_TYPE_APP)) {
                task = new AsyncTask<Object, Object, Object>() {

                    @Override
                    protected Object doInBackground(Object... params) {
                        Log.d("VideoRootView", "app doInBackground() called with: params = [" + params + "]");
                        RecentDataProvider.getInstance().syncRecentApps();
                        return null;
                    }

                };
            } else if (TextUtils.equals(type, DATA_TYPE_LASTPLAY)) {
                task = new AsyncTask<Object, Object, Object>() {

                    @Override
                    protected Object doInBackground(Object... params) {
                        Log.d("VideoRootView", "lastplay doInBackground() called with: params = [" + params + "]");
                        RecentDataProvider.getInstance().syncRecentPrograms();
                        return null;
                    }

                };
            } else if (TextUtils.equals(type, DATA_TYPE_FAVORITE)) {
                task = new AsyncTask<Object, Object, Object>() {

                    @Override
                    protected Object doInBackground(Object... params) {
                        Log.d("VideoRootView", "favorite doInBackground() called with: params = [" + params + "]");
                        RecentDataProvider.getInstance().syncFavorites();
                        return null;
                    }
                };
            } else if (TextUtils.equals(type, DATA_TYPE_BLACKLIST)) {
                task = new AsyncTask<Object, Object, Object>() {

                    @Override
                    protected Object doInBackground(Object... params) {
                        Log.d("VideoRootView", "blacklist doInBackground() called with: params = [" + params + "]");
                        BlackListManager.getInstance().syncBlackList();
                        return null;
                    }
                };
            }

            // Every name in the type list passed the DATA_TYPES filter and matches one of the four
            // branches.
            if (task != null) {
                mTaskList.add(task);
                task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            }
        }
    }

    /**
     * Returns a new list in the same order without blacklisted ids. For example, [a, b, c] with b
     * blacklisted gives [a, c]; the input list is not changed.
     */
    private List<DbItemProgram> getListNotInBlacklist(List<DbItemProgram> list) {
        List<DbItemProgram> returnList = new ArrayList<DbItemProgram>();
        for (DbItemProgram program : list) {
            if (!BlackListManager.getInstance().isInBlackList(program.id)) {
                returnList.add(program);
            }
        }
        return returnList;
    }

    /**
     * Maps the provider's numeric change codes to kind names. Any other code adds nothing but
     * still attempts a bind.
     */
    private void handleResult(int type) {
        if (3 == type) {
            mCurrTypeSet.add(DATA_TYPE_FAVORITE);
        } else if (2 == type) {
            mCurrTypeSet.add(DATA_TYPE_LASTPLAY);
        } else if (1 == type) {
            mCurrTypeSet.add(DATA_TYPE_APP);
        }

        tryToBindData();
    }

    /**
     * Re-reads the current data for each configured kind. Favorites and recent programs are
     * filtered against the blacklist; apps and the blacklist are stored as returned.
     */
    private void updateRecentData() {
        if (mTotalTypeList.contains(DATA_TYPE_FAVORITE)) {
            mDataMap.put(DATA_TYPE_FAVORITE, getListNotInBlacklist(RecentDataProvider.getInstance().getFavoritePrograms()));
        }
        if (mTotalTypeList.contains(DATA_TYPE_LASTPLAY)) {
            mDataMap.put(DATA_TYPE_LASTPLAY, getListNotInBlacklist(RecentDataProvider.getInstance().getRecentPrograms()));
        }
        if (mTotalTypeList.contains(DATA_TYPE_APP)) {
            mDataMap.put(DATA_TYPE_APP, RecentDataProvider.getInstance().getRecentApps());
        }
        if (mTotalTypeList.contains(DATA_TYPE_BLACKLIST)) {
            mDataMap.put(DATA_TYPE_BLACKLIST, BlackListManager.getInstance().getBlackList());
        }
    }

    // Binds only once every configured data type has reported back.
    private void tryToBindData() {
        Log.d("VideoRootView", "tryToBindData() called " + mCurrTypeSet);
        // A report for a type that is not configured does not count. With an empty type list,
        // the first report of any kind passes this check.
        if (mCurrTypeSet.containsAll(mTotalTypeList)) {
            // Key events are allowed from the first successful pass of the check onward.
            setCanDispatchKeyEvent(true);
            hideLoading();
            updateRecentData();

            // A bind failure, such as DataEmptyException, is only logged, and the focus handling
            // below still runs.
            try {
                super.bindData(mDataMap);
            } catch (Exception e) {
                Log.e("VideoRootView", "handleResult: ", e);
            }

            // Posted so the focus and scroll fixes run after the current bind has been handled.
            // The recent list is read again here even when lastplay is not configured.
            post(new Runnable() {
                @Override
                public void run() {
                    List<DbItemProgram> recentList = getListNotInBlacklist(RecentDataProvider.getInstance().getRecentPrograms());
                    List blackListInfos = BlackListManager.getInstance().getBlackList();
                    // If either the blacklist or the recent list is empty, focus is cleared and
                    // handed on. For example, a blacklist of 0 items and 3 recent programs clears
                    // and redelivers focus, scrolls to the selected view, and does not hide focus.
                    if (blackListInfos == null || blackListInfos.size() == 0 || recentList == null || recentList.size() == 0) {
                        forceClearFocus();
                        deliverFocus();
                    }

                    if (mScrollerLayout != null) {
                        if (recentList != null && recentList.size() != 0) {
                            mScrollerLayout.offsetToSelectedView();
                        }
                        mScrollerLayout.requestLayout();
                    }

                    // Only when both lists are empty is the focus stopped and hidden.
                    if ((blackListInfos == null || blackListInfos.size() == 0) && (recentList == null || recentList.size() == 0)) {
                        forceClearFocus();
                        focusStop();
                        focusHide();
                    }
                }
            });

        }
    }

    /**
     * Counts from the last bound map, so it stays 0 until a bind has happened or when blacklist is
     * not configured.
     */
    public int getBlackListSize() {
        return mDataMap != null && mDataMap.get(DATA_TYPE_BLACKLIST) instanceof List ? ((List) mDataMap.get(DATA_TYPE_BLACKLIST)).size() : 0;
    }

    /**
     * Counts the filtered recent programs of the last bind, or 0 when lastplay was never stored.
     */
    public int getRecentPlayListSize() {
        return mDataMap != null && mDataMap.get(DATA_TYPE_LASTPLAY) instanceof List ? ((List) mDataMap.get(DATA_TYPE_LASTPLAY)).size() : 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the login dialog when one was created.
        if (mAccountDialog != null) {
            mAccountDialog.dismiss();
        }
    }
}

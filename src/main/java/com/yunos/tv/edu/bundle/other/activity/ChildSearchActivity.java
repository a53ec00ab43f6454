/*
 * Runs a TV search screen in which a twelve-key on-screen keypad edits a text field and each edit
 * starts a fresh keyword search. Key clicks go through onImeItemClicked to the ImeKeyListener,
 * which rewrites the EditText. The TextWatcher then cancels the running RequestTask and calls
 * performSearch. Its callbacks pick one of four right-hand states: loading, default panel, no-data
 * panel or result grid. Setup runs in init, posted from onCreate, so the view fields stay null
 * until it has run. mSearchTask, isLoading, gridFocused, mFocusOutsideIme and lastImeSelectedView
 * are shared across the listeners, the task callbacks and the focus code.
 */
package com.yunos.tv.edu.bundle.other.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yunos.tv.edu.EduConfig;
import com.yunos.tv.edu.base.info.NetworkMonitor;
import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.base.ut.UtTracker;
import com.yunos.tv.edu.base.utils.ResourceUtils;
import com.yunos.tv.edu.base.utils.RequestTask;
import com.yunos.tv.edu.base.utils.StringUtils;
import com.yunos.tv.edu.bi.service.nav.TBSInfo;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.controller.ExpandController;
import com.yunos.tv.edu.bundle.other.entity.PlaySearchItem;
import com.yunos.tv.edu.bundle.other.entity.PlaySearchResponse;
import com.yunos.tv.edu.bundle.other.entity.PlaySearchResult;
import com.yunos.tv.edu.bundle.other.purchase.ProgramSearchRequest;
import com.yunos.tv.edu.bundle.other.view.ImeBoardFocusRelativeLayout;
import com.yunos.tv.edu.bundle.other.view.ImeExpandView;
import com.yunos.tv.edu.bundle.other.view.YingshiFocusFlipGridView;
import com.yunos.tv.edu.business.activity.ChildBaseTvActivity;
import com.yunos.tv.edu.business.entity.mtop.ObjectTypeEnum;
import com.yunos.tv.edu.business.entity.mtop.RecommendItem;
import com.yunos.tv.edu.business.helper.TouchHelper;
import com.yunos.tv.edu.business.manager.itemManager.ChildDetailItemManager;
import com.yunos.tv.edu.business.manager.PlayManager;
import com.yunos.tv.edu.business.widget.ItemRelativeLayout;
import com.yunos.tv.edu.config.UiConfig;
import com.yunos.tv.edu.ui.app.widget.AbsBaseListView;
import com.yunos.tv.edu.ui.app.widget.AdapterView;
import com.yunos.tv.edu.ui.app.widget.FocusImageView;
import com.yunos.tv.edu.ui.app.widget.FocusRootView;
import com.yunos.tv.edu.ui.app.widget.LinearLayout;
import com.yunos.tv.edu.ui.app.widget.RelativeLayout;
import com.yunos.tv.edu.ui.app.widget.dialog.NetworkDialog;
import com.yunos.tv.edu.ui.app.widget.focus.DrawableSelector;
import com.yunos.tv.edu.ui.app.widget.focus.listener.OnFocusStateListener;
import com.yunos.tv.edu.ui.app.widget.focus.listener.OnItemSelectedListener;
import com.yunos.tv.edu.ui.app.widget.focus.listener.OnScrollListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity for keypad-driven search with a result grid; the view fields below are filled by init
 * and used by the listeners declared further down.
 */
public class ChildSearchActivity extends ChildBaseTvActivity {

    /**
     * Maps each keypad key's numeric view tag (1 to 12) to its behaviour; onImeItemClicked reads
     * this map, and the focus-icon arrays in mFocusChangeListener use the same tag as their index.
     */
    private static SparseArray<KeyConfig> keyConfigs = new SparseArray<KeyConfig>();

    static {
        // Keys 1 and 11 carry only a label, so onImeItemClicked inserts that label directly.
        keyConfigs.put(1, new KeyConfig("1"));
        // Keys 2 to 9 are expandable: clicking one opens the popup built from its label and
        // letters instead of typing, e.g. tag 7 carries Q, P, 7, R and S.
        keyConfigs.put(2, new KeyConfig("B", "A", "2", "C", null, true));
        keyConfigs.put(3, new KeyConfig("E", "D", "3", "F", null, true));
        keyConfigs.put(4, new KeyConfig("H", "G", "4", "I", null, true));
        keyConfigs.put(5, new KeyConfig("K", "J", "5", "L", null, true));
        keyConfigs.put(6, new KeyConfig("N", "M", "6", "O", null, true));
        keyConfigs.put(7, new KeyConfig("Q", "P", "7", "R", "S", true));
        keyConfigs.put(8, new KeyConfig("U", "T", "8", "V", null, true));
        keyConfigs.put(9, new KeyConfig("X", "W", "9", "Y", "Z", true));
        // Keys 10 and 12 use the action constructor, so actionType 1 clears the input and
        // actionType 2 deletes one character.
        keyConfigs.put(10, new KeyConfig("清空", 1));
        keyConfigs.put(11, new KeyConfig("0"));
        keyConfigs.put(12, new KeyConfig("删除", 2));
    }

    /**
     * Created in initResultGrid and used by the adapter and focus code to bind extras, badges and
     * focus state on grid cells.
     */
    private ChildDetailItemManager mChildDetailItemManager;
    private YingshiFocusFlipGridView mSearchResultGridView;
    private View mFavorBottomLight;

    private RelativeLayout mSearchRightLayout;
    private LinearLayout mProgressBar;
    private LinearLayout mSearchLeftLayout;

    private EditText mSearchInput;
    /**
     * No-data panel; showRightPanel shows it when a non-empty keyword gets no results.
     */
    private ViewGroup nodataLayout;
    private TextView nodataTv;

    /**
     * Inflated once in initImeExpandView and reused by every expand popup.
     */
    private ImeExpandView mImeExpandView;

    private final int columnCount = 3;

    /**
     * Container of the keypad keys; its next-focus-right id decides whether D-pad right can reach
     * the result grid.
     */
    private ImeBoardFocusRelativeLayout mImeBoardFocusRelativeLayout;

    /**
     * Adapter for the result grid; it holds the list last passed to setItems and treats a null
     * list as zero items.
     */
    class SearchResultAdapter extends BaseAdapter {
        List<PlaySearchItem> items;

        public void setItems(List<PlaySearchItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, which the network listener uses to decide whether to
            // retry a search.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return getItemAt(i);
        }

        /**
         * Bounds-checked access that returns null outside 0 to size-1, so the click and menu
         * handlers can pass any index.
         */
        public PlaySearchItem getItemAt(int position) {
            return items != null && position >= 0 && position < items.size() ? items
                    .get(position) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // New cells are sized from dimension resources, get a holder in their tag, and get
            // touch and click handlers; recycled cells reuse all of that.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChildSearchActivity.this).inflate(
                        R.layout.edu_busi_child_recommend_item, null);
                int widthGrid = ResourceUtils
                        .getDimensionPixelSize(R.dimen.child_search_grid_item_width);
                int heightGrid = ResourceUtils
                        .getDimensionPixelSize(R.dimen.child_search_grid_item_height);
                convertView.setLayoutParams(new AbsBaseListView.LayoutParams(widthGrid,
                        heightGrid));

                ChildDetailItemManager.ChildDetailItemHolder childVH = new ChildDetailItemManager.ChildDetailItemHolder(
                        convertView);
                convertView.setTag(childVH);

                // Touch handling is delegated to TouchHelper for each cell.
                convertView.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return TouchHelper.onItemTouch(v, event);
                    }
                });

                // A click only turns into a grid item click in touch mode; D-pad clicks reach
                // mItemClickListener through the grid itself.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (parent != null && v != null) {
                            if (v.isInTouchMode()) {
                                ((AdapterView)parent).performItemClick(v, position, position);
                            }
                        }
                    }
                });

                childVH.bottomCorner
                        .setBackgroundResource(R.drawable.edu_busi_round_bottom_corner_background);
                childVH.faceMask.setBackgroundResource(R.drawable.edu_busi_round_corner_facemask);
            }

            ChildDetailItemManager.ChildDetailItemHolder vh = (ChildDetailItemManager.ChildDetailItemHolder) convertView
                    .getTag();
            PlaySearchItem item = getItemAt(position);
            if (vh != null && item != null) {

                // The title prefers the extra's show name and falls back to the item title when
                // that is empty.
                String text = item.getExtra() == null ? null : item.getExtra().getAbsShowName();

                if (TextUtils.isEmpty(text)) {
                    text = item.getTitle();
                }

                // The picture URL falls back the same way, from the extra's URL to the item's own
                // picUrl.
                String url = item.getExtra() == null ? null : item.getExtra().getAbsPicUrl();
                if (TextUtils.isEmpty(url)) {
                    url = item.getPicUrl();
                }

                vh.titleView.setText(text);
                // A placeholder background is set before any image loads, so cells without a URL
                // still show it.
                vh.imageView
                        .setBackgroundResource(R.drawable.edu_busi_no_data_drawable_round_corners);
                if (!TextUtils.isEmpty(url)) {
                    // The image suffix is appended only to strings StringUtils recognises as URLs;
                    // other values are passed to setImageUrl unchanged.
                    if (StringUtils.isUrl(url)) {
                        url += StringUtils.imageSuffix;
                    }
                    vh.imageView.setImageUrl(url);
                }
            }

            // An item without extras shows its own title and picture, and no badge.
            if (item.getExtra() != null) {
                mChildDetailItemManager.bindItemExtra(vh, item.getExtra());
            } else {
                vh.badgeView.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }
    }

    /**
     * Handler that runs initTask after onCreate returns; onDestroy clears its queue.
     */
    ChildBaseTvActivity.UiHandler uiHandler = new ChildBaseTvActivity.UiHandler(ChildSearchActivity.this);
    protected String pageId = buildPageId();

    /**
     * True while the result grid holds focus; showRightPanel reads it to move focus to the first
     * new result.
     */
    private boolean gridFocused = false;
    private String searchType;
    private FocusRootView mFocusRoot;
    /**
     * The one running search request, or null; cancelSearchTask clears it, and onCancelled reads
     * it to tell replacement from plain cancellation.
     */
    private RequestTask mSearchTask = null;

    private boolean backToYingshi = false;

    /**
     * Registered only between onResume and onPause, so network changes are handled only while the
     * screen is in the foreground.
     */
    NetworkMonitor.Listener mNetworkListener = new NetworkMonitor.Listener() {
        @Override
        public void onNetworkChanged(boolean isConnected, boolean lastConnected) {
            Logger.d(TAG, "onNetworkChanged isConnected:" + isConnected + ", lastConnected:" + lastConnected);
            // Regaining the network closes the network dialog, and losing it cancels the in-flight
            // search.
            if (isConnected) {
                NetworkDialog.dismissIfShowing();
            } else {
                cancelSearchTask();
            }

            // On an offline-to-online change, a typed keyword with an empty grid and no search
            // running gets searched again, covering a performSearch that returned early while
            // offline.
            if (isConnected && !lastConnected) {
                String keyword = mSearchInput.getText().toString().trim();
                Logger.d(TAG, "onNetworkChanged keyword=" + keyword);
                Logger.d(TAG, "onNetworkChanged mSearchResultGridView=" + mSearchResultGridView + " mAdapter" + mAdapter
                        + " mAdapter.getCount()=" + (mAdapter != null ? mAdapter.getCount() : 0));
                if (!TextUtils.isEmpty(keyword) && mSearchResultGridView != null && mAdapter != null
                        && mAdapter.getCount() == 0) {
                    Logger.d(TAG, "onNetworkChanged keyword=" + keyword + " mIsLoading=" + isLoading);
                    if (!isLoading) {
                        performSearch();
                    }
                }
            }
        }

    };

    private boolean isVisible = false;

    /**
     * Guards init so the posted initTask, which onNewIntent posts again, inflates the layout only
     * once.
     */
    private boolean isInited = false;

    /**
     * Posted instead of calling init directly, so the layout setup runs on a later pass of the UI
     * thread's queue.
     */
    private Runnable initTask = new Runnable() {
        @Override
        public void run() {
            init();
        }
    };

    /**
     * Cancels only a task that exists, is not already cancelled and has not finished, then drops
     * the reference; a finished task keeps its reference.
     */
    private void cancelSearchTask() {
        if (mSearchTask != null && !mSearchTask.isCancelled()
                && mSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
    }

    /**
     * 搜索结果 Grid 初始化
     */
    private void initResultGrid() {
        // The item manager, adapter and grid are built here, before init creates the
        // ExpandController that takes the grid and adapter.
        mChildDetailItemManager = new ChildDetailItemManager(this);
        mSearchResultGridView = (YingshiFocusFlipGridView) findViewById(R.id.result_gridview);
        mSearchResultGridView.getParams().getScaleParams().setScale(UiConfig.ITEM_SCALE);
        mAdapter = new SearchResultAdapter();
        mSearchResultGridView.setAdapter(mAdapter);
        mSearchResultGridView.setNumColumns(4);

        mSearchResultGridView.setVerticalSpacing(ResourceUtils
                .getDimensionPixelSize(R.dimen.child_search_grid_vspace));
        mSearchResultGridView.setHorizontalSpacing(ResourceUtils
                .getDimensionPixelSize(R.dimen.child_search_grid_hspace));
        mSearchResultGridView.setOnItemClickListener(mItemClickListener);
        mSearchResultGridView.setOnFocusStateListener(mFocusStateListener);
        mSearchResultGridView.setOnItemSelectedListener(mItemSelectedListener);
        mSearchResultGridView.setOnFocusChangeListener(mFocusChangeListener);
        // Pointing next-focus-down at the grid itself keeps D-pad down from leaving the grid.
        mSearchResultGridView.setNextFocusDownId(mSearchResultGridView.getId());
        mSearchResultGridView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScroll(ViewGroup view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(ViewGroup view, int scrollState) {
                // Once scrolling stops, the selected cell's focus styling is applied again if it
                // holds focus, since scroll may have moved it.
                Logger.d(TAG, "onScrollStateChanged, state:" + scrollState);
                // 0: scrolling has stopped
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    View v = mSearchResultGridView.getSelectedView();
                    if (v != null && v.isFocused()) {
                        onItemFocused(v, true);
                    }
                }
            }
        });
    }

    /**
     * Binds the keypad container and shares the activity-wide focus listener with it, so keypad
     * focus changes update key styles and mFocusOutsideIme.
     */
    private void initImeGrid() {
        mImeBoardFocusRelativeLayout = (ImeBoardFocusRelativeLayout) findViewById(R.id.ime_grid);
        mImeBoardFocusRelativeLayout.setOnFocusChangeListener(mFocusChangeListener);

    }

    /**
     * Only in touch mode, moves focus back onto the keypad and shows the root selector; in D-pad
     * mode focus is left alone.
     */
    private void restoreImeFocus() {
        if (!mFocusRoot.isInTouchMode()) {
            return;
        }
        mFocusRoot.moveFocusTo(mImeBoardFocusRelativeLayout, View.FOCUS_LEFT);
        mFocusRoot.showSelector();
        gridFocused = false;
    }

    /**
     * Shows the default panel that stands in for results when the keyword is empty.
     */
    private void showSearchRightPanel() {
        showRightPanel(R.id.search_right_layout);
    }

    /**
     * Starts a search for the current input and drives the loading and result panels through the
     * task callbacks below.
     */
    private void performSearch() {
        final String keyword = mSearchInput.getText().toString();
        // An empty or whitespace-only keyword cancels any search and restores the default panel,
        // e.g. after Clear or deleting the last character.
        if (keyword == null || "".equals(keyword.trim())) {
            cancelSearchTask();
            showSearchRightPanel();
            return;
        }

        // Offline it returns with no panel change; the network listener retries when the
        // connection comes back.
        if (!NetworkMonitor.isNetworkAvailable(this)) {
            return;
        }
        Logger.d(TAG, "getSearchResult:" + keyword + " mSyncForLoading");
        // isLoading is set under mSyncForLoading before the task starts, so the network listener
        // sees a search in progress and does not start a second one.
        synchronized (mSyncForLoading) {
            isLoading = true;
        }
        // The previous task is cancelled before the new one is stored in mSearchTask, so
        // mSearchTask is already the new task when the old one's onCancelled runs.
        cancelSearchTask();
        lastSearchKeyword = keyword;
        // Hides every right-hand panel and shows the progress bar until a callback picks a panel.
        setLoadingVisible(true);
        // The request sends the captured keyword lowercased, so typing "AB" is sent as "ab".
        mSearchTask = new RequestTask<PlaySearchResponse>(this) {
            @Override
            public PlaySearchResponse doRequest() {
                String key = keyword;
                if (key != null) {
                    key = key.toLowerCase();
                }
                ProgramSearchRequest request = new ProgramSearchRequest(key);
                Logger.d(TAG, "SearchRequest key=" + key);
                PlaySearchResponse response = null;
                // Any exception from the request is logged and turned into a null response, which
                // onPostResult handles like an empty result.
                try {
                    response = request.search();
                } catch (Exception e) {
                    Logger.d(TAG, "getSearchResult doRequest error:" + e.getLocalizedMessage(), e);
                }
                return response;
            }

            @Override
            public void onPostResult(boolean resultState, PlaySearchResponse result) {
                Logger.d(TAG, "getSearchResult onpost  resultState=" + resultState);
                // A failed request and a response without records both go to onSearchEmpty; only a
                // non-empty record list fills the grid.
                if (!resultState) {
                    NetworkMonitor.isNetworkAvailable(ChildSearchActivity.this);
                    onSearchEmpty(this);
                } else {
                    PlaySearchResult searchResult = null;
                    if (result != null && result.getData() != null) {
                        searchResult = result.getData().getResult();
                    }
                    if (searchResult != null && searchResult.getRecord() != null
                            && searchResult.getRecord().size() > 0) {
                        // The items go into the adapter before the grid panel is shown, so
                        // showRightPanel selects position 0 of the new list.
                        showResults(searchResult.getRecord());
                        showRightPanel(R.id.result_gridview);
                    } else {
                        NetworkMonitor.isNetworkAvailable(ChildSearchActivity.this);
                        onSearchEmpty(this);
                    }
                }
                // isLoading is cleared under the same lock it was set with, once a panel has been
                // chosen.
                synchronized (mSyncForLoading) {
                    isLoading = false;
                }
                setLoadingVisible(false);
            }

            @Override
            public void onException(Exception e) {
                Logger.w(TAG, "get search data excpetion!", e);
                NetworkMonitor.isNetworkAvailable(ChildSearchActivity.this);
                onSearchEmpty(this);
                synchronized (mSyncForLoading) {
                    isLoading = false;
                }
            }

            // A search cancelled for a newer one leaves the loader and isLoading to that one;
            // otherwise the empty state takes the loader's place.
            @Override
            public void onCancelled(boolean autoCancel) {
                super.onCancelled(autoCancel);
                NetworkMonitor.isNetworkAvailable(ChildSearchActivity.this);
                if (mSearchTask != null) {
                    return;
                }
                synchronized (mSyncForLoading) {
                    isLoading = false;
                }
                onSearchEmpty(this);
            }
        };
        executeTask(mSearchTask);
    }

    /**
     * If init has already bound the input field, a pending keyword from the launching URI is put
     * into it again; setting the text runs the watcher and so starts a search.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.d(TAG, "onAttachedToWindow");
        if (!TextUtils.isEmpty(pendingKeyword) && mSearchInput != null) {
            mSearchInput.setText(pendingKeyword);
            // The cursor goes to the end of the keyword so later keypad input appends.
            mSearchInput.setSelection(pendingKeyword.length());
        }
    }

    /**
     * Starts at 1; nothing else in this class reads or writes it.
     */
    int inputMode = 1;

    /**
     * Forwards a letter picked in the expand popup to the same onInput path as a plain key press.
     */
    private ImeExpandView.OnTextSelectedListener imeExpandListener = new ImeExpandView.OnTextSelectedListener() {
        @Override
        public void onTextSelected(String value) {
            if (mImeKeyListener != null) {
                mImeKeyListener.onInput(value);
            }
        }
    };

    private void initImeExpandView() {

        mImeExpandView = (ImeExpandView) LayoutInflater.from(this).inflate(
                R.layout.ime_expand_view, null);
    }

    /**
     * Selection events with a negative position are ignored; the rest update the cell's focus
     * styling through onItemFocused.
     */
    private OnItemSelectedListener mItemSelectedListener = new OnItemSelectedListener() {

        @Override
        public void onItemSelected(View view, int position, boolean isSelected, View parent) {
            if (position < 0) {
                return;
            }
            onItemFocused(view, isSelected);

        }
    };

    private OnFocusStateListener mFocusStateListener = new OnFocusStateListener() {
        @Override
        public void onFocusStart(View view, View parent) {

        }

        @Override
        public void onFocusFinished(View view, View parent) {
            // No view means there is nothing to finish; otherwise the expanded item view is
            // closed once focus settles on the visible grid.
            if (view == null) {
                return;
            }

            if (mSearchResultGridView != null && mSearchResultGridView.getVisibility() == View.VISIBLE) {
                if (searchController.isShowing()) {
                    searchController.hide();
                }
            }
        }
    };

    /**
     * Builds a RecommendItem carrying the item's grid position, extra id, title, extra data and
     * the PROGRAM type; it returns null when the item or its extra is null.
     */
    private RecommendItem toRecommendItem(PlaySearchItem item) {
        if (item != null && item.getExtra() != null) {
            RecommendItem recommendItem = new RecommendItem();
            recommendItem.position = item.itemPosition;
            recommendItem.setId(item.getExtra().id);
            recommendItem.setName(item.getTitle());
            recommendItem.setType(ObjectTypeEnum.PROGRAM.getValue());
            recommendItem.setExtra(item.getExtra());
            return recommendItem;
        }
        return null;
    }

    /**
     * Keypad actions edit the EditText directly; each setText fires textWatcher, which cancels the
     * running search and calls performSearch.
     */
    private ImeKeyListener mImeKeyListener = new ImeKeyListener() {
        @Override
        public void onDelete() {
            // Deletes the last character, e.g. "ab" becomes "a", then moves the cursor to the end
            // because setText resets it.
            String text = mSearchInput.getText().toString();
            if (text.length() > 0) {
                String newText = text.substring(0, text.length() - 1);
                mSearchInput.setText(newText);
                Spannable spn = mSearchInput.getText();
                Selection.setSelection(spn, spn.length());

                // Removing the last character, or deleting from an empty field, shows the default
                // panel.
                if (newText.length() == 0) {
                    showSearchRightPanel();
                }
            } else {
                showSearchRightPanel();
            }

        }

        @Override
        public void onClear() {
            // Clearing also goes through setText, so performSearch runs and takes its
            // empty-keyword branch.
            mSearchInput.setText("");
            showSearchRightPanel();
        }

        @Override
        public void onInput(String value) {
            // Appends the value at the end, regardless of where the cursor was, and puts the
            // cursor after it.
            String text = mSearchInput.getText().toString();
            String newText = text + value;
            mSearchInput.setText(newText);

            Spannable spn = mSearchInput.getText();
            Selection.setSelection(spn, spn.length());
        }
    };

    /**
     * The open expand popup, or null; dismissExpandPopup clears it.
     */
    PopupWindow popupWindow;

    /**
     * 拼音展开
     */
    private void showExpandPopup(View anchor, KeyConfig keyConfig) {
        // Any earlier popup is closed first, so at most one popup is open at a time.
        dismissExpandPopup();

        // The popup is sized from the pinyin-expand width and height dimensions and hosts the
        // shared mImeExpandView.
        popupWindow = new PopupWindow(mImeExpandView, getResources()
                .getDimensionPixelSize(
                        R.dimen.child_imeboard_layout_pinyin_expand_width),
                getResources()
                        .getDimensionPixelSize(
                                R.dimen.child_imeboard_layout_pinyin_expand_height));
        mImeExpandView.show(popupWindow, keyConfig, imeExpandListener);
        // A focusable popup that ignores outside touches keeps D-pad input on the expanded letters
        // until it is dismissed.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        Logger.d(TAG, "showExpandPopup " + anchor + " width=" + anchor.getWidth()
                + " height=" + anchor.getHeight());

        // Shifts the popup left by half the anchor width and up by half its height plus the offset
        // dimension; an anchor 100 by 80 gives x -50 and y -(40 + offset).
        popupWindow.showAsDropDown(anchor, -anchor.getWidth() / 2, -(anchor.getHeight() / 2
                + (int) getResources().getDimension(R.dimen.child_search_popwin_offset)));

    }

    /**
     * Resets the grid state before swapping the list, then notifies so the grid redraws with the
     * new items.
     */
    private void showResults(List<PlaySearchItem> items) {
        mSearchResultGridView.resetState();
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Describes one keypad key: a plain label, an action (clear or delete), or an expandable label
     * with up to four letters for the popup.
     */
    public static class KeyConfig {
        public int actionType = 0; // 1 -- clear; 2 -- delete
        public String keyLabel = null;
        public String letter1 = null;
        public String letter2 = null;
        public String letter3 = null;
        public String letter4 = null;
        public String altLabel = null;
        public String value = null;
        /**
         * -1 means no icon resource.
         */
        public int iconRes = -1;
        public boolean expandable = false;

        public KeyConfig() {
        }

        public KeyConfig(String label) {
            keyLabel = label;
        }

        /**
         * Constructor for action keys; it sets no keyLabel, so onImeItemClicked routes these keys
         * by actionType only.
         */
        public KeyConfig(String altLabel, int actionType) {
            this.altLabel = altLabel;
            this.actionType = actionType;
        }

        /**
         * Constructor for expandable keys; letter4 may be null, as on keys that carry only three
         * letters.
         */
        public KeyConfig(String keyLabel, String letter1, String letter2,
                         String letter3, String letter4, boolean expandable) {
            this.keyLabel = keyLabel;
            this.letter1 = letter1;
            this.letter2 = letter2;
            this.letter3 = letter3;
            this.letter4 = letter4;
            this.expandable = expandable;
        }

    }

    /**
     * Opens the detail page for a clicked result and records a click event; it does nothing while
     * offline or when the position has no item.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!NetworkMonitor.isNetworkAvailable(ChildSearchActivity.this)) {
                return;
            }
            PlaySearchItem item = mAdapter.getItemAt(position);
            if (item == null) {
                return;
            }
            TBSInfo info = getTbsInfo();
            // Show type and from value come from the extra and become null when the item has none.
            PlayManager.openDetail(ChildSearchActivity.this, item.getExtra() == null ? null : item.getExtra().getAbsfrom(), item.getAlbumId(),
                    item.getTitle(), item.getExtra() == null ? null : item.getExtra().getAbsShowType(), 0, 0L, info, false);
            Map<String, String> map = new HashMap<>();
            // The control name is 1-based, so position 0 is logged as "seach_p1_program"; amount
            // is the number of results shown.
            map.put("ControlName", "seach_p" + (position + 1) + "_program");
            map.put("video_id", item.getAlbumId());
            map.put("video_name", item.getTitle());
            map.put("from_act", mFromAct);
            map.put("from", getFromPage());
            map.put("amount", "" + mAdapter.getCount());
            UtTracker.commitEvent(getPageName(), "Click_Seach", map);
        }
    };

    private SearchResultAdapter mAdapter;

    /**
     * Keeps the root focus selector and the keypad key images in step with focus moving between
     * the keypad, the grid and other views.
     */
    View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {

        // Indexed by key tag 1 to 12; slot 0 is unused because tags start at 1.
        private final int[] focusedIcons = new int[]{
                0,
                R.drawable.search_keyboard_digital1,
                R.drawable.search_keyboard_digital2f,
                R.drawable.search_keyboard_digital3f,
                R.drawable.search_keyboard_digital4f,
                R.drawable.search_keyboard_digital5f,
                R.drawable.search_keyboard_digital6f,
                R.drawable.search_keyboard_digital7f,
                R.drawable.search_keyboard_digital8f,
                R.drawable.search_keyboard_digital9f,
                R.drawable.search_keyboard_clearf,
                R.drawable.search_keyboard_digital0,
                R.drawable.search_keyboard_deletef};

        private final int[] unfocusedIcons = new int[]{
                0,
                R.drawable.search_keyboard_digital1,
                R.drawable.ime_focus_selector2,
                R.drawable.ime_focus_selector3,
                R.drawable.ime_focus_selector4,
                R.drawable.ime_focus_selector5,
                R.drawable.ime_focus_selector6,
                R.drawable.ime_focus_selector7,
                R.drawable.ime_focus_selector8,
                R.drawable.ime_focus_selector9,
                R.drawable.ime_focus_selector_clear,
                R.drawable.search_keyboard_digital0,
                R.drawable.ime_focus_selector_delete
        };

        // Applies the focused image and the centre-focus background to a key whose tag is all
        // digits; other views are left alone.
        private void setFocusedStyle(View v) {
            if (v instanceof FocusImageView) {
                FocusImageView keyView = ((FocusImageView) v);
                Object tag = keyView.getTag();
                if (tag != null && !TextUtils.isEmpty(String.valueOf(tag))
                        && TextUtils.isDigitsOnly(String.valueOf(tag))) {
                    int position = Integer.parseInt(String.valueOf(tag));
                    keyView.setImageDrawable(getResources().getDrawable(
                            focusedIcons[position]));
                    keyView.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.search_keyboard_center_focus));
                }
            }
        }

        // Restores a key's normal image and selector background, using the same tag-to-index rule
        // as setFocusedStyle.
        private void setUnfocusedStyle(View v) {
            if (v instanceof FocusImageView) {
                FocusImageView keyView = ((FocusImageView) v);
                Object tag = keyView.getTag();
                if (tag != null && !TextUtils.isEmpty(String.valueOf(tag))
                        && TextUtils.isDigitsOnly(String.valueOf(tag))) {
                    int position = Integer.parseInt(String.valueOf(tag));
                    keyView.setImageDrawable(getResources().getDrawable(
                            unfocusedIcons[position]));
                    keyView.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.search_ime_griditem_selector));
                }
            }
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (EduConfig.DEBUG) {
                Logger.d(TAG, "ImeBoard onFocusChange  v:" + v + ", hasFocus:" + hasFocus);
            }
            if (hasFocus) {
                // The grid draws its own focus, so the root selector is hidden while it holds
                // focus and shown again for any other view.
                if (v == mSearchResultGridView) {
                    mFocusRoot.hideSelector();
                    ChildSearchActivity.this.gridFocused = true;
                } else {

                    // The key remembered when the keypad lost focus gets its normal look back once
                    // some other view takes focus.
                    if (lastImeSelectedView != null) {
                        setUnfocusedStyle(lastImeSelectedView);
                    }

                    mFocusRoot.showSelector();

                    ChildSearchActivity.this.gridFocused = false;
                }
                // mFocusOutsideIme is true after any view other than the keypad container gains focus;
                // onImeItemClicked then moves focus back to the container.
                if (v == mImeBoardFocusRelativeLayout) {
                    mFocusOutsideIme = false;
                } else {
                    mFocusOutsideIme = true;
                }
            } else {
                // In touch mode the keypad's selected key keeps a focused look after the keypad
                // loses focus and is remembered for later; otherwise nothing is remembered.
                if (v == mImeBoardFocusRelativeLayout) {
                    if (mImeBoardFocusRelativeLayout.isInTouchMode()) {
                        View itemSelectedView = mImeBoardFocusRelativeLayout.getSelectedView();
                        if (itemSelectedView != null) {
                            setFocusedStyle(itemSelectedView);
                        }
                        lastImeSelectedView = itemSelectedView;
                    } else {
                        lastImeSelectedView = null;
                    }
                }
            }
        }
    };

    /**
     * True after a view other than the keypad container gains focus; onImeItemClicked reads it to
     * bring focus back first.
     */
    private boolean mFocusOutsideIme = false;

    /**
     * Key given the focused look when the keypad last lost focus in touch mode, or null.
     */
    private View lastImeSelectedView = null;

    /**
     * Safe to call with no popup open; onStop uses it to close the popup when the screen leaves
     * view.
     */
    void dismissExpandPopup() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Chooses the panel when a search produced no results: an input emptied meanwhile gets the
     * default panel, any other input the no-data panel.
     */
    protected void onSearchEmpty(RequestTask<?> thread) {
        String keyword = mSearchInput.getText().toString();
        if (keyword == null || keyword.isEmpty()) {
            showSearchRightPanel();
        } else {
            showRightPanel(R.id.nodata_lay);

            // The no-result text is set when the search answered; after a failure the no-data
            // text keeps whatever it held before.
            if (thread.getResponse() != null) {
                setNoDataText(getResources().getString(R.string.no_search_result));
            }
        }
    }

    /**
     * MENU key release while the grid holds focus opens the selected result as a program; every
     * key event is still passed to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (EduConfig.DEBUG) {
            Logger.d(TAG, " dispatchKeyEvent getCurrentFocus:" + getCurrentFocus());
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU &&
                event.getAction() == KeyEvent.ACTION_UP) {
            View sel = null;
            int selItem = -1;
            if (mSearchResultGridView != null
                    && mSearchResultGridView.isFocused()) {
                sel = mSearchResultGridView.getSelectedView();
                if (sel != null
                        && sel instanceof ItemRelativeLayout) {
                    // The selected index is stored on the item before conversion, so the
                    // RecommendItem carries the grid position.
                    selItem = mSearchResultGridView.getSelectedIndex();

                    if (mAdapter != null) {
                        PlaySearchItem item = mAdapter.getItemAt(selItem);
                        if (item != null && item.getExtra() != null) {
                            item.itemPosition = selItem;
                            RecommendItem recommendItem = toRecommendItem(item);
                            String id =recommendItem.getProgramId();
                            String name = recommendItem.getProgramName();
                            com.yunos.tv.edu.business.manager.PlayRouter.getInstance().openProgram(this, id, name, null);
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Showing the loader hides all three panels and removes the keypad's right-focus target;
     * hiding it only hides the loader, so the caller must then show a panel.
     */
    private void setLoadingVisible(boolean visible) {
        if (visible) {
            mProgressBar.setVisibility(View.VISIBLE);
            mSearchRightLayout.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.GONE);
            mSearchResultGridView.setVisibility(View.GONE);
            mImeBoardFocusRelativeLayout.setNextFocusRightId(View.NO_ID);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows exactly one of the no-data panel, the result grid or the default panel, and sets the
     * keypad's right-focus target to match.
     */
    private void showRightPanel(int id) {
        Logger.d(TAG, "showRight id=" + id);
        setLoadingVisible(false);
        // With no results there is nothing to move right to, so focus is pulled back to the keypad
        // if it is elsewhere.
        if (id == R.id.nodata_lay) {
            nodataLayout.setVisibility(View.VISIBLE);
            mSearchRightLayout.setVisibility(View.GONE);
            mImeBoardFocusRelativeLayout.setNextFocusRightId(View.NO_ID);
            if(!mImeBoardFocusRelativeLayout.hasFocus()){
                mFocusRoot.moveFocusTo(mImeBoardFocusRelativeLayout, View.FOCUS_LEFT);
            }
            mSearchResultGridView.setVisibility(View.GONE);
        } else if (id == R.id.result_gridview) {
            mSearchRightLayout.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.GONE);
            mSearchResultGridView.setVisibility(View.VISIBLE);

            // D-pad right from the keypad reaches the grid only while results are shown; the other
            // branches set NO_ID.
            mImeBoardFocusRelativeLayout.setNextFocusRightId(mSearchResultGridView.getId());
            mSearchResultGridView.setSelection(0);
            View focused = mFocusRoot.getFocused();
            // If the grid already held focus from an earlier search, focus is reset onto the first
            // new result.
            if (focused != null && gridFocused && focused.getId() == R.id.result_gridview) {
                mFocusRoot.reset();
                mSearchResultGridView.setFocusOnFirst(true);
            }
        } else {
            mSearchRightLayout.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);
            mSearchResultGridView.setVisibility(View.GONE);
            mImeBoardFocusRelativeLayout.setNextFocusRightId(View.NO_ID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A launching URI gives the back-home flag and a pending keyword; without a URI the search
        // type comes from an intent extra instead.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            logInfo("onCreate uri:" + uri.toString());
            backToYingshi = uri.getBooleanQueryParameter("isBackYingHome", false);
            pendingKeyword = uri.getQueryParameter("keyword");
        } else {
            searchType = getIntent().getStringExtra("search_type");
        }

        // Setup is posted rather than called, so every view field stays null until initTask has
        // run.
        uiHandler.post(initTask);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending initTask so init does not run after the activity is destroyed.
        uiHandler.removeCallbacksAndMessages(null);
    }

    public String getPageName() {
        return "Seach";
    }

    /**
     * Inflates the layout, binds views and listeners, and builds the grid and popup view; it runs
     * only once per instance because of isInited.
     */
    private void init() {
        if (isInited) {
            Logger.d(TAG, "init mIsInited==true");
            return;
        }
        setContentView(R.layout.activity_search);
        logInfo("init");
        mFocusRoot = (FocusRootView) findViewById(R.id.search_root);
        mFocusRoot.setSelector(new DrawableSelector(getAppResources()
                .getDrawable(R.drawable.edu_busi_global_focus_gao)));

        mFavorBottomLight = findViewById(R.id.favor_bottom_light);

        nodataLayout = (ViewGroup) findViewById(R.id.nodata_lay);
        nodataTv = (TextView) nodataLayout.findViewById(R.id.nodata_text1);

        mProgressBar = (LinearLayout) findViewById(R.id.progressbar);

        mSearchLeftLayout = (LinearLayout) findViewById(R.id.search_left_layout);
        mSearchInput = (EditText) findViewById(R.id.search_input_key);
        // The watcher is attached before the pending keyword is set below, so a keyword from the
        // URI starts a search right away.
        mSearchInput.addTextChangedListener(textWatcher);
        mSearchRightLayout = (RelativeLayout) findViewById(R.id.search_right_layout);

        initImeExpandView();
        initResultGrid();
        initImeGrid();
        setLoadingVisible(false);
        if (!TextUtils.isEmpty(pendingKeyword) && mSearchInput != null) {
            mSearchInput.setText(pendingKeyword);
            mSearchInput.setSelection(pendingKeyword.length());
        }

        // Needs the grid and adapter, so it is built after initResultGrid.
        searchController = new ExpandController(mSearchResultGridView, mAdapter, TAG);

        // The keypad starts with item5 selected, and focus starts on the root with its selector
        // visible.
        mImeBoardFocusRelativeLayout.setFirstSelectedView(mImeBoardFocusRelativeLayout
                .findViewById(R.id.item5));
        mFocusRoot.requestFocus();

        mFocusRoot.showSelector();
        gridFocused = false;
        isInited = true;
    }

    private ExpandController searchController;
    /**
     * Read by the network listener and written by the task callbacks, always while holding
     * mSyncForLoading.
     */
    boolean isLoading = false;
    Object mSyncForLoading = new Object();

    /**
     * Updates focus styling only while the grid itself holds focus and the view carries a cell
     * holder.
     */
    private void onItemFocused(View v, boolean isSelected) {
        if (v == null) {
            Logger.d(TAG, "onItemSelected v==null ");
            return;
        }
        if (mSearchResultGridView != null) {
            if (mSearchResultGridView.isFocused()) {
                Object tag = v.getTag();
                if (tag instanceof ChildDetailItemManager.ChildDetailItemHolder) {
                    mChildDetailItemManager.updateItemFocus((ChildDetailItemManager.ChildDetailItemHolder) tag, isSelected);
                }
            }
        }
    }

    private void logInfo(String text) {
        Logger.i(TAG, text);
    }

    /**
     * Null or empty text is ignored, so the previous message stays.
     */
    private void setNoDataText(String value) {
        if (nodataTv != null && value != null && value.length() > 0) {
            nodataTv.setText(value);
        }
    }

    /**
     * Handles a keypad key click: focus is restored first if it was elsewhere, then the key's tag
     * selects a KeyConfig and its action.
     */
    public void onImeItemClicked(View v) {
        Logger.d(TAG, "onImeItemClicked");
        if (v == null) {
            Logger.e(TAG, "onImeItemClicked v==null");
            return;
        }
        if (mFocusOutsideIme) {
            restoreImeFocus();
        }
        // In touch mode the touched key also becomes the keypad's selected key, so focus styling
        // follows the finger.
        if (mImeBoardFocusRelativeLayout.isInTouchMode()) {
            mImeBoardFocusRelativeLayout.setSelectedView(v);
        }
        Object tag = v.getTag();
        // Views whose tag is missing or not all digits are ignored; digit tags are expected to be
        // 1 to 12, matching keyConfigs.
        if (tag == null || TextUtils.isEmpty(String.valueOf(tag))
                || !TextUtils.isDigitsOnly(String.valueOf(tag))) {
            return;
        }
        int position = Integer.parseInt(String.valueOf(tag));
        KeyConfig kc = keyConfigs.get(position);

        // actionType is checked before expandable: 1 clears, 2 deletes, non-expandable keys type
        // their label, expandable keys open the letter popup.
        if (kc.actionType == 1) {
            if (mImeKeyListener != null) {
                mImeKeyListener.onClear();
            }

        } else if (kc.actionType == 2) {
            if (mImeKeyListener != null) {
                mImeKeyListener.onDelete();
            }
        } else if (!kc.expandable) {

            if (mImeKeyListener != null) {
                mImeKeyListener.onInput(kc.keyLabel);
            }
        } else {
            showExpandPopup(v, kc);
        }
        // After a touch click, the touch focus is reset on the root.
        if (mFocusRoot.isInTouchMode()) {
            mFocusRoot.resetTouchFocus();
        }
    }
    /**
     * Set to each keyword a search is started for.
     */
    private String lastSearchKeyword = "";

    /**
     * A reused activity takes the new URI keyword; if init has run, the keyword goes straight into
     * the field and so triggers a search.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            logInfo("onNewIntent uri:" + uri.toString());
            pendingKeyword = uri.getQueryParameter("keyword");
        } else {
            searchType = getIntent().getStringExtra("search_type");
        }
        if (!TextUtils.isEmpty(pendingKeyword) && mSearchInput != null) {
            mSearchInput.setText(pendingKeyword);
            mSearchInput.setSelection(pendingKeyword.length());
        }
        // Posting initTask again is harmless after setup because init returns early once isInited
        // is set.
        uiHandler.post(initTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered when paused, so network changes during pause do not start searches.
        NetworkMonitor.unregisterListener(mNetworkListener);
    }

    @Override
    protected void onResume() {
        super.onResume();

        NetworkMonitor.registerListener(mNetworkListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissExpandPopup();
    }

    private String pendingKeyword = "";//待查询的keywords ，在init后会被展现出来，并执行查询

    /**
     * Every change to the input, typed or set in code, cancels the current search before the
     * change and starts a new one after it.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            cancelSearchTask();
        }

        @Override
        public void afterTextChanged(Editable s) {
            performSearch();
        }
    };

    /**
     * Callbacks used by the keypad and the expand popup to edit the search text.
     */
    public interface ImeKeyListener {
        public void onClear();

        public void onInput(String value);

        public void onDelete();
    }

}

/*
 * Runs a search page for a TV remote: a twelve-key on-screen keypad on the left edits an input
 * field, and the right side switches between a default panel, a loader, a no-data panel and a
 * four-column result grid. A key press goes through onImeItemClicked to keyWordListener, which
 * rewrites searchInput. The textWatcher cancels any running request before each change and starts
 * search() after it. The search RequestTask passes its response to handleResult, which fills
 * SearchAdapter and calls showRight. Layout setup is posted through uiHandler and guarded by
 * initialized so it runs once, isLoading is shared with the network listener under loadingLock,
 * and that listener is registered only between onResume and onPause.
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
import android.util.Log;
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
import com.yunos.tv.edu.EduConfig;
import com.yunos.tv.edu.business.activity.ChildBaseTvActivity;
import com.yunos.tv.edu.base.info.NetworkMonitor;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.controller.ExpandController;
import com.yunos.tv.edu.bundle.other.purchase.ProgramSearchRequest;
import com.yunos.tv.edu.bundle.other.entity.PlaySearchItem;
import com.yunos.tv.edu.bundle.other.entity.PlaySearchResponse;
import com.yunos.tv.edu.bundle.other.entity.PlaySearchResult;
import com.yunos.tv.edu.bundle.other.view.ImeBoardFocusRelativeLayout;
import com.yunos.tv.edu.bundle.other.view.ImeExpandView;
import com.yunos.tv.edu.bundle.other.view.YingshiFocusFlipGridView;
import com.yunos.tv.edu.business.manager.PlayManager;
import com.yunos.tv.edu.business.manager.itemManager.ChildDetailItemManager;
import com.yunos.tv.edu.base.ut.UtTracker;
import com.yunos.tv.edu.base.utils.ResourceUtils;
import com.yunos.tv.edu.business.helper.TouchHelper;
import com.yunos.tv.edu.bi.service.nav.TBSInfo;
import com.yunos.tv.edu.base.utils.RequestTask;
import com.yunos.tv.edu.base.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页
 */
public class SearchActivity extends ChildBaseTvActivity {
    private final int retryCount = 3;
    /**
     * Handler that runs initRunnable after onCreate and onNewIntent; onDestroy removes anything
     * still queued on it.
     */
    UiHandler uiHandler = new UiHandler(this);
    protected String simpleActivityName = buildPageId();
    private LinearLayout leftLayout;
    private FocusRootView rootView;
    private ImeBoardFocusRelativeLayout imeGrid;
    private ViewGroup noDataLayout;
    private TextView noDataText;
    private LinearLayout progressBar;
    private View favorBottomLight;

    private EditText searchInput;
    private ImeExpandView imeExpandView;
    private YingshiFocusFlipGridView resultGridView;
    private RelativeLayout rightLayout;
    private SearchAdapter searchAdapter;
    private String searchType;
    private ChildDetailItemManager childDetailItemManager;
    private ExpandController expandController;

    /**
     * True while the result grid holds focus; the focus listener sets it, and showRight reads it
     * to decide whether to move focus back to the first result.
     */
    private boolean gridFocused = false;

    /**
     * The request now in flight, or null. cancelSearch clears it, so onCancelled can tell a plain
     * cancel (still null) from one replaced by a newer search (new task assigned).
     */
    private RequestTask<PlaySearchResponse> searchTask = null;

    private boolean isBackYingHome = false;
    /**
     * Taken from the launch URI's keyword query parameter, which may be null; every use goes
     * through TextUtils.isEmpty before it is copied into searchInput.
     */
    private String keyword = "";
    private boolean reservedFlag = false;

    /**
     * Maps a keypad key's numeric view tag, 1 to 12, to what that key does: tags 2 to 9 are
     * expandable letter keys, 10 clears, 12 deletes, and 1 and 11 type a single digit.
     */
    private static SparseArray<KeyItem> keyItems = new SparseArray<KeyItem>();

    static {
        keyItems.put(1, new KeyItem("1"));
        // Arguments follow the six-argument constructor's order (label, letterLeft, digit,
        // letterMiddle, letterRight, expandable), so key 2 holds label "B", left "A", digit "2",
        // middle "C" and no right letter; only keys 7 and 9 fill letterRight.
        keyItems.put(2, new KeyItem("B", "A", "2", "C", null, true));
        keyItems.put(3, new KeyItem("E", "D", "3", "F", null, true));
        keyItems.put(4, new KeyItem("H", "G", "4", "I", null, true));
        keyItems.put(5, new KeyItem("K", "J", "5", "L", null, true));
        keyItems.put(6, new KeyItem("N", "M", "6", "O", null, true));
        keyItems.put(7, new KeyItem("Q", "P", "7", "R", "S", true));
        keyItems.put(8, new KeyItem("U", "T", "8", "V", null, true));
        keyItems.put(9, new KeyItem("X", "W", "9", "Y", "Z", true));
        // Action keys carry only an actionLabel and an action code, so their label stays null and
        // they never reach the append path.
        keyItems.put(10, new KeyItem("清空", KeyItem.DISPATCH_CLEAR));
        keyItems.put(11, new KeyItem("0"));
        keyItems.put(12, new KeyItem("删除", KeyItem.DISPATCH_DELETE));
    }

    private String lastKeyword;
    /**
     * Dismisses the network dialog on any connected report and cancels the running search on a
     * disconnect. It searches again only on a transition from offline to online, and only when the
     * trimmed input is non-empty, the grid exists, the adapter shows zero results and no search is
     * loading. For example, typing "ab" while offline leaves an empty grid, and reconnecting then
     * runs search() for "ab".
     */
    NetworkMonitor.Listener networkListener = new NetworkMonitor.Listener(){

        @Override
        public void onNetworkChanged(boolean isConnected, boolean lastConnected) {
            Log.d(TAG, "onNetworkChanged isConnected:" + isConnected + ", lastConnected:" + lastConnected);
            if(isConnected) {
                NetworkDialog.dismissIfShowing();
            } else {
                cancelSearch();
            }
            if (isConnected && !lastConnected) {
                String keyword = searchInput.getText().toString().trim();
                Log.d(TAG, "onNetworkChanged keyword=" + keyword);
                Log.d(TAG, "onNetworkChanged mSearchResultGridView=" + resultGridView + " mAdapter" + searchAdapter+" mAdapter.getCount()=" + (searchAdapter != null ? searchAdapter.getCount() : 0));
                if (!TextUtils.isEmpty(keyword) && null != resultGridView) {
                    if (null != searchAdapter && searchAdapter.getCount() == 0) {
                        Log.d(TAG, "onNetworkChanged keyword=" + keyword + " mIsLoading=" + isLoading);
                        if(!isLoading) {
                            search();
                        }
                    }
                }
            }
        }
    };

    private void logInfo(String info) {
        Log.i(TAG, info);
    }

    @Override
    protected void onNewIntent(Intent i) {
        setIntent(i);
        Uri uri = i.getData();
        if (uri != null) {
            logInfo("onNewIntent uri:" + uri.toString());
            keyword = uri.getQueryParameter("keyword");
        } else {
            searchType = getIntent().getStringExtra("search_type");
        }
        if (!TextUtils.isEmpty(keyword)) {
            if (null != searchInput) {
                searchInput.setText(keyword);
                searchInput.setSelection(keyword.length());
            }
        }
        uiHandler.post(initRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "onAttachedToWindow");
        if (!TextUtils.isEmpty(keyword)) {
            if (null != searchInput) {
                searchInput.setText(keyword);
                searchInput.setSelection(keyword.length());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            logInfo("onCreate uri:" + uri.toString());
            isBackYingHome = uri.getBooleanQueryParameter("isBackYingHome",
                    false);
            keyword = uri.getQueryParameter("keyword");
        } else {
            searchType = getIntent().getStringExtra("search_type");
        }
        uiHandler.post(initRunnable);
    }

    private boolean initialized = false;

    private Runnable initRunnable = new Runnable() {

        @Override
        public void run() {
            init();
        }
    };

    /**
     * Returns early after the first run, so repeated posts from onNewIntent cannot inflate the
     * layout twice. Every view is looked up before the keyword is written into searchInput,
     * because that write triggers search(), and search() reaches into the grid, the panels and the
     * keyboard through showLoading and showRight.
     */
    private void init() {
        if (initialized) {
            Log.d(TAG, "init mIsInited==true");
            return;
        }
        setContentView(R.layout.activity_search);
        logInfo("init");

        rootView = (FocusRootView) findViewById(R.id.search_root);
        rootView.setSelector(new DrawableSelector(getAppResources()
                .getDrawable(R.drawable.edu_busi_global_focus_gao)));
        favorBottomLight = findViewById(R.id.favor_bottom_light);

        noDataLayout = (ViewGroup) findViewById(R.id.nodata_lay);
        noDataText = (TextView) noDataLayout.findViewById(R.id.nodata_text1);
        progressBar = (LinearLayout) findViewById(R.id.progressbar);
        leftLayout = (LinearLayout) findViewById(R.id.search_left_layout);
        searchInput = (EditText) findViewById(R.id.search_input_key);
        searchInput.addTextChangedListener(textWatcher);
        rightLayout = (RelativeLayout) findViewById(R.id.search_right_layout);

        initImeExpand();
        initResultGrid();
        initImeGrid();
        showLoading(false);

        if (!TextUtils.isEmpty(keyword)) {
            if (null != searchInput) {
                searchInput.setText(keyword);
                searchInput.setSelection(keyword.length());
            }
        }

        // Needs the grid and adapter built by initResultGrid, so it must follow that call.
        expandController = new ExpandController(resultGridView, searchAdapter, TAG);

        // The keyboard starts with key item5 selected, and the root takes focus with its selector
        // hidden, so the keyboard's own highlight shows instead of the grid's.
        imeGrid.setFirstSelectedView(imeGrid.findViewById(R.id.item5));
        rootView.requestFocus();
        rootView.hideSelector();
        gridFocused = false;

        initialized = true;
    }

    /**
     * true hides every right-side panel and stops the right key from leaving the keyboard while a
     * request runs; false only hides the progress bar and leaves the choice of panel to showRight.
     */
    private void showLoading(boolean status) {
        if (status) {
            progressBar.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            resultGridView.setVisibility(View.GONE);
            imeGrid.setNextFocusRightId(View.NO_ID);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Negative positions carry no item and are ignored.
     */
    private OnItemSelectedListener itemSelectedListener = new OnItemSelectedListener() {

        @Override
        public void onItemSelected(View view, int position, boolean isSelected, View parent) {
            if (position >= 0) {
                onResultItemSelected(view, isSelected);
            }
        }
    };

    /**
     * Does nothing while offline. Extra fields fall back to null when the item has no extra. The
     * tracked ControlName uses a 1-based position, so the first result (position 0) is logged as
     * "seach_p1_program", and amount is the total result count.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!NetworkMonitor.isNetworkAvailable(SearchActivity.this)) {
                return;
            }

            PlaySearchItem searchItem = searchAdapter.getItem(position);
            if (null != searchItem) {
                TBSInfo tbsInfo = getTbsInfo();
                PlayManager.openDetail(
                        SearchActivity.this,
                        searchItem.getExtra() == null ? null : searchItem.getExtra().getAbsfrom(),
                        searchItem.getAlbumId(),
                        searchItem.getTitle(),
                        searchItem.getExtra() == null ? null : searchItem.getExtra().getAbsShowType(),
                        0,
                        0L, tbsInfo, false);
                Map<String, String> map = new HashMap<String, String>();
                map.put("ControlName", "seach_p" + (position + 1) + "_program");
                map.put("video_id", searchItem.getAlbumId());
                map.put("video_name", searchItem.getTitle());
                map.put("from_act", mFromAct);
                map.put("from", getFromPage());
                map.put("amount", searchAdapter.getCount() + "");
                UtTracker.commitEvent(getPageName(), "Click_Seach",
                        map);
            }
        }
    };
    /**
     * True when focus last arrived on a view other than imeGrid; onImeItemClicked reads it to pull
     * focus back to the keyboard before handling a key.
     */
    private boolean focusOutsideIme = false;
    /**
     * The key view that was selected when the keyboard lost focus in touch mode; its icon is
     * switched to the focused variant until the keyboard gets focus again, then restored.
     */
    private View lastImeView = null;
    /**
     * Shared by the result grid and the keyboard. When the grid gains focus, the root selector is
     * shown. When anything else gains focus, the last kept key gets its normal icon back and the
     * selector is hidden. When the keyboard loses focus in touch mode, its selected key is painted
     * as focused so the user can still see which key was pressed.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        // Icons for a key that keeps the selection while the keyboard has lost focus
        private final int[] focusedIcons = { 0, R.drawable.search_keyboard_digital1,
                R.drawable.search_keyboard_digital2f, R.drawable.search_keyboard_digital3f,
                R.drawable.search_keyboard_digital4f, R.drawable.search_keyboard_digital5f,
                R.drawable.search_keyboard_digital6f, R.drawable.search_keyboard_digital7f,
                R.drawable.search_keyboard_digital8f, R.drawable.search_keyboard_digital9f,
                R.drawable.search_keyboard_clearf, R.drawable.search_keyboard_digital0,
                R.drawable.search_keyboard_deletef };
        // Default selector icons restored when the keyboard regains focus
        private final int[] selectorIcons = { 0, R.drawable.search_keyboard_digital1,
                R.drawable.ime_focus_selector2, R.drawable.ime_focus_selector3,
                R.drawable.ime_focus_selector4, R.drawable.ime_focus_selector5,
                R.drawable.ime_focus_selector6, R.drawable.ime_focus_selector7,
                R.drawable.ime_focus_selector8, R.drawable.ime_focus_selector9,
                R.drawable.ime_focus_selector_clear, R.drawable.search_keyboard_digital0,
                R.drawable.ime_focus_selector_delete };

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (EduConfig.DEBUG) {
                Log.d(TAG, "ImeBoard onFocusChange  v:" + v + ", hasFocus:" + hasFocus);
            }
            if (hasFocus) {
                if (v == resultGridView) {
                    rootView.showSelector();
                    gridFocused = true;
                } else {
                    if (lastImeView != null) {
                        applySelectorIcon(lastImeView);

                    }
                    rootView.hideSelector();
                    gridFocused = false;
                }
                if (v == imeGrid) {
                    focusOutsideIme = false;
                } else {
                    focusOutsideIme = true;
                }
            } else {
                if (v == imeGrid) {
                    if (imeGrid.isInTouchMode()) {
                        View selected = imeGrid.getSelectedView();
                        if (selected != null) {
                            applyFocusedIcon(selected);
                        }
                        lastImeView = selected;
                    } else {
                        lastImeView = null;
                    }
                }
            }
        }

        // The key's view tag, a digit string, indexes focusedIcons, so a key tagged "5" gets
        // focusedIcons[5] and the centre-focus background.
        private void applyFocusedIcon(View view) {
            if (view instanceof FocusImageView) {
                FocusImageView fview = (FocusImageView) view;
                Object tag = fview.getTag();
                if (tag != null && TextUtils.isDigitsOnly(String.valueOf(tag))) {
                    int idx = Integer.parseInt(String.valueOf(tag));
                    fview.setImageDrawable(getResources().getDrawable(focusedIcons[idx]));
                    fview.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.search_keyboard_center_focus));
                }
            }
        }

        // Reverses applyFocusedIcon with the same tag-to-index lookup, restoring
        // selectorIcons[tag] and the grid-item selector background.
        private void applySelectorIcon(View view) {
            if (view instanceof FocusImageView) {
                FocusImageView fview = (FocusImageView) view;
                Object tag = fview.getTag();
                if (tag != null && TextUtils.isDigitsOnly(String.valueOf(tag))) {
                    int idx = Integer.parseInt(String.valueOf(tag));
                    fview.setImageDrawable(getResources().getDrawable(selectorIcons[idx]));
                    fview.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.search_ime_griditem_selector));
                }
            }
        }
    };
    /**
     * Once a focus move inside the visible grid finishes, any expanded item shown by
     * expandController is hidden.
     */
    private OnFocusStateListener focusStateListener = new OnFocusStateListener() {

        @Override
        public void onFocusStart(View view, View parent) {
        }

        @Override
        public void onFocusFinished(View view, View parent) {
            if (view != null && resultGridView != null && resultGridView.getVisibility() == View.VISIBLE
                    && expandController.isShowing()) {
                expandController.hide();
            }
        }
    };
    /**
     * Cancelling in beforeTextChanged stops a reply for the old text from reaching the screen.
     * afterTextChanged then searches on every edit, so each key press starts a new request.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            cancelSearch();
        }

        @Override
        public void afterTextChanged(Editable s) {
            SearchActivity.this.search();
        }
    };
    private boolean deferredFlag = false;
    /**
     * The grid has four columns with spacing taken from dimension resources. Pointing the
     * down-focus target at the grid itself keeps the down key inside the grid on its last row.
     */
    private void initResultGrid() {
        childDetailItemManager = new ChildDetailItemManager(this);

        resultGridView = (YingshiFocusFlipGridView) findViewById(R.id.result_gridview);
        searchAdapter = new SearchAdapter();
        resultGridView.setAdapter(searchAdapter);

        resultGridView.setNumColumns(4);
        resultGridView.setVerticalSpacing(ResourceUtils.getDimensionPixelSize(R.dimen.child_search_grid_vspace));
        resultGridView.setHorizontalSpacing(ResourceUtils.getDimensionPixelSize(R.dimen.child_search_grid_hspace));

        resultGridView.setOnItemClickListener(itemClickListener);
        resultGridView.setOnFocusStateListener(focusStateListener);
        resultGridView.setOnItemSelectedListener(itemSelectedListener);
        resultGridView.setOnFocusChangeListener(focusChangeListener);
        resultGridView.setNextFocusDownId(resultGridView.getId());

        resultGridView.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(ViewGroup view, int scrollState) {
                Log.d(TAG, "onScrollStateChanged, state:" + scrollState);
                // Once the scroll state is 0, the selected look is re-applied with isSelected=true to
                // the item that still holds focus.
                if(scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    View selectedView = resultGridView.getSelectedView();
                    if(selectedView != null && selectedView.isFocused()) {
                        onResultItemSelected(selectedView, true);
                    }
                }
            }

            @Override
            public void onScroll(ViewGroup view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
            }
        });
    }

    /**
     * The keyboard shares focusChangeListener with the grid so that selector visibility,
     * gridFocused and focusOutsideIme stay consistent between the two.
     */
    private void initImeGrid() {
        imeGrid = (ImeBoardFocusRelativeLayout) findViewById(R.id.ime_grid);
        imeGrid.setOnFocusChangeListener(focusChangeListener);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (EduConfig.DEBUG) {
            Log.d(TAG, " dispatchKeyEvent getCurrentFocus:" + getCurrentFocus());
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Applies only while the grid itself has focus. The view's tag is the holder set in getView,
     * and ChildDetailItemManager redraws that item as selected or unselected.
     */
    private void onResultItemSelected(View view, boolean isSelected) {
        if (view == null) {
            Log.d(TAG, "onItemSelected v==null ");
            return;
        }
        if(resultGridView == null || !resultGridView.isFocused()) {
            return;
        }
        Object tag = view.getTag();
        if(tag instanceof ChildDetailItemManager.ChildDetailItemHolder) {
            ChildDetailItemManager.ChildDetailItemHolder holder = (ChildDetailItemManager.ChildDetailItemHolder)tag;
            childDetailItemManager.updateItemFocus(holder, isSelected);
        }
    }

    /**
     * Only acts in touch mode, where focus is moved to the keyboard from the right and the grid's
     * selector is hidden.
     */
    private void focusImeGrid() {
        if(rootView.isInTouchMode()) {
            rootView.moveFocusTo(imeGrid, View.FOCUS_LEFT);
            rootView.hideSelector();
            gridFocused = false;
        }
    }

    private void showDefaultRight() {
        showRight(R.id.search_right_layout);

    }

    /**
     * Routes a keypad tap by the view's digit tag through keyItems. Clear and delete go to
     * keyWordListener, plain keys append their label, and letter keys open the letter popup. For
     * example, the key tagged "11" appends "0", while the key tagged "7" opens a popup offering P,
     * Q, R and S.
     */
    public void onImeItemClicked(View v) {
        Log.d(TAG, "onImeItemClicked");
        if(v == null) {
            Log.e(TAG, "onImeItemClicked v==null");
            return;
        }
        if(focusOutsideIme) {
            focusImeGrid();
        }
        if(imeGrid.isInTouchMode()) {
            imeGrid.setSelectedView(v);
        }
        Object tag = v.getTag();
        if (tag != null && TextUtils.isDigitsOnly(String.valueOf(tag))) {
            int idx = Integer.parseInt(String.valueOf(tag));
            KeyItem item = keyItems.get(idx);
            if (item.action == KeyItem.DISPATCH_CLEAR) {
                if (keyWordListener != null) {
                    keyWordListener.onClear();
                }
            } else if (item.action == KeyItem.DISPATCH_DELETE) {
                if (keyWordListener != null) {
                    keyWordListener.onDelete();
                }
            } else if (!item.expandable) {
                if (keyWordListener != null) {
                    keyWordListener.onClicked(item.label);
                }
            } else {
                showExpandPopup(v, item);
            }
            // Clears touch focus only for keys whose tag parsed; a view with another tag changes
            // nothing.
            if(rootView.isInTouchMode()) {
                rootView.resetTouchFocus();
            }
        }
    }

    /**
     * A null or empty text leaves the label's current text in place.
     */
    private void showNoDataText(String text) {
        if (noDataText != null) {
            if (text != null && text.length() > 0) {
                noDataText.setText(text);
            }
        }
    }

    /**
     * Always hides the loader first. The no-data case hides the grid, so focus is moved into the
     * keyboard if it is not already there. The result case scrolls to the first item, and if the
     * grid already had focus it resets the root and refocuses the first item. Any other id shows
     * the default panel and blocks focus from moving right.
     */
    private void showRight(int resId) {
        Log.d(TAG, "showRight id=" + resId);
        showLoading(false);
        if (resId == R.id.nodata_lay) {
            noDataLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
            imeGrid.setNextFocusRightId(View.NO_ID);
            if( !imeGrid.hasFocus()) {
                rootView.moveFocusTo(imeGrid, View.FOCUS_LEFT);
            }
            resultGridView.setVisibility(View.GONE);
        } else if (resId == R.id.result_gridview) {
            rightLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            resultGridView.setVisibility(View.VISIBLE);
            imeGrid.setNextFocusRightId(resultGridView.getId());
            resultGridView.setSelection(0);
            View focused = rootView.getFocused();
            if (null != focused && gridFocused) {
                if (focused.getId() == R.id.result_gridview) {
                    rootView.reset();
                    resultGridView.setFocusOnFirst(true);
                }
            }

        } else {
            rightLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            resultGridView.setVisibility(View.GONE);
            imeGrid.setNextFocusRightId(View.NO_ID);
        }
    }

    /**
     * Only a task that is neither finished nor already cancelled is cancelled and dropped; a
     * finished task stays referenced until the next search replaces it.
     */
    private void cancelSearch () {
        if( searchTask != null && !searchTask.isCancelled()
                && searchTask.getStatus() != AsyncTask.Status.FINISHED) {
            searchTask.cancel(true);
            searchTask = null;
        }
    }

    /**
     * Blank or whitespace-only input cancels the request and shows the default panel. While
     * offline it returns without changing the panel, which leaves recovery to the network
     * listener. The text is captured as a final local so that the background request sees exactly
     * the text that started it.
     */
    private void search () {
        final String key = searchInput.getText().toString();
        if ((key == null) || "".equals(key.trim())) {
            cancelSearch();
            showDefaultRight();
            return;
        }
        if (!NetworkMonitor.isNetworkAvailable(this)) {
            return;
        }
        Log.d(TAG, "getSearchResult:" + key + " mSyncForLoadding");
        // isLoading is set before the old task is cancelled, so the network listener cannot start
        // a second search in between.
        synchronized (loadingLock) {
            isLoading = true;
        }
        cancelSearch();
        // Records the text of the most recent request sent.
        lastKeyword = key;
        showLoading(true);

        // Lifecycle of one request: the request is built and run in doProgress, and the result is
        // handled in onPost. onError and onCancel (unless a newer search replaced it) both clear
        // isLoading, so the network listener can start a new search afterwards.
        searchTask = new RequestTask<PlaySearchResponse>(this) {
            // Any exception from the request is logged and swallowed here, so a failed request
            // reaches the caller as a null response rather than as an exception.
            public PlaySearchResponse requestSearch() throws Exception {
                // The key checked above is sent lower-cased. A query typed as "ABC" is therefore
                // sent as "abc".
                String searchKey = key;
                searchKey = searchKey != null ? searchKey.toLowerCase() : null;
                ProgramSearchRequest searchRequest = new ProgramSearchRequest(searchKey);
                Log.d(TAG, "SearchRequest key=" + searchKey);

                PlaySearchResponse response = null;
                try {
                    response = searchRequest.search();
                } catch (Exception e) {
                    Log.d(TAG, "getSearchResult doRequest error:" + e.getLocalizedMessage(), e);
                }
                return response;
            }

            @Override
            public PlaySearchResponse doRequest() throws Exception {
                return requestSearch();
            }

            @Override
            public void onPostResult(boolean resultState, PlaySearchResponse obj) {
                handleResult(resultState, obj);
            }

            // Shows the no-result state and clears isLoading, so a later reconnect can search
            // again.
            @Override
            public void onException(Exception e) {
                Log.w(TAG, "get search data excpetion!", e);
                NetworkMonitor.isNetworkAvailable(SearchActivity.this);
                SearchActivity.this.showNoResult(this);

                synchronized (loadingLock) {
                    isLoading = false;
                }
            }

            // Results are shown only when resultState is true and the response's data, result and
            // record list are all present with at least one entry. Any missing link, or an empty
            // list, leads to the no-result panel. isLoading is cleared and the loader hidden in
            // every branch.
            public void handleResult(boolean resultState, PlaySearchResponse response) {
                Log.d(TAG, "getSearchResult onpost  resultState=" + resultState);
                if(resultState) {
                    PlaySearchResult result = null;
                    if(response != null && response.getData() != null) {
                        result = response.getData().getResult();
                    }

                    if(result != null && result.getRecord() != null && result.getRecord().size() > 0) {
                        setResults(result.getRecord());
                        showRight(R.id.result_gridview);
                    } else {
                        NetworkMonitor.isNetworkAvailable(SearchActivity.this);
                        SearchActivity.this.showNoResult(this);
                    }
                } else {
                    NetworkMonitor.isNetworkAvailable(SearchActivity.this);
                    SearchActivity.this.showNoResult(this);
                }

                synchronized (loadingLock) {
                    isLoading = false;
                }
                showLoading(false);
            }

            // A search cancelled for a newer one leaves the loader and isLoading to that one;
            // otherwise the no-result panel takes the loader's place.
            @Override
            public void onCancelled(boolean autoCancel) {
                super.onCancelled(autoCancel);
                NetworkMonitor.isNetworkAvailable(SearchActivity.this);
                if (searchTask != null) {
                    return;
                }

                synchronized (loadingLock) {
                    isLoading = false;
                }
                SearchActivity.this.showNoResult(this);
            }

        };

        executeTask(searchTask);
    }

    /**
     * With non-empty input it shows the no-data panel, and sets the "no search result" text only
     * when the task got a response, keeping the layout's own text otherwise. With empty input it
     * shows the default panel instead.
     */
    protected void showNoResult ( RequestTask task) {
        String key = searchInput.getText().toString();
        if(key != null && !key.isEmpty()) {
            showRight(R.id.nodata_lay);

            if(task.getResponse() != null) {
                showNoDataText(getResources().getString(R.string.no_search_result));
            }
        } else {
            showDefaultRight();
        }
    }

    /**
     * Guards isLoading, which search and every task callback write, and the network listener
     * reads.
     */
    Object loadingLock = new Object();

    /**
     * True from the start of search() until the task reports a result, an error or a cancel that
     * was not caused by a newer search.
     */
    boolean isLoading = false;

    int currentPage = 1;

    /**
     * The grid state is reset before the new list replaces the old one; the adapter keeps the
     * given list itself, and notifyDataSetChanged redraws the grid from it.
     */
    private void setResults(List<PlaySearchItem> results) {
        resultGridView.resetState();
        searchAdapter.setResultList(results);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Each constant's toString returns a short upper-case label, so TYPE_YUYIN prints "YUYIN".
     */
    private enum SearchType {
        TYPE_KEY {
            @Override
            public String toString() {
                return "KEY";
            }
        },
        TYPE_TV {
            @Override
            public String toString() {
                return "TV";
            }
        },
        TYPE_YUYIN {
            @Override
            public String toString() {
                return "YUYIN";
            }
        }
    }

    /**
     * The three edit operations a keypad key or popup letter can apply to the input field.
     */
    public interface OnKeyWordDetermineListener {
        public void onClicked(String keyword);

        public void onDelete();

        public void onClear();
    }

    /**
     * A key is either a text key (action DISPATCH_WORD, with label and letters) or an action key
     * (DISPATCH_CLEAR or DISPATCH_DELETE, with actionLabel); expandable marks the letter keys that
     * open the popup.
     */
    public static class KeyItem {
        public final static int DISPATCH_WORD = 0;
        public final static int DISPATCH_CLEAR = 1;
        public final static int DISPATCH_DELETE = 2;

        public int action = DISPATCH_WORD;
        public String label = null;
        public String letterLeft = null;
        public String digit = null;
        public String letterMiddle = null;
        public String letterRight = null;
        public String actionLabel = null;
        public String extra = null;
        public int extraIndex = -1;
        public boolean expandable = false;

        public KeyItem() {
        }

        public KeyItem(String label) {
            this.label = label;
        }

        public KeyItem(String actionLabel, int action) {
            this.actionLabel = actionLabel;
            this.action = action;
        }

        public KeyItem(String label, String letterLeft, String digit, String letterMiddle,
                String letterRight, boolean expandable) {
            this.label = label;
            this.letterLeft = letterLeft;
            this.digit = digit;
            this.letterMiddle = letterMiddle;
            this.letterRight = letterRight;
            this.expandable = expandable;
        }
    }

    /**
     * Backs the result grid; with no list set it reports zero items, which the network listener
     * uses to detect an empty grid.
     */
    class SearchAdapter extends BaseAdapter {

        List<PlaySearchItem> mResultList;

        @Override
        public int getCount() {
            return mResultList != null ? mResultList.size() : 0;
        }

        @Override
        public PlaySearchItem getItem(int position) {
        	// Out-of-range positions or a missing list return null instead of throwing, so callers
        	// check for null.
        	return (mResultList != null && position >= 0 && position < mResultList
                    .size()) ? mResultList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setResultList(List<PlaySearchItem> list) {
            mResultList = list;
        }


        /**
         * A row view is built only when none is recycled: it gets the fixed item size, a holder
         * stored as its tag, a touch handler, and a click handler that forwards touch-mode clicks
         * to performItemClick so itemClickListener runs.
         */
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if(convertView == null) {
                convertView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.edu_busi_child_recommend_item, null);
                int width = ResourceUtils.getDimensionPixelSize(R.dimen.child_search_grid_item_width);
                int height = ResourceUtils.getDimensionPixelSize(R.dimen.child_search_grid_item_height);
                AbsBaseListView.LayoutParams params = new AbsBaseListView.LayoutParams(width, height);
                convertView.setLayoutParams(params);
                ChildDetailItemManager.ChildDetailItemHolder holder = new ChildDetailItemManager.ChildDetailItemHolder(convertView);
                convertView.setTag(holder);
                convertView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    @SuppressLint("ClickableViewAccessibility")
                    public boolean onTouch(View v, MotionEvent event) {
                        return TouchHelper.onItemTouch(v, event);
                    }
                });
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (parent != null && v != null && v.isInTouchMode()) {
                            ((AdapterView<?>)parent).performItemClick(v, position, position);
                        }
                    }
                });

                holder.bottomCorner.setBackgroundResource(R.drawable.edu_busi_round_bottom_corner_background);
                holder.faceMask.setBackgroundResource(R.drawable.edu_busi_round_corner_facemask);
            }
            ChildDetailItemManager.ChildDetailItemHolder holder = (ChildDetailItemManager.ChildDetailItemHolder)convertView.getTag();
            PlaySearchItem item = getItem(position);
            if(holder != null && item != null) {
                // Title and picture prefer the extra's display values and fall back to the item's
                // own fields when those are empty or the extra is missing.
                String title = item.getExtra() == null ? null : item.getExtra().getAbsShowName();
                if (TextUtils.isEmpty(title)) {
                    title = item.getTitle();
                }
                String iconUrl = item.getExtra() == null ? null : item.getExtra().getAbsPicUrl();
                if (TextUtils.isEmpty(iconUrl)) {
                    iconUrl = item.getPicUrl();
                }
                holder.titleView.setText(title);
                // The placeholder background is set first, so an item with no picture URL still
                // shows it.
                holder.imageView.setBackgroundResource(R.drawable.edu_busi_no_data_drawable_round_corners);
                if (!TextUtils.isEmpty(iconUrl)) {
                    // Only strings that StringUtils recognises as URLs get StringUtils.imageSuffix
                    // appended before loading.
                    if (StringUtils.isUrl(iconUrl)) {
                        iconUrl = iconUrl + StringUtils.imageSuffix;
                    }
                    holder.imageView.setImageUrl(iconUrl);
                }
            }


            // Without an extra the badge is hidden, so a recycled view does not keep the badge of
            // the item it showed before.
            if (item.getExtra() != null) {
                childDetailItemManager.bindItemExtra(holder, item.getExtra());

            } else {
                holder.badgeView.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

    }
    /**
     * A letter chosen in the popup is appended to the input just like a plain key press.
     */
    private ImeExpandView.OnTextSelectedListener textSelectedListener = new ImeExpandView.OnTextSelectedListener() {

        @Override
        public void onTextSelected(String text) {
            if (keyWordListener != null) {
                keyWordListener.onClicked(text);
            }
        }
    };

    PopupWindow popupWindow;
    /**
     * Each edit replaces the whole text, which fires the textWatcher and so a new search. The
     * cursor is then moved to the end, so "AB" plus "C" gives "ABC", which is sent as "abc".
     */
    private OnKeyWordDetermineListener keyWordListener = new OnKeyWordDetermineListener() {

        @Override
        public void onClicked(String keyword) {
            searchInput.setText(searchInput.getText().toString() + keyword);
            Spannable spanText = searchInput.getText();
            Selection.setSelection(spanText, spanText.length());
        }

        @Override
        public void onDelete() {
            // Removes the last character, so "AB" becomes "A". When the input becomes or already
            // is empty, the default panel is shown.
            String key = searchInput.getText().toString();
            if (key.length() > 0) {
                key = key.substring(0, key.length() - 1);
                searchInput.setText(key);

                Spannable spanText = searchInput.getText();
                Selection.setSelection(spanText, spanText.length());

                if (key.length() == 0) {
                    showDefaultRight();
                }
            } else {
                showDefaultRight();
            }
        }

        @Override
        public void onClear() {
            // Emptying the text also triggers search(), which cancels any request and shows the
            // default panel for blank input.
            searchInput.setText("");
            showDefaultRight();
        }
    };

    /**
     * Inflated once; every letter popup reuses this same view.
     */
    private void initImeExpand() {
        imeExpandView = (ImeExpandView) LayoutInflater.from(this).inflate(R.layout.ime_expand_view, null);
    }

    /**
     * Any open popup is dismissed first, so at most one exists. The popup is focusable so it
     * receives remote keys. Its offset is half the anchor's width to the left and half its height
     * plus a dimension offset upward; an anchor of 100 by 80 with an offset of 10 gives x -50 and
     * y -50.
     */
    private void showExpandPopup(View anchor, KeyItem item) {
        dismissExpandPopup();
        popupWindow = new PopupWindow(imeExpandView,
                getResources().getDimensionPixelSize(R.dimen.child_imeboard_layout_pinyin_expand_width),
                getResources().getDimensionPixelSize(R.dimen.child_imeboard_layout_pinyin_expand_height));
        imeExpandView.show(popupWindow, new ChildSearchActivity.KeyConfig(item.label, item.letterLeft, item.digit,
                item.letterMiddle, item.letterRight, item.expandable), textSelectedListener);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        Log.d(TAG, "showExpandPopup " + anchor + " width=" + anchor.getWidth() + " height="
                + anchor.getHeight());
        popupWindow.showAsDropDown(anchor, -anchor.getWidth() / 2, -(anchor.getHeight() / 2 + (int) getResources()
                .getDimension(R.dimen.child_search_popwin_offset)));
    }

    /**
     * Clearing the field lets the next showExpandPopup start from no popup.
     */
    void dismissExpandPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the letter popup when the page is no longer visible.
        dismissExpandPopup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending initRunnable so init cannot run after destruction.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so network changes are handled only while the
        // page is in the foreground.
        NetworkMonitor.registerListener(networkListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        NetworkMonitor.unregisterListener(networkListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 获取页面名称
     * @return String
     */
    @Override
    public String getPageName() {
        // Used as the page name for the click event committed to UtTracker.
        return "Seach";
    }
}

/*
 * Shows the child blacklist page with two tabs: blocked programs plus still-unblocked watch
 * history on tab 1, and blocked cartoon stars on tab 2. On create, a logged-out user gets a dialog
 * whose dismissal closes the page. Otherwise three loads start together, and each callback bumps
 * loadCount, so lists are bound and shown only after all three have answered, whether they
 * succeeded or not. The activity registers itself as listener on every card, and its
 * onOperationDone and onStarOperationDone edit the in-memory lists and rebind. Edit mode lives in
 * one shared field that both adapters read when building each card. The menu key on a focused list
 * enters it, and back or loss of list focus leaves it.
 */
package com.yunos.tv.edu.bundle.other.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yunos.tv.edu.base.activity.ChildBaseActivity;
import com.yunos.tv.edu.base.callback.DataCallback;
import com.yunos.tv.edu.base.callback.SimpleDataCallback;
import com.yunos.tv.edu.base.entity.CartoonStar;
import com.yunos.tv.edu.base.entity.program.Program;
import com.yunos.tv.edu.base.entity.program.ProgramDataLoader;
import com.yunos.tv.edu.base.entity.program.ProgramHistory;
import com.yunos.tv.edu.base.exception.BaseException;
import com.yunos.tv.edu.base.info.UserInfo;
import com.yunos.tv.edu.base.userdata.UserDataManager;
import com.yunos.tv.edu.base.ut.UtExposureTracker;
import com.yunos.tv.edu.base.utils.ResourceUtils;
import com.yunos.tv.edu.base.widget.KFocusRootView;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.view.BlackListItemLayout;
import com.yunos.tv.edu.bundle.other.view.BlackListStarItemLayout;
import com.yunos.tv.edu.bundle.other.view.RecentlyUsedScrollerLayout;
import com.yunos.tv.edu.business.adapter.BaseCardAdapter;
import com.yunos.tv.edu.business.image.ImageCacheManager;
import com.yunos.tv.edu.ui.app.widget.FocusTextView;
import com.yunos.tv.edu.ui.app.widget.HListView;
import com.yunos.tv.edu.ui.app.widget.LinearLayout;
import com.yunos.tv.edu.ui.app.widget.list.listener.ScrollListener;
import com.yunos.tv.edu.ui.app.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChildBlackListActivity extends ChildBaseActivity implements
		BlackListItemLayout.BlackListItemOperationListener, BlackListStarItemLayout.BlackListStarOperationListener {
	// views
	private KFocusRootView rootView;
	/**
	 * Holds the program tab's blacklist and history rows, and is visible only while currentTab is
	 * 1.
	 */
	private RecentlyUsedScrollerLayout programScroller;
	private RecentlyUsedScrollerLayout starScroller;
	private HListView blacklistView;
	private HListView historyView;
	private HListView starView;
	private View historyTitle;
	private FocusTextView programTab;
	private FocusTextView starTab;

	// data
	private List<Program> programList;
	/**
	 * History entries whose isBlackList() is false, derived from historyList; null after a failed
	 * history load.
	 */
	private List<Program> unblockedHistory;
	/**
	 * Full history is kept so unblockedHistory can be rebuilt after a program is unblocked.
	 */
	private List<ProgramHistory> historyList;
	private List<CartoonStar> starList;
	private ProgramAdapter<Program> programAdapter;
	private ProgramAdapter<Program> historyAdapter;
	private StarAdapter starAdapter;
	/**
	 * Count of load callbacks since the last loadData; at 3, programs, history and stars have all
	 * reported, successful or not.
	 */
	private int loadCount = 0;
	private ConfirmDialog loginDialog = null;

	/**
	 * Both adapters read this in getView, so any change needs notifyDataSetChanged on the current
	 * tab's adapter to redraw the cards.
	 */
	private boolean editMode = false;
	
	/**
	 * 1 selects the program tab; any other value (tabFocusListener uses 2) selects the star tab.
	 */
	private int currentTab = 1;

	private boolean loaded = false;

	/**
	 * Set on the blacklist and star lists only, so moving focus off either one drops edit mode and
	 * the delete state does not linger on hidden or unfocused cards.
	 */
	private View.OnFocusChangeListener listFocusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(final View v, boolean hasFocus) {
			if (!hasFocus) {
				exitEditMode();
			}
		}
	};

	private ScrollListener scrollListener = new ScrollListener() {
		public void onScrollStateChanged(ViewGroup parent, int scrollState) {
			// Once scrolling stops, image loading is resumed and the now-visible cards are
			// reported for exposure.
			if (scrollState == ScrollListener.SCROLL_STATE_IDLE) {
				ImageCacheManager.onScrollIdle();
				UtExposureTracker.trackExposure(rootView);
			}
		}

		public void onScrolled(ViewGroup parent, int first, int visibleCount, int totalCount) {
		}
	};

	/**
	 * The counter is reset before the three asynchronous loads start; onDataLoaded acts only when
	 * the count reaches exactly 3.
	 */
	private void loadData() {
		loadCount = 0;
		loaded = false;
		ProgramDataLoader.loadBlackList(programCallback);
		ProgramDataLoader.loadHistory(historyCallback, false, false);
		UserDataManager.getInstance().loadBlackListStars(starCallback);
	}

	/**
	 * Picks the no-data titles for the current tab. The edit tip shows only in edit mode; the
	 * normal tip shows only outside edit mode when the current tab's list has items.
	 */
	private void updateEmptyTips() {
		TextView txtTitle1 = (TextView) findViewById(R.id.txt_noblack_list_title1);
		TextView txtTitle2 = (TextView) findViewById(R.id.txt_noblack_list_title2);
		boolean byProgram;
		if (currentTab == 1) {
			txtTitle1.setText(R.string.child_blacklist_nodata_title);
			txtTitle2.setText(R.string.child_blacklist_nodata_subtitle1);
			byProgram = true;
		} else {
			txtTitle1.setText(R.string.child_blacklist_nodata_star_title);
			txtTitle2.setText(R.string.child_blacklist_nodata_star_subtitle1);
			byProgram = false;
		}
		View normalTip = findViewById(R.id.tip_normal);
		View editTip = findViewById(R.id.tip_edit);
		if (editMode) {
			editTip.setVisibility(View.VISIBLE);
			normalTip.setVisibility(View.GONE);
		} else {
			editTip.setVisibility(View.GONE);
			if ((byProgram && isListEmpty(programList)) || (!byProgram && isListEmpty(starList))) {
				normalTip.setVisibility(View.GONE);
			} else {
				normalTip.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private void updateListVisibility() {
		View noDataLayout = findViewById(R.id.blacklist_nodata_layout);
		View historyTitleView = findViewById(R.id.historylist_title);
		// Focus is read before any visibility change, because hiding a focused list moves focus
		// and these flags would then be lost.
		final boolean blacklistHasFocus = blacklistView.hasFocus();
		final boolean historyHasFocus = historyView.hasFocus();
		if (currentTab == 1) {
			programScroller.setVisibility(View.VISIBLE);
			starScroller.setVisibility(View.GONE);
			if (isListEmpty(programList)) {
				blacklistView.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
				setHistoryMargin(true);
			} else {
				blacklistView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
				setHistoryMargin(false);
			}
			if (isListEmpty(unblockedHistory)) {
				historyTitleView.setVisibility(View.GONE);
				historyView.setVisibility(View.GONE);
			} else {
				historyTitleView.setVisibility(View.VISIBLE);
				historyView.setVisibility(View.VISIBLE);
			}
		} else {
			programScroller.setVisibility(View.GONE);
			if (!isListEmpty(starList)) {
				starScroller.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
			} else {
				noDataLayout.setVisibility(View.VISIBLE);
				starScroller.setVisibility(View.GONE);
				// With no stars the star list is hidden, so focus is parked on the star tab.
				starTab.requestFocus();
			}
		}
		updateEmptyTips();
		
		// Deferred to a later message-loop turn so the focus moves run after the visibility
		// changes above have been handled.
		rootView.post(new Runnable() {
			@Override
			public void run() {
				if (currentTab == 1) {
					// Both program-tab lists empty: nothing focusable remains below, so focus
					// returns to the tab.
					if (isListEmpty(programList) && isListEmpty(unblockedHistory)) {
						programTab.requestFocus();
						return;
					}
					
					// 聚焦的列表已空时 先清除焦点 再转移到另一列表
					if ((historyHasFocus && isListEmpty(unblockedHistory)) || (blacklistHasFocus && isListEmpty(programList))) {
						rootView.clearFocusState();
					}
					// Uses the flags captured earlier: an emptied history list hands focus to the
					// blacklist, and an emptied blacklist hands it to the history list.
					if (historyHasFocus) {
						if (isListEmpty(unblockedHistory)) {
							blacklistView.requestFocus();
						}
					} else if (blacklistHasFocus) {
						if (isListEmpty(programList)) {
							historyView.requestFocus();
						}
					}
					programScroller.resetScroll();
					programScroller.requestLayout();
				}
			}
		});
	}
	
	/**
	 * True while fewer than three callbacks have arrived since the last loadData.
	 */
	private boolean isLoading() {
		return loadCount < 3;
	}
	
	/**
	 * Marks the chosen tab selected and bold and the other plain. List visibility is updated only
	 * when loading is finished; until then the rebind in onDataLoaded does it.
	 */
	private void setCurrentTab(int currentTab) {
		this.currentTab = currentTab;
		FocusTextView selected;
		FocusTextView unselected;
		if (this.currentTab == 1) {
			selected = programTab;
		} else {
			selected = starTab;
		}
		
		if (this.currentTab == 1) {
			unselected = starTab;
		} else {
			unselected = programTab;
		}
		selected.setSelected(true);
		unselected.setSelected(false);
		selected.getPaint().setFakeBoldText(true);
		unselected.getPaint().setFakeBoldText(false);
		
		if (!isLoading()) {
			updateListVisibility();
		}
	}
	
	/**
	 * Edit mode starts only when the current tab's list has items, but the tips are refreshed
	 * either way.
	 */
	private void enterEditMode() {
		if (!editMode) {
			if (currentTab == 1) {
				if (!isListEmpty(programList)) {
					editMode = true;
					programAdapter.notifyDataSetChanged();
				}
			} else {
				if (!isListEmpty(starList)) {
					editMode = true;
					starAdapter.notifyDataSetChanged();
				}
			}
			updateEmptyTips();
		}
	}
	
	private void exitEditMode() {
		if (editMode) {
			editMode = false;
			if (currentTab == 1) {
				programAdapter.notifyDataSetChanged();
			} else {
				starAdapter.notifyDataSetChanged();
			}
			updateEmptyTips();
		}
	}

	/**
	 * Called by each callback. For example, after the program and star callbacks the count is 2
	 * and nothing happens; the history callback makes it 3, which binds the lists, marks the page
	 * ready and tracks exposure 500 ms later.
	 */
	private void onDataLoaded() {
		if (loadCount == 3) {
			refreshLists();
			onPageReady();
			rootView.postDelayed(new Runnable() {
				@Override
				public void run() {
					UtExposureTracker.trackExposure(rootView);
				}
			}, 500);
		}
	}

	/**
	 * Rebinds all three adapters to the current list references, which may be null after a failed
	 * load, then lets updateListVisibility fix visibility and focus.
	 */
	private void refreshLists() {
		programAdapter.setItems(programList);
		historyAdapter.setItems(unblockedHistory);
		starAdapter.setItems(starList);
		programAdapter.notifyDataSetChanged();
		historyAdapter.notifyDataSetChanged();
		starAdapter.notifyDataSetChanged();
		// Removals can leave the selection past the end, so it is clamped to the last item: with 5
		// items and selection 5, it becomes 4. This is skipped for an empty or failed (null) list,
		// where size - 1 would be -1.
		if (historyView.hasFocus() && !isListEmpty(unblockedHistory)
				&& historyView.getSelectedIndex() >= unblockedHistory.size()) {
			historyView.setSelection(unblockedHistory.size() - 1);
		}
		if (blacklistView.hasFocus() && !isListEmpty(programList)
				&& blacklistView.getSelectedIndex() >= programList.size()) {
			blacklistView.setSelection(programList.size() - 1);
		}
		if (starView.hasFocus() && !isListEmpty(starList)
				&& starView.getSelectedIndex() >= starList.size()) {
			starView.setSelection(starList.size() - 1);
		}
		updateListVisibility();
	}

	/**
	 * The dialog is built once and reused. Its dismiss listener finishes the activity, so the
	 * button and any other dismissal both close the page.
	 */
	private void showLoginDialog() {
		if (loginDialog == null) {
			loginDialog = new ConfirmDialog(this);
			loginDialog.setTitle(R.string.child_blacklist_need_login);
			loginDialog.addButton(DialogInterface.BUTTON_POSITIVE, ResourceUtils.getString(R.string.i_know),
					null, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			loginDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dlg) {
							ChildBlackListActivity.this.finish();
						}
					});
		}
		loginDialog.show();
	}

	private boolean isListEmpty(List<?> list) {
		return list == null || list.size() == 0;
	}

	/**
	 * Linear search comparing programId with TextUtils.equals. Returns the first match, or -1 for
	 * a null list or no match.
	 */
	private <T extends Program> int indexOfProgram(List<T> list,
			String programId) {
		if (list != null) {
			for (int i = 0; i < list.size(); ++i) {
				if (TextUtils.equals(list.get(i).programId, programId)) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	/**
	 * A failed load leaves null, which isListEmpty treats as empty; pageIndex and the error are
	 * ignored.
	 */
	private DataCallback<List<Program>, Integer> programCallback = new SimpleDataCallback<List<Program>, Integer>() {
		@Override
		public void onResult(boolean success,
				List<Program> data, Integer pageIndex,
				BaseException e) {
			++loadCount;
			if (success) {
				programList = data;
			} else {
				programList = null;
			}
			onDataLoaded();
		}
	};

	private DataCallback<List<CartoonStar>, Integer> starCallback = new SimpleDataCallback<List<CartoonStar>, Integer>() {
		@Override
		public void onResult(boolean success, List<CartoonStar> data,
				Integer pageIndex, BaseException e) {
			++loadCount;
			if (success) {
				starList = data;
			} else {
				starList = null;
			}
			onDataLoaded();
		}
	};

	/**
	 * Only a successful load derives unblockedHistory; a failure clears both history lists.
	 */
	private DataCallback<List<ProgramHistory>, Integer> historyCallback = new SimpleDataCallback<List<ProgramHistory>, Integer>() {
		@Override
		public void onResult(boolean success,
				List<ProgramHistory> data, Integer pageIndex,
				BaseException e) {
			++loadCount;
			if (success) {
				historyList = data;
				unblockedHistory = filterBlacklisted(historyList);
			} else {
				historyList = null;
				unblockedHistory = null;
			}
			onDataLoaded();
		}
	};

	/**
	 * Keeps order and drops blacklisted entries, e.g. [A(blacklisted), B, C] gives [B, C]. The
	 * argument must be non-null; callers pass only a loaded list.
	 */
	private List<Program> filterBlacklisted(List<ProgramHistory> list) {
		List<Program> unblockedHistory = new ArrayList<Program>();
		for (ProgramHistory h : list) {
			if (!h.isBlackList()) {
				unblockedHistory.add(h);
			}
		}
		return unblockedHistory;
	}

	@Override
	public void onOperationDone(boolean fromHistoryList, String programId) {
		// Moving an item from history to the blacklist puts it at the front of programList (a new
		// one after a failed load) and drops it from unblockedHistory.
		if (fromHistoryList) {
			int index = indexOfProgram(unblockedHistory, programId);
			if (index != -1) {
				Program p = unblockedHistory.get(index);
				if (programList == null) {
					programList = new ArrayList<Program>();
				}
				programList.add(0, p);
				unblockedHistory.remove(index);
			}
		} else {
			// Unblocking: the program leaves programList, and if it is in historyList,
			// unblockedHistory is rebuilt from each entry's isBlackList(). It reappears in history
			// only if that entry now reports false.
			int index = indexOfProgram(programList, programId);
			if (index != -1) {
				// 1. remove from programList
				programList.remove(index);
			}
			index = indexOfProgram(historyList, programId);
			if (index != -1) {
				// 2. update unblockedHistory
				unblockedHistory = filterBlacklisted(historyList);
			}
		}
		refreshLists();
	}

	/**
	 * Left margin is fixed; the top margin of the history title depends on whether the blacklist
	 * above it is empty.
	 */
	private void setHistoryMargin(boolean empty) {
		int margin = ResourceUtils.getDimensionPixelSize(R.dimen.child_blacklist_margin_left);
		int top = empty ? ResourceUtils.getDimensionPixelSize(R.dimen.child_blacklist_history_margin_empty) : ResourceUtils.getDimensionPixelSize(R.dimen.child_blacklist_history_margin_nonempty);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) historyTitle.getLayoutParams();
		if (lp != null) {
			lp.setMargins(margin, top, 0, 0);
		}
	}

	@Override
	public Map<String, String> getPageProperties() {
		// Adds the blacklist and visible history counts, each 0 when its list is null.
		Map<String, String> properties = super.getPageProperties();
		properties.put("blacklist", Integer.toString(programList == null ? 0
				: programList.size()));
		properties.put("history_count", Integer
				.toString(unblockedHistory != null ? unblockedHistory.size()
						: 0));
		return properties;
	}

	protected boolean isOverlayEnabled() {
		return false;
	}

	protected int getBackgroundResId() {
		return R.drawable.kids_activity_bg;
	}

	/**
	 * Serves both program lists. historyMode is true for the history list, which inflates into
	 * historyView and never shows edit controls.
	 */
	private class ProgramAdapter<T extends Program> extends BaseCardAdapter<T> {
		private boolean historyMode = false;

		public ProgramAdapter(Context context) {
			super(context);
		}

		public ProgramAdapter(Context context, boolean historyMode) {
			this(context);
			this.historyMode = historyMode;
		}

		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			BlackListItemLayout layout;
			// Reuses a recycled card when the list supplies one; otherwise it inflates a new card
			// without attaching it.
			if (convertView == null) {
				layout = (BlackListItemLayout) ChildBlackListActivity.this.getLayoutInflater().inflate(
						R.layout.blacklist_card,
						historyMode ? historyView : blacklistView,
						false);
			} else {
				layout = (BlackListItemLayout) convertView;
			}
			// Edit controls are shown only on blacklist cards, never on history cards.
			layout.setEditMode(editMode && !historyMode);
			layout.bindData(historyMode, getItem(position),
					position);
			layout.setNotifyOperationListener(ChildBlackListActivity.this);
			return layout;
		}
	}

	/**
	 * Binds star cards, which follow the shared editMode directly.
	 */
	private class StarAdapter extends BaseCardAdapter<CartoonStar> {
		public StarAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			BlackListStarItemLayout layout;
			if (convertView == null) {
				layout = (BlackListStarItemLayout) ChildBlackListActivity.this.getLayoutInflater()
						.inflate(R.layout.blacklist_star_card, starView, false);
			} else {
				layout = (BlackListStarItemLayout) convertView;
			}
			layout.setEditMode(editMode);
			layout.bindData(getItem(position), position);
			layout.setNotifyOperationListener(ChildBlackListActivity.this);
			return layout;
		}
	}

	/**
	 * 用户操作列表 屏蔽/取消屏蔽 回调
	 */
	@Override
	public void onStarOperationDone(String starId) {
		// Removes the star locally, then reloads all three sources. The immediate refreshLists
		// shows the removal at once, and the reload, having reset loadCount, refreshes again when
		// its third callback arrives; until then isLoading keeps tab switches from updating
		// visibility.
		if (!isListEmpty(starList)) {
			int index = -1;
			for (int i = 0; i < starList.size(); ++i) {
				if (TextUtils.equals(starId, starList.get(i).starId)) {
					index = i;
					break;
				}
			}
			if (index != -1) {
				starList.remove(index);
			}
		}
		loadData();
		refreshLists();
	};
	
	@Override
	public void onBackPressed() {
		// While editing, back only leaves edit mode; a second back leaves the page.
		if (editMode) {
			exitEditMode();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			// The menu key is always consumed. Since && binds tighter than ||, a focused blacklist
			// reacts on both key down and up, and a focused star list only on key up;
			// enterEditMode does nothing once already editing.
			if (blacklistView.hasFocus() || starView.hasFocus() && event.getAction() == KeyEvent.ACTION_UP) {
				enterEditMode();
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_child_blacklist);
		initPageViews();
		// A logged-out user gets no loads, so loadCount stays 0 and the lists are never bound
		// before the dialog closes the page.
		if (!UserInfo.getInstance().isLogin()) {
			showLoginDialog();
		} else {
			loadData();
		}

		rootView = (KFocusRootView) findViewById(R.id.focus_root);
		programScroller = (RecentlyUsedScrollerLayout) findViewById(R.id.scroller_layout);
		starScroller = (RecentlyUsedScrollerLayout) findViewById(R.id.scroller_layout_star);
		blacklistView = (HListView) findViewById(R.id.blacklist_view);
		historyView = (HListView) findViewById(R.id.historylist_view);
		starView = (HListView) findViewById(R.id.blacklist_star_view);
		historyTitle = findViewById(R.id.historylist_title);

		int spacing = ResourceUtils.getDimensionPixelSize(R.dimen.child_blacklist_item_spacing);
		blacklistView.setSpacing(spacing);
		historyView.setSpacing(spacing);
		starView.setSpacing(spacing);

		blacklistView.setDeepMode(true);
		historyView.setDeepMode(true);
		starView.setDeepMode(true);
		// Only the lists that support edit mode get the focus listener that leaves it.
		blacklistView.setOnFocusChangeListener(listFocusListener);
		starView.setOnFocusChangeListener(listFocusListener);

		programAdapter = new ProgramAdapter<Program>(this);
		historyAdapter = new ProgramAdapter<Program>(this, true);
		starAdapter = new StarAdapter(this);
		blacklistView.setAdapter(programAdapter);
		historyView.setAdapter(historyAdapter);
		starView.setAdapter(starAdapter);
		blacklistView.setOnScrollListener(scrollListener);
		historyView.setOnScrollListener(scrollListener);

		programTab = (FocusTextView) findViewById(R.id.blacklist_tab_program);
		starTab = (FocusTextView) findViewById(R.id.blacklist_tab_cartoon_star);
		programTab.setOnFocusChangeListener(tabFocusListener);
		starTab.setOnFocusChangeListener(tabFocusListener);
		
		// Starts on the program tab. While loads are pending, only the tab styling is applied
		// here.
		setCurrentTab(1);
	}

	/**
	 * Focusing a tab switches to it: the program tab's id gives 1, any other FocusTextView gives
	 * 2. Re-focusing the current tab is ignored.
	 */
	private View.OnFocusChangeListener tabFocusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (v instanceof FocusTextView) {
				if (hasFocus) {
					int tab;
					if (v.getId() == R.id.blacklist_tab_program) {
						tab = 1;
					} else {
						tab = 2;
					}
					if (currentTab != tab) {
						setCurrentTab(tab);
					}
				}
			}
		}
	};
	
	public String getPageName() {
		return "blacklist";
	}
}

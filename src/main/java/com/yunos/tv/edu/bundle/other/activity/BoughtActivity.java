/*
 * Shows the signed-in user's bought packages, or a login card when nobody is signed in. onCreate
 * wires the views, the presenter and the adapter. Each onResume checks the login state and, when
 * signed in, starts a BoughtRequestTask through requestData. The task's callbacks come back to
 * onLoadComplete, onException or onCancelled, which update the panels, the list and focus. The
 * requesting flag is shared between the activity and the task, and keeps only one request running
 * at a time.
 */
package com.yunos.tv.edu.bundle.other.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.yunos.tv.edu.base.info.UserInfo;
import com.yunos.tv.edu.ui.app.widget.AdapterView;
import com.yunos.tv.edu.ui.app.widget.HListView;
import com.yunos.tv.edu.ui.app.widget.FocusRootView;
import com.yunos.tv.edu.ui.app.widget.LinearLayout;
import com.yunos.tv.edu.ui.app.widget.focus.DrawableSelector;
import com.yunos.tv.edu.ui.app.widget.focus.listener.OnItemSelectedListener;
import com.yunos.tv.edu.base.info.NetworkMonitor;
import com.yunos.tv.edu.activity.BaseActivity;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.adapter.BoughtPackageAdapter;
import com.yunos.tv.edu.bundle.other.presenter.BoughtPresenter;
import com.yunos.tv.edu.bundle.other.api.BoughtApi;
import com.yunos.tv.edu.bundle.other.entity.BoughtAtom;
import com.yunos.tv.edu.bundle.other.entity.BoughtPackage;
import com.yunos.tv.edu.bundle.other.response.BoughtResponse;
import com.yunos.tv.edu.monitor.PageMonitor;
import com.yunos.tv.edu.base.utils.ResourceUtils;
import com.yunos.tv.edu.base.utils.AppMonitorUtil;
import com.yunos.tv.edu.base.utils.RequestTask;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Delegates focus and click reactions to BoughtPresenter, and keeps the login/logout panel
 * switching and the data loading here.
 */
public class BoughtActivity extends BaseActivity{
	protected  static final String TAG = "BoughtActivity";
	protected View loginedPanel;
	protected View unloginPanel;

	protected LinearLayout loginCard;
	protected HListView pkgListView ;
	
	protected BoughtPackageAdapter pkgAdapter;

	protected BoughtRequestTask requestTask;

	/**
	 * Set to false when the page is shown logged out; nothing shown here sets it to true.
	 */
	protected boolean dataLoaded = false;
	/**
	 * True from requestData until the task reports a result, an exception or a cancellation; while
	 * it is true, further requestData calls return without starting a task.
	 */
	protected boolean requesting = false;
	/**
	 * Runs monitorRunnable one second after each onResume; onPause removes any run still pending.
	 */
	protected UiHandler uiHandler = new UiHandler(this);
	BoughtPresenter boughtPresenter ;
	protected TextView phoneNumberView ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bought);
		// mPositionManager is the focus root; the other views are found through it, so they must
		// live under R.id.root in activity_bought.
		mPositionManager = (FocusRootView) this.findViewById(R.id.root);
        pkgListView = (HListView) mPositionManager.findViewById(R.id.pay_package_list_view);

        loginedPanel = mPositionManager.findViewById(R.id.logined_pannel);
        unloginPanel = mPositionManager.findViewById(R.id.unlogin_pannel);
        loginCard = (LinearLayout) mPositionManager.findViewById(R.id.login_card);
        mNoDataView = mPositionManager.findViewById(R.id.grid_nodata_lay);
        phoneNumberView = (TextView) mPositionManager.findViewById(R.id.phone_number) ;
        mPositionManager.setSelector(new DrawableSelector(ResourceUtils.getDrawable(com.yunos.tv.edu.bundle.other.R.drawable.global_focus_gao)));
        // pkgAdapter is still null at this point, so the presenter gets the real adapter through
        // setAdapter once it has been built on the next lines.
        boughtPresenter = new BoughtPresenter(this, this, pkgAdapter, getPackageName(), getPageName(), from);
        pkgAdapter = new BoughtPackageAdapter(this, boughtPresenter, getStyleLayoutInflater());
        boughtPresenter.setAdapter(pkgAdapter);
        pkgListView.setSpacing(this.getResources()
                .getDimensionPixelOffset(
                        R.dimen.bought_paypkg_list_line_space));
        pkgListView.setDeepMode(true);
        pkgListView.setAdapter(pkgAdapter);
        pkgListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                // When the list lays out again while it holds focus, the focus root recomputes its
                // focused position so the selector follows the new item bounds.
                if(mPositionManager.getFocused() != null && mPositionManager.getFocused().getId() == pkgListView.getId()) {
                    mPositionManager.resetFocus();
                }

            }
        });
        pkgListView.setOnItemSelectedListener(payPkgItemSelectedListener);
        pkgListView.setOnFocusChangeListener(focusChangeListener);
		loginCard.setOnClickListener(loginClickListener);
		//请求焦点
		mPositionManager.requestFocus();

	}
    /**
     * Starts the login flow under this page's name; after login, onResume runs again and loads the
     * data.
     */
    View.OnClickListener loginClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			UserInfo.getInstance().login(BoughtActivity.this,getPageName());
		}
	};
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Touch-mode focus changes are dropped, so only key navigation drives the presenter's
            // focus effects.
            if (v != null && v.isInTouchMode()) {
                Log.d(TAG, "onFocusChange isInTouchMode, ignore");
                return;
            }

            if (v != null && v instanceof HListView) {
                if (!v.isInTouchMode()) {
                    HListView view = (HListView) v;

                    View target = view.getSelectedView();

                    boughtPresenter.onPkgFocusChanged(target, hasFocus, view.getSelectedItemPosition());

                    // When the list has a selection and the presenter does not want to keep it
                    // (for example focus leaving item 2), the inner focus of that card is reset
                    // before the content highlight is updated.
                    if (view.getSelectedItemPosition() >= 0
                            && !boughtPresenter.shouldKeepSelection(view.getSelectedItemPosition())) {
                        resetSelectedPkg();
                    }

                    if (target != null) {
                        final View targetContent = target.findViewById(com.yunos.tv.edu.bundle.other.R.id.pay_pkg_card_content);
                        boughtPresenter.onItemFocusChanged(targetContent, hasFocus);
                    }
                }
            }

            Log.d(TAG, "OnFocusChangeListener " + "onPayPkgFocusChangelistener v: " + v +
                    " hasFocus:" + hasFocus);
        }
    };

    /**
     * Clears the inner focus state of the selected card so that the next time it is entered, focus
     * lands on its card content view. Does nothing when no item is selected.
     */
    public void resetSelectedPkg(){
        LinearLayout selectLayout = (LinearLayout) pkgListView.getSelectedView();
        if(selectLayout != null){
                selectLayout.clearFocusedIndex();
                selectLayout.setFirstSelectedView(selectLayout.findViewById(R.id.pay_pkg_card_content));
            selectLayout.forceInitNode();
                selectLayout.reset();
        }
    }

    OnItemSelectedListener payPkgItemSelectedListener = new OnItemSelectedListener() {


        @Override
        public void onItemSelected(View v, int position, boolean hasFocus, View view1) {
            // The selected view may be either the card content or the card root; in both cases the
            // content view is the one passed on for the focus effect.
            if(v != null && v.getId() == R.id.pay_pkg_card_content){
                boughtPresenter.onItemFocusChanged(v , hasFocus);
            }else if(v != null && v.getId() == R.id.pay_pkg_root_layout){
                View targetContent = v.findViewById(com.yunos.tv.edu.bundle.other.R.id.pay_pkg_card_content);
                boughtPresenter.onItemFocusChanged(targetContent , hasFocus);
            }
            boughtPresenter.onPkgFocusChanged(v, hasFocus, position);
            Log.d(TAG, "onItemSelected " + "PayPkgItemSelectedListener v: " + v + " isSelected:" + hasFocus);
        }
    };

    /**
     * Forwards the selected view and its focus state straight to the presenter, with no lookup of
     * an inner content view.
     */
    OnItemSelectedListener programItemSelectedListener = new OnItemSelectedListener() {

        @Override
        public void onItemSelected(View v, int position, boolean hasFocus, View view1) {
            Log.d(TAG, "ItemSelectedListener " + "pragramItemSelectedListener v: " + v +
                    " isSelected:" + hasFocus);
            boughtPresenter.onItemFocusChanged(v, hasFocus);
        }
    };

    /**
     * Like payPkgItemSelectedListener, but for the standard adapter-view callback, which carries
     * no focus flag, so it always reports the item as focused.
     */
    AdapterView.OnItemSelectedListener payPkgAdapterSelectedListener
            = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            boughtPresenter.onPkgFocusChanged(view, true, position);
            if(view.getId() == R.id.pay_pkg_card_content){
                boughtPresenter.onItemFocusChanged(view , true);
            }else if(view.getId() == R.id.pay_pkg_root_layout){
                View targetContent = view.findViewById(com.yunos.tv.edu.bundle.other.R.id.pay_pkg_card_content);
                boughtPresenter.onItemFocusChanged(targetContent , true);
            }
            Log.d(TAG, "ItemSelectedListener " + "onPayPkgItemSelectedListener view: " + view +
                    " position:" + position);

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    AdapterView.OnItemSelectedListener programAdapterSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            Log.d(TAG, "ItemSelectedListener " + "onPagramItemSelectedListener view: " + view +
                    " position:" + position);

            boughtPresenter.onItemFocusChanged(view, true);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    
    /**
     * Clicks are ignored while the network is unavailable; otherwise the presenter handles the
     * package at that position.
     */
    AdapterView.OnItemClickListener pkgItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if(NetworkMonitor.isNetworkAvailable(BoughtActivity.this)){
                boughtPresenter.onPkgClick(view, position);
            }
        }
    };

    @Override
	public String getPageName() {
		return "order_list";
	}
	@Override
	public Map<String, String> getPageProperties() {
		Map<String, String> pro = super.getPageProperties();
		// Adds the number of packages currently held by the adapter, which is 0 before the first
		// load completes.
		pro.put("pkg_cnt", String.valueOf(pkgAdapter.getCount()));
		return pro;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Removing the window background means only the layout's own background is drawn.
		getWindow().setBackgroundDrawable(null);
        AppMonitorUtil.onLoadStart(getPageName());
		mPositionManager.showSelector();
		// The login state is read again on every resume, so logging in or out elsewhere is picked
		// up when the user returns to this page.
		if(UserInfo.getInstance().isLogin()){
			showLoginPanel();
			requestData();
		} else {
			showUnloginPanel();
			dataLoaded = false;
		}
		uiHandler.postDelayed(monitorRunnable, 1000L);
	}
	
	public void showUnloginPanel(){
		mNoDataView.setVisibility(View.GONE);
		loginedPanel.setVisibility(View.GONE);
		unloginPanel.setVisibility(View.VISIBLE);
		// Sends focus to the login card so that the only action on this panel can be reached by
		// key input.
		mPositionManager.moveFocusTo(loginCard, View.FOCUS_DOWN);
        AppMonitorUtil.onLoadEnd(getPageName());
	}
	
	public void showLoginPanel(){
    	mNoDataView.setVisibility(View.GONE);
    	unloginPanel.setVisibility(View.GONE);
    	loginedPanel.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The message depends on the network: with a connection it shows the "nothing bought" text,
	 * and without one it shows the network configuration hint.
	 */
	public void showNoData(){
		TextView tv = (TextView) mNoDataView.findViewById(R.id.nodata_text1);
		if(tv != null)
			tv.setText(getResources().getString(NetworkMonitor.isNetworkAvailable(this) ? R.string.child_nodata_bought_ex : R.string.network_config_message));
		// Clears the focus state and hides the selector, because no focusable content stays
		// visible.
		mPositionManager.clearFocusState();
		mPositionManager.hideSelector();
    	mNoDataView.setVisibility(View.VISIBLE);
    	loginedPanel.setVisibility(View.GONE);
    	unloginPanel.setVisibility(View.GONE);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		uiHandler.removeCallbacks(monitorRunnable);
		PageMonitor.getInstance().stop();
	}
	
	/** 数据请求回调方法 */
	protected void onLoadComplete(boolean success, BoughtResponse response){
		// Resets the guard before anything else, so a new request can start even if the handling
		// below fails part way.
		requesting = false;
		hideLoading();
		setCanDispatchKeyEvent(true);
		Log.d(TAG,"onLoadComplete mIsReuqesIng:" + requesting);
		// The phone number is written whenever the response carries one, whether or not any
		// packages or programs are present.
		if (response != null && null != response.getData() && null != response.getData().getResult() && null != response.getData().getResult().getPhoneNum()) {
			phoneNumberView.setText(response.getData().getResult().getPhoneNum()) ;
		}
		if (response != null) {
			// The logged-in view stays only when the request succeeded and at least one package or
			// program came back; otherwise the no-data panel is shown.
			if(response.isBoughtRequestSuccess() && ((response.getData().getResult().getPkgList() != null
					&& response.getData().getResult().getPkgList().size() > 0) ||  (response.getData().getResult().getProgramList()!=null
					&& response.getData().getResult().getProgramList().size() > 0))) {
				if(response.getData().getResult().getPkgList() != null && response.getData().getResult().getPkgList().size()>0) {
					// 套餐列表赋值
					List<BoughtPackage> packages = response.getData().getResult().getPkgList();

					// Each package is tagged as a package atom before it reaches the adapter, so
					// the adapter can tell packages apart from other bought items.
					for(BoughtPackage e:packages){
						e.setAtomType(BoughtAtom.TYPE_PKG);
					}
					pkgListView.setVisibility(View.VISIBLE);
					// When the new list equals the one the adapter already holds, the refresh is
					// skipped, so a resume with unchanged data does not rebuild the cards.
					if (packages != null && packages.equals(pkgAdapter.getDataList())) {
						Log.d(TAG, "equals");
					} else {
						pkgAdapter.setDataList(packages);
						pkgAdapter.notifyDataSetChanged();
					}
				
				}else {
					// Only packages are shown by this list; with programs but no packages it is
					// hidden until a later load brings packages.
					pkgListView.setVisibility(View.GONE);
					
					
				}
				// With an empty adapter, the list becomes the first selected view of the focus
				// root, so focus has a target once items arrive.
				if(pkgAdapter==null||pkgAdapter.getCount()<=0){
					mPositionManager.setFirstSelectedView(pkgListView);
				}
				// Moves focus onto the list, then relays out and redraws the root and resets focus
				// so the selector matches the new content.
				mPositionManager.moveFocusTo(pkgListView, View.FOCUS_DOWN);
				mPositionManager.requestLayout();
				mPositionManager.invalidate();
				mPositionManager.resetFocus();
			}else{
				showNoData();
			}
		}else{
			showNoData();
		}
		// Checked after the panels are updated, so on an invalid token the user sees a toast and
		// the login flow starts on top of whatever panel is showing.
		if(response != null && response.isTokenInvalid()){
			//token失效，需要重新登录
			showToast(R.string.account_invalid);
			UserInfo.getInstance().login(BoughtActivity.this, getPageName());
		}
	}

	protected void requestData(){
		// Prevents a second task from starting while one is running, for example when onResume
		// fires again before the first load has finished.
		if(requesting){
			Log.e(TAG, "requestData mIsReuqesIng:" + requesting);
			return;
		}
		requesting = true;
		// The task holds the activity through a weak reference so its callbacks skip the UI work
		// when the activity has already been collected.
		requestTask = new BoughtRequestTask(BoughtActivity.this, new WeakReference<BoughtActivity>(BoughtActivity.this));
		executeTask(requestTask);
	}
	/**
	 * 数据获取及成功、失败处理
	 */
	class BoughtRequestTask extends RequestTask<BoughtResponse>{
		/**
		 * Every callback reads this reference and does nothing to the UI when it returns null.
		 */
		private final WeakReference<BoughtActivity>  activityRef;
		public BoughtRequestTask(Context context, WeakReference<BoughtActivity>  activityRef) {
			super(context);
			this.activityRef =  activityRef;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows the loading indicator and blocks key dispatch until one of the completion
			// callbacks turns it back on.
			BoughtActivity activity = activityRef.get();
			if(activity != null){
				activity.showLoading();
				activity.setCanDispatchKeyEvent(false);
			}
		}
		
		/**
		 * Runs the BoughtApi fetch; whatever it throws is reported through onException instead of
		 * onPostResult.
		 */
		public BoughtResponse doRequest() throws Exception {
			return requestBought();
		}

		public void handleResult(boolean success, BoughtResponse response) {
			// handleResult calls super.onPostResult directly because onPostResult is overridden to forward
			// here; calling this.onPostResult instead would recurse.
			super.onPostResult(success, response);
			BoughtActivity activity = activityRef.get();
			if(activity != null){
				activity.onLoadComplete(success, response);
			}
            // The success, failure and end monitor events are recorded even when the activity
            // reference has already been cleared.
            if(success) {
                AppMonitorUtil.onLoadSuccess(BoughtActivity.this.getPageName());
            }else{
                AppMonitorUtil.onLoadFail(BoughtActivity.this.getPageName(), null);
            }
            AppMonitorUtil.onLoadEnd(BoughtActivity.this.getPageName());
		}
		
		@Override
		public void onPostResult(boolean success, BoughtResponse result)
				{
			handleResult(success,result);
		}
		
		public BoughtResponse requestBought() throws Exception{
			return new BoughtApi().fetch();
		}
		
		/**
		 * Restores the same state as onLoadComplete would (loading hidden, keys enabled, guard
		 * cleared) and shows the no-data panel, but records no load-end monitor event.
		 */
		public void onException(Exception e) {
			BoughtActivity activity = activityRef.get();
			if(activity != null){
				activity.hideLoading();
				activity.setCanDispatchKeyEvent(true);
				activity.requesting = false;
				activity.showNoData();
			}
		}
		
		/**
		 * A cancelled load releases the guard and the key block but leaves the current panel as it
		 * is, with no no-data message.
		 */
		@Override
		public void onCancelled(boolean cancel) {
			super.onCancelled(cancel);
			BoughtActivity activity = activityRef.get();
			if(activity != null){
				activity.hideLoading();
				activity.setCanDispatchKeyEvent(true);
				activity.requesting = false;
				
			}
		}
	}

	/**
	 * Starts page monitoring for this activity; it is posted with a one-second delay from
	 * onResume, and onPause stops the monitor.
	 */
	Runnable monitorRunnable = new Runnable(){
		@Override
		public void run() {
			PageMonitor.getInstance().start(BoughtActivity.this);
		}	
	};

}

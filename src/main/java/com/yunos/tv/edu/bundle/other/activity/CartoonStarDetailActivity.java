/*
 * Shows a cartoon character's detail page: profile text, a background image and a horizontal list
 * of related programs loaded for a star id taken from the launch URI. A request starts on resume
 * or when the network returns, unless one is already running, and runs through
 * CartoonStarDetailLoadTask. That task syncs the recent-play records, fetches the detail, flattens
 * the related groups into mDataList and calls setData. If the recent-play store holds one of the
 * listed programs, that program is dropped from the list and shown instead as a header view at
 * position 0. Click handling then indexes mResultDataList by the adapter position.
 */
package com.yunos.tv.edu.bundle.other.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import android.text.TextUtils;

import com.yunos.tv.edu.activity.BaseActivity;
import com.yunos.tv.edu.base.info.NetworkMonitor;
import com.yunos.tv.edu.base.utils.AppMonitorUtil;
import com.yunos.tv.edu.base.utils.RequestTask;
import com.yunos.tv.edu.bi.service.nav.TBSInfo;
import com.yunos.tv.edu.business.entity.mtop.RecommendExtraProgram;
import com.yunos.tv.edu.business.entity.mtop.RecommendItem;
import com.yunos.tv.edu.business.image.KImageView;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.adapter.CartoonStarDetailAdapter;
import com.yunos.tv.edu.bundle.other.entity.CartoonStarDetailResult;
import com.yunos.tv.edu.bundle.other.entity.CartoonStarRelateGroup;
import com.yunos.tv.edu.bundle.other.request.CartoonStarDetailRequest;
import com.yunos.tv.edu.bundle.other.response.CartoonStarDetailResponse;
import com.yunos.tv.edu.imageloader.ImageLoaderManager;
import com.yunos.tv.edu.manager.ActivityRouter;
import com.yunos.tv.edu.manager.RecentDataProvider;
import com.yunos.tv.edu.recently.entity.DbItemProgram;
import com.yunos.tv.edu.ut.UtHelper;
import com.yunos.tv.edu.ui.app.widget.FocusRootView;
import com.yunos.tv.edu.ui.app.widget.HListView;
import com.yunos.tv.edu.ui.app.widget.MarqueeTextView;
import com.yunos.tv.edu.ui.app.widget.RelativeLayout;
import com.yunos.tv.edu.ui.app.widget.focus.DrawableSelector;
import com.yunos.tv.edu.ui.app.widget.focus.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartoonStarDetailActivity extends BaseActivity {

    protected CartoonStarDetailAdapter mAdapter;
    /**
     * Flattened related programs from the last successful response; the first item of each group
     * carries the group's catalog name and id.
     */
    protected List<RecommendItem> mDataList;
    /**
     * The list the adapter actually shows, either mDataList or a copy without the last-played
     * program; handleOnClick reads items from it by position.
     */
    protected List<RecommendItem> mResultDataList;
    protected HListView mViewGroup;
    /**
     * Set while a request is in flight so requestData does not start a second one; cleared in
     * handleResult and onCancelled.
     */
    protected boolean mIsRequestData;
    protected RequestTask mTask;
    protected View mNodataView;
    protected RelativeLayout mBackground;
    protected CartoonStarDetailResult mResult;
    protected TextView mTvTitle;
    protected TextView mTvGender;
    protected TextView mTvBirthday;
    protected TextView mTvDesc;
    /**
     * Default star id used when the launch intent carries no data URI.
     */
    protected int mStarId = 1;
    /**
     * Appended to the background URL in setData, so a picture URL "bg.jpg" is requested as
     * "bg.jpg@960w".
     */
    protected static final String BACKGROUND_IMAGE_HIGH_QUALITY = "@960w";
    /**
     * Forwards list selection to handleItemSelected with the arguments reordered; the listener is
     * attached to the list in initView.
     */
    protected OnItemSelectedListener mItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(View view, int position, boolean selected, View parent) {
            handleItemSelected(view, selected, position);
        }
    };

    /** 最近播放节目的 header view 及其数据库记录 **/
    private View mLastplayHeaderView;
    private DbItemProgram mLastplayProgramDbItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "@onCreate");
        // Views must exist before loading is shown, and mStarId must be read before onResume
        // builds the request task.
        initView();
        handleIntent();
        showLoading();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "@onNewIntent");
        // The content view and the adapter are rebuilt for the new intent; loading itself is
        // started from onResume, not here.
        initView();
        handleIntent(intent);
        showLoading();
    }

    /**
     * Integer.parseInt throws NumberFormatException if the URI has no numeric starId parameter, so
     * such a URI fails here rather than falling back to the default id.
     */
    protected void handleIntent() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            mStarId = Integer.parseInt(uri.getQueryParameter("starId"));
        }
    }

    protected void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            mStarId = Integer.parseInt(uri.getQueryParameter("starId"));
        }
    }

    protected void initView() {
        setContentView(R.layout.activity_cartoon_star_detail);
        mPositionManager = (FocusRootView) findViewById(R.id.rl_cartoon_star_detail_root);
        mPositionManager.setSelector(new DrawableSelector(getAppResources().getDrawable(
            R.drawable.global_focus_gao)));
        mNodataView = mPositionManager.findViewById(R.id.nodata_lay);
        mBackground = (RelativeLayout) mPositionManager.findViewById(R.id.rl_cartoon_star_detail_bg);
        mTvTitle = (TextView) mPositionManager.findViewById(R.id.tv_cartoon_star_detail_item_title);
        mTvGender = (TextView) mPositionManager
            .findViewById(R.id.tv_cartoon_star_detail_item_gender);
        mTvBirthday = (TextView) mPositionManager
            .findViewById(R.id.tv_cartoon_star_detail_item_birthday);
        mTvDesc = (TextView) mPositionManager.findViewById(R.id.tv_cartoon_star_detail_item_desc);
        mViewGroup = (HListView) mPositionManager.findViewById(R.id.gallery);
        // Whether a list click reaches handleOnClick depends on the adapter's relate-item listener
        // set below, not on the list itself.
        mViewGroup.setDeepMode(true);
        mViewGroup.setSpacing(getResources().getDimensionPixelSize(R.dimen.cartoon_star_detail_item_spacing));
        mViewGroup.setOnItemSelectedListener(mItemSelectedListener);
        mAdapter = new CartoonStarDetailAdapter(this, getStyleLayoutInflater());
        mAdapter.setOnRelateItemClickListener(new CartoonStarDetailAdapter.OnRelateItemClickListener() {
            @Override
            public void onClick(int position) {
                handleOnClick(position);
            }
        });
    }

    /**
     * 从最近播放的 header item 打开节目详情
     */
    protected void startActivityFromLastplayProgram(){
        // Both fields are set together in updateRelatedItemsListView, so this returns early until
        // a last-played record has been found.
        if(mLastplayHeaderView == null||mLastplayProgramDbItem == null){
            return;
        }

        TBSInfo tbsInfo = getTbsInfo();
        // Opens the program detail page by building a URI from the router's program action and the
        // record's id, for example "?id=123" for id "123".
        String url = ActivityRouter.ACTION_PROGRAM_DETAIL_URI + "?id=" + mLastplayProgramDbItem.id;
        ActivityRouter.startActivityForUri(mContext, url, tbsInfo);
    }


    /**
     * 获取Item的标题
     *
     * @param dbItemProgram 数据库Item
     * @return 标题
     */
    private String getLastplayProgramTitle(DbItemProgram dbItemProgram) {
        String title = dbItemProgram.name;
        int type = dbItemProgram.showType;

        // The episode suffix is added only when the last sequence is above 1 and showType is 3 or
        // 4; for name "Foo", lastSequence 5, showType 3 and lastplayFileName "5" the title becomes
        // "Foo 第5集", while lastSequence 1 keeps plain "Foo".
        if (dbItemProgram.lastSequence > 1) { //只有集数大于1的时候才显示集数
            if (type == 3) { //显示"第*集"
                title = String.format("%s 第%s集", dbItemProgram.name, dbItemProgram.lastplayFileName);
            } else if (type == 4) { //显示"第*期"
                title = String.format("%s 第%s期", dbItemProgram.name, dbItemProgram.lastplayFileName);
            }
        }
        return title;
    }

    /**
     * 获取header view
     *
     * @param program 数据库中的最近播放记录
     * @return header view
     */
    protected View getLastplayProgramView(DbItemProgram program) {
        String posterUrl = program.picHorizontal;
        // The title is a string resource, a full-width colon, then the program title built by
        // getLastplayProgramTitle.
        String title = getString(R.string.cartoon_star_detail_lastplay) + "：" + getLastplayProgramTitle(program);
        View view = getLayoutInflater().inflate(R.layout.cartoon_star_detail_lastplay_header, null);
        MarqueeTextView tvTitle = (MarqueeTextView) view.findViewById(R.id.cartoon_star_detail_lastplay_title);
        KImageView ivIcon = (KImageView) view.findViewById(R.id.cartoon_star_detail_lastplay_poster);
        tvTitle.setEnablePadding(true);
        tvTitle.setText(title);

        // An empty poster URL leaves the image view with whatever the layout shows by default.
        if (!TextUtils.isEmpty(posterUrl)) {
            ivIcon.setImageUrl(posterUrl);
        }

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d(TAG, "#getLastplayProgramView, keyCode=" + keyCode);
                // Only the key-up of Enter or D-pad center opens the program, so one press
                // launches once; returning false lets the event continue to the list's own key
                // handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                        startActivityFromLastplayProgram();
                    }
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Reads the name from mResult, so this must run only after mResult is set, as setData does.
     */
    protected void updateTitleView(String title) {
        mTvTitle.setText(mResult.getName());
    }

    protected void updateGenderView(String gender) {
        if (!TextUtils.isEmpty(gender)) {
            mTvGender.setVisibility(View.VISIBLE);
            // The label from resources is joined directly to the value; an empty or null gender
            // hides the row instead.
            String genderText = getResources().getString(R.string.cartoon_star_gender) + gender;
            mTvGender.setText(genderText);
        } else {
            mTvGender.setVisibility(View.GONE);
        }
    }

    protected void updateBirthdayView(String birthday) {
        if (!TextUtils.isEmpty(birthday)) {
            mTvBirthday.setVisibility(View.VISIBLE);
            String birthdayText = getResources().getString(R.string.cartoon_star_birthday)
                + birthday;
            mTvBirthday.setText(birthdayText);
        } else {
            mTvBirthday.setVisibility(View.GONE);
        }
    }

    protected void updateDescriptionView(String description) {
        if (!TextUtils.isEmpty(description)) {
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(description);
        } else {
            mTvDesc.setVisibility(View.GONE);
        }
    }

    /**
     * The image loader fills the layout's background; bgUrl already has the quality suffix from
     * setData.
     */
    protected void updateBackgroundView(String bgUrl) {
        ImageLoaderManager.instance().displayBackground(mBackground, bgUrl);
    }

    /**
     * 更新RelatedItems
     *
     * 如果数据库中有相关列表里节目的最近播放记录，将该条从列表中去掉，并在列表最前面插入最近播放的 header item
     */
    protected void updateRelatedItemsListView() {
        ArrayList<RecommendItem> relateList = null;
        // Queried again on every refresh, so a program played since the last load can become the
        // header.
        mLastplayProgramDbItem = getLastplayProgramData();
        if(mLastplayProgramDbItem != null){
            // The adapter is detached while the header is swapped and attached again afterwards,
            // so the list rebuilds with the new header ahead of the adapter rows.
            mViewGroup.setAdapter(null);
            relateList = removeProgramFromDataList(mLastplayProgramDbItem.id);
            mLastplayHeaderView = getLastplayProgramView(mLastplayProgramDbItem);

            Log.d(TAG, "#updateRelatedItemsListView, lastplayProgramId=" + mLastplayProgramDbItem.id);
            for (int i = 0; i < mViewGroup.getHeaderViewsCount(); ++i) {
                mViewGroup.removeHeaderView(mViewGroup.getHeaderView(i));
            }
            mViewGroup.addHeaderView(mLastplayHeaderView);
            mViewGroup.setAdapter(mAdapter);
            // When removeProgramFromDataList returns null, the adapter gets a null list here while
            // mResultDataList still falls back to mDataList.
            mAdapter.setDataList(relateList);
        }else{
            mViewGroup.setAdapter(mAdapter);
            mAdapter.setDataList(mDataList);
        }

        // Keeps click positions tied to the list the adapter was given rather than to the raw
        // data.
        mResultDataList = relateList == null? mDataList:relateList;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 在RelatedItemList中去除其中一个Item
     * @param removeId 待删除的Item id
     * @return 返回新的list
     */
    private ArrayList<RecommendItem> removeProgramFromDataList(String removeId) {
        ArrayList<RecommendItem> dataList = null;
        // Returning null, not an empty list, tells updateRelatedItemsListView to fall back to
        // mDataList.
        if(mDataList.isEmpty() || TextUtils.isEmpty(removeId)) {
            return null;
        }

        //从数据中去除点播的item
        int itemCount = 0;
        RecommendExtraProgram extra;
        dataList = new ArrayList<RecommendItem>();
        itemCount = mDataList.size();
        for (int i = 0; i < itemCount; i++) {
            RecommendItem item = mDataList.get(i);
            // Each item's extra is parsed as a program so its id can be compared with the record
            // id.
            extra = (RecommendExtraProgram) RecommendItem.parseRecommendInfo("PROGRAM", item.getExtra());
            if (!extra.id.equals(removeId)) {
                dataList.add(item);
            } else if (!TextUtils.isEmpty(item.getCatalogName()) && i < itemCount-1) {
                //需要保留被删除item 的catalogid 和catalogname
                RecommendItem nextItem = mDataList.get(i + 1);
                //如果下一个item也是一个catalog item，就不需要从被删除的item中获取catalogName
                if(TextUtils.isEmpty(nextItem.getCatalogName())) {
                    nextItem.setCatalogName(item.getCatalogName());
                    nextItem.setCatalogId(item.getCatalogId());
                }
            }
        }
        return dataList;
    }

    /**
     * @return 数据库中与RelatedItem列表里的节目对应的播放记录
     */
    protected DbItemProgram getLastplayProgramData(){
        // Without listed programs there is nothing to match, so the recent-play store is not
        // queried.
        if(mDataList.isEmpty()) {
            return null;
        }

        //获取到控件中所有的program id
        List<String> programIds = new ArrayList<String>();
        for (RecommendItem item : mDataList) {
            // Unlike removeProgramFromDataList, this parses each extra with the item's own type
            // before collecting its id.
            RecommendExtraProgram extra = (RecommendExtraProgram) RecommendItem.parseRecommendInfo(item.getType(), item.getExtra());
            programIds.add(extra.id);
        }

        //在数据库中查询这些id对应的播放记录
        return RecentDataProvider.getInstance().queryLastplayProgram(programIds);
    }

    protected void setData() {
        // A null mResult leaves the current views unchanged; the related list is updated last,
        // after the profile fields.
        if (mResult != null) {
            String title = mResult.getName();
            String gender = mResult.getGender();
            String birthday = mResult.getBirthTime();
            String description = mResult.getIntroduction();
            String bgUrl = mResult.getPicBg() + BACKGROUND_IMAGE_HIGH_QUALITY;

            updateTitleView(title);
            updateGenderView(gender);
            updateBirthdayView(birthday);
            updateDescriptionView(description);
            updateBackgroundView(bgUrl);

            updateRelatedItemsListView();
        }
    }

    protected void handleOnClick(int position) {
        try {
            // Guards against clicks before any data has loaded or from a negative header-area
            // position.
            if(mResultDataList == null || position < 0 || mResult == null) {
                return;
            }
            if (NetworkMonitor.isNetworkAvailable(this)) {
                // With no network nothing happens; an out-of-range position throws here and is
                // logged by the catch below.
                RecommendItem item = mResultDataList.get(position);
                TBSInfo tbsInfo = getTbsInfo();
                // The router picks the target page from the item's type, and its result code is
                // reported to the page monitor along with the click tracking.
                int result = ActivityRouter.startActivityForType(mContext, item.getType(), item, tbsInfo);
                Map<String, String> pp = getPageProperties();
                UtHelper.trackCartoonStarDetailItemClick(position, item, mResult.getStarId(), mResult.getName(), pp);
                AppMonitorUtil.commitPageDataStatus(getPageName(), result);
            }
        } catch (Exception e) {
            Log.d(TAG, String.format("@handleOnClick %s", e.toString()));
        }
    }

    protected void showNodataView(boolean isShowNodata) {
        if (isShowNodata) {
            mNodataView.setVisibility(View.VISIBLE);
        } else {
            mNodataView.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the no-data view hides the list; hiding it shows the list and, when isSetListData is
     * true, refreshes the adapter.
     */
    protected void setNodataView(boolean isShowNoData, boolean isSetListData) {
        if (isShowNoData) {
            showNodataView(true);
            mViewGroup.setVisibility(View.GONE);
        } else {
            showNodataView(false);
            mViewGroup.setVisibility(View.VISIBLE);

            if (isSetListData) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    protected boolean isRelatedItemListEmpty() {
        // A last-played header alone counts as content, so the page is treated as empty only
        // without a header and with an empty adapter.
        return mAdapter == null || (mViewGroup.getHeaderViewsCount() == 0 && mAdapter.isEmpty());
    }

    protected List<RecommendItem> flatData(CartoonStarDetailResponse response) {
        List<RecommendItem> list = new ArrayList<RecommendItem>();
        try {
            List<CartoonStarRelateGroup> relateGroups = response.getData()
                .getResult().getRelates();
            // With a single group no catalog heading is shown, so its first item gets an empty
            // catalog name and id.
            int groupCount = relateGroups.size();
            for (CartoonStarRelateGroup relateGroup : relateGroups) {
                List<RecommendItem> itemList = relateGroup.getItems();
                int itemCount = itemList.size();
                for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                    // Only the first item of each group is marked; for groups A (3 items) and B (2
                    // items) the flat list has 5 items, with catalog A on index 0 and catalog B on
                    // index 3.
                    if (itemIndex == 0) {
                        RecommendItem item = itemList.get(itemIndex);
                        item.setCatalogName(groupCount == 1 ? "" : relateGroup.getCatalogName());
                        item.setCatalogId(groupCount == 1 ? "" : relateGroup.getCatalogId());
                        list.add(item);
                    } else {
                        list.add(itemList.get(itemIndex));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while flattening (e.g. no relate groups) yields an empty list instead of
            // a partial list.
            list.clear();
        }
        return list;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "@onResume");
        // mIsInit comes from the base class; while it is false each resume asks requestData to
        // load, and requestData drops the call when a request is already running or the network is
        // down.
        if (!mIsInit) {
            requestData();
        }
    }

    protected RequestTask initTask() {
        // A new task is built for each request so it uses the current mStarId.
        mTask = new CartoonStarDetailLoadTask(this, mStarId);
        return mTask;
    }

    protected void requestData() {
        // Skipped when offline; onNetworkChanged retries once the network becomes available.
        if (!NetworkMonitor.isNetworkAvailable(mContext) || mIsRequestData) {
            return;
        }

        mIsRequestData = true;
        // Load start is reported before the task runs, and handleResult reports success or failure
        // and the end.
        AppMonitorUtil.onLoadStart(getPageName());
        requestDataDirect();
    }

    protected void requestDataDirect() {
        executeTask(initTask());
    }

    @Override
    public void onNetworkChanged(boolean isAvailable, boolean isConnected) {
        super.onNetworkChanged(isAvailable, isConnected);
        // Retries the load when connectivity returns and the page has not been initialised yet.
        if (isAvailable && !mIsInit) {
            requestData();
        }
    }

    @Override
    public String getPageName() {
        return "star_detail";
    }

    @Override
    public Map<String, String> getPageProperties() {
        Map<String, String> pp = super.getPageProperties();
        if (mResult != null) {
            // The star id and name are added only once a result has loaded; from_scm is added when
            // the base class supplies it.
            pp.put("star_id", mResult.getStarId());
            pp.put("star_name", mResult.getName());
        }
        if (getUTFromScm() != null) {
            pp.put("from_scm", getUTFromScm());
        }
        Log.d(UtHelper.class.getSimpleName(), TAG + "@getPageProperties is "
            + super.getPageProperties());
        return pp;
    }

    protected void handleItemSelected(View itemView, boolean selected, int position) {
        if (itemView == null) {
            Log.d(TAG, "@manageMarquee view is null");
            return;
        }
        if (mAdapter == null) {
            Log.d(TAG, "@manageMarquee mAdapter is null");
            return;
        }

        if (mAdapter == null) {
            Log.d(TAG, "onItemSelected mAdapter==null");
        } else if (mViewGroup.getHeaderViewsCount() > 0 && position == 0) {
            mAdapter.manageHeaderStateOnItemSelected(itemView, selected);
        } else {
            mAdapter.manageStateOnItemSelected(itemView, selected);
        }
    }

    class CartoonStarDetailLoadTask extends RequestTask<CartoonStarDetailResponse> {
        private Exception exception;
        private long starId;

        CartoonStarDetailLoadTask(Context context, long starId) {
            super(context);
            this.starId = starId;
        }

        @Override
        public void onPreExecute() {
            // Hides any earlier no-data view so only the loading indicator shows during the
            // request.
            showNodataView(false);
            showLoading();
        }

        @Override
        public void onCancelled(boolean isReset) {
            super.onCancelled(isReset);
            hideLoading();
            // Clearing the flag lets a later resume or network change start a new request.
            mIsRequestData = false;
        }

        public CartoonStarDetailResponse doRequest() throws Exception {
            return fetchDetail();
        }

        public CartoonStarDetailResponse fetchDetail() throws Exception {
            Log.d(TAG, "CartoonStartDetailWorkTask mStarId=" + starId);
            // Recent-play records are synced before the fetch so the header lookup in setData can
            // match them against the new list.
            RecentDataProvider.getInstance().syncRecentPrograms();
            CartoonStarDetailRequest request = new CartoonStarDetailRequest(
                starId);
            return request.fetch();
        }

        @Override
        public void onPostResult(boolean isSuccess, CartoonStarDetailResponse response) {
            handleResult(isSuccess, response);
        }

        @Override
        public void onException(Exception e) {
            // Kept so the failure report in handleResult can include the cause.
            exception = e;
            handleResult(false, null);
        }

        public void handleResult(boolean isSuccess, CartoonStarDetailResponse response) {
            // Loading is hidden and the request flag cleared first, so this happens whatever the
            // network state.
            hideLoading();
            mIsRequestData = false;

            if (NetworkMonitor.isNetworkAvailable(mContext)) {
                // Data is replaced only on a complete, successful response; otherwise the earlier
                // list stays and the empty check below decides what is shown.
                if (isSuccess && response != null && response.getData() != null
                    && response.getData().getResult() != null
                    && response.isSuccess()) {
                    mDataList = flatData(response);
                    mResult = response.getData().getResult();
                    setData();
                }
                // This runs on both success and failure, so a first load that fails shows the
                // no-data view.
                if (isRelatedItemListEmpty()) {
                    setNodataView(true, false);
                } else {
                    setNodataView(false, true);
                }
                if (isSuccess) {
                    AppMonitorUtil.onLoadSuccess(getPageName());
                } else {
                    AppMonitorUtil.onLoadFail(getPageName(), exception);
                }
                AppMonitorUtil.onLoadEnd(getPageName());
            }
        }
    }
}

/*
 * Shows a horizontal cover flow of recommended items fetched from the server, with the selected
 * item's name and a two-stage background image over it. onResume, or a network reconnect, starts
 * HallDataTask through requestData while nothing has loaded yet. The response fills the adapter,
 * sets a starting selection far from both ends of the list, and shows that item directly. After
 * that, a left or right key press fades out the name and background, and when scrolling goes idle
 * setDataWhenItemOnSelected brings them back for the new item and exposure events are sent for the
 * newly visible positions.
 */
package com.yunos.tv.edu.bundle.other.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yunos.tv.edu.DeviceUtil;
import com.yunos.tv.edu.activity.BaseActivity;
import com.yunos.tv.edu.base.info.NetworkMonitor;
import com.yunos.tv.edu.base.utils.AppMonitorUtil;
import com.yunos.tv.edu.base.utils.RequestTask;
import com.yunos.tv.edu.bi.service.nav.TBSInfo;
import com.yunos.tv.edu.business.entity.mtop.RecommendItem;
import com.yunos.tv.edu.business.image.KImageView;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.adapter.CartoonStarAdapter;
import com.yunos.tv.edu.bundle.other.request.HallDataApi;
import com.yunos.tv.edu.bundle.other.entity.CartoonStarHallData;
import com.yunos.tv.edu.bundle.other.response.CartoonStarHallResponse;
import com.yunos.tv.edu.bundle.other.view.ParticleView;
import com.yunos.tv.edu.bundle.other.view.entertainment.AliAdapterView;
import com.yunos.tv.edu.bundle.other.view.entertainment.AliCoverFlow;
import com.yunos.tv.edu.imageloader.BitmapLoaderUtil;
import com.yunos.tv.edu.manager.ActivityRouter;
import com.yunos.tv.edu.ut.UtHelper;

import java.util.List;
import java.util.Map;

/**
 * 动漫之星界面
 */

public class CartoonStarActivity extends BaseActivity implements AbsListView.OnScrollListener {

    public static final String TAG = CartoonStarActivity.class.getSimpleName();
    /**
     * Suffixes appended to an item's background URL to ask for a small variant, shown first, and a
     * large one that replaces it after the fade-in.
     */
    protected static final String BACKGROUND_IMAGE_LOW_QUALITY = "@240w";
    protected static final String BACKGROUND_IMAGE_HIGH_QUALITY = "@960w";

    /**
     * Items from the last successful response; cover flow positions are mapped onto it with
     * position % size, so the list can scroll far past its own length.
     */
    protected List<RecommendItem> mDataList;
    /**
     * 获取数据的Task
     */
    protected RequestTask mTask;
    /**
     * 导航标题
     */
    protected TextView mTitleView;
    protected AliCoverFlow mList;

    protected CartoonStarAdapter mAdapter;
    protected View mNodataView;

    /**
     * Bitmap references currently backing mBkgImage; releaseBitmap closes both before a new one is
     * stored, and again in onDestroy.
     */
    protected BitmapLoaderUtil.CloseableBitmapRef mLowQualityBitmap;
    protected BitmapLoaderUtil.CloseableBitmapRef mHighQualityBitmap;
    /** The picture of the item whose background is shown last. */
    private String mBgPicUrl;

    /**
     * item位置
     */
    protected int mLastSelectedPosition = -1;
    /**
     * 是否正在请求数据
     */
    protected boolean mIsRequestData;

    protected TextView mStarName;
    protected ParticleView mFocusStoneFront;
    protected ParticleView mFocusStoneBehind;
    protected ImageView mFocusLightFront;
    protected ImageView mFocusLightBehind;

    /**
     * Selected position at the last exposure report, or -1 before the first; used to skip
     * positions already reported.
     */
    private int mLastExposurePosition = -1;

    protected KImageView mBkgImage;
    protected Animation mBgFadeInAnimation;
    /**
     * 明星名称是否已显示
     */
    protected boolean isStarNameShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initCoverFlow();
        showLoading();
    }

    protected void initView() {
        setContentView(R.layout.activity_cartoon_star);
        mContext = this;
        mBkgImage = (KImageView) findViewById(R.id.iv_cartoon_star_bg);
        mNodataView = findViewById(R.id.nodata_lay);
        mList = (AliCoverFlow) findViewById(R.id.gallery_cartoon_star);
        mTitleView = (TextView) findViewById(R.id.title);
        mStarName = (TextView) findViewById(R.id.tv_cartoon_star_name);
        mFocusStoneFront = (ParticleView) findViewById(R.id.iv_focus_stone_front);
        mFocusStoneBehind = (ParticleView) findViewById(R.id.iv_focus_stone_behind);
        mFocusLightFront = (ImageView) findViewById(R.id.iv_focus_light_front);
        mFocusLightBehind = (ImageView) findViewById(R.id.iv_focus_light_behind);
    }

    protected void initData() {
        mAdapter = new CartoonStarAdapter(CartoonStarActivity.this);
        mBgFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.cartoon_star_bg_fadein_animation);
    }

    /**
     * Runs only while mIsInit is false: once from onCreate and again from handleHallResponse just
     * before mIsInit becomes true, so the click and scroll listeners are set before the first data
     * is shown.
     */
    protected void initCoverFlow() {
        if (!mIsInit) {
            mTitleView.setText(getResources().getString(R.string.edu_cartoonstar_title));
            //初始化CartoonStar
            mList.setLeftAnchor(0);
            mList.setRightAnchor(getResources().getDimensionPixelSize(R.dimen.cartoon_star_hall_right_anchor));
            mList.setMainAnchor(0);
            mList.setHorizontalSpacing(-getResources().getDimensionPixelOffset(R.dimen.cartoon_star_hall_horizontal_spcaing));
            mList.setInterceptKeyDownLeft(true);
            mList.setInterceptKeyDownRight(true);
            // Five visible items, which matches the two-before and two-after window used by
            // utExposureCartoonStarEvent.
            mList.setVisualCount(5);
            mList.setFirstItemGapScaleRatio(0.6f);
            mList.setFirstItemGapOffset(getResources().getDimensionPixelOffset(R.dimen.cartoon_star_hall_first_item_gapOffsetX), getResources().getDimensionPixelOffset(R.dimen.cartoon_star_hall_first_item_gapOffsetY));
            mList.setSecondItemGapScaleRatio(0.45f);
            mList.setSecondItemGapOffset(getResources().getDimensionPixelOffset(R.dimen.cartoon_star_hall_second_item_gapOffsetX), getResources().getDimensionPixelOffset(R.dimen.cartoon_star_hall_second_item_gapOffsetY));

            mList.setOnItemClickListener(new AliAdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AliAdapterView<?> parent, View view, int i, long l) {
                    if (null != mDataList && i >= 0) {
                        int position = i % mDataList.size();
                        try {
                            // Clicks while offline are ignored, and any exception from routing or
                            // tracking is only logged, so one bad item cannot crash the page.
                            if (NetworkMonitor.isNetworkAvailable(view.getContext())) {
                                RecommendItem item = mDataList.get(position);

                                TBSInfo tempTbsInfo = getTbsInfo();
                                // Each click uses a copy from getTbsInfo with this item's scm, so
                                // tracking and the launched page carry the item's own value.
                                tempTbsInfo.tbsScm = item.getScm();
                                int tbsStatus = ActivityRouter.startActivityForType(mContext, item.getType(), item, tempTbsInfo);

                                UtHelper.trackCartoonStarClick(position, item, tempTbsInfo);

                                // The status returned by the router is passed on to the page
                                // monitor together with the page name.
                                AppMonitorUtil.commitPageDataStatus(getPageName(), tbsStatus);
                            }
                        } catch (Exception e) {
                            Log.d(TAG, String.format("setOnItemClickListener %s", e.toString()));
                        }
                    }
                }
            });
            mList.setOnScrollListener(CartoonStarActivity.this);
        }
    }

    /**
     * 显示 隐藏无数据view
     *
     * @param show
     */
    protected void showNodataView(boolean show) {
        if (show) {
            mNodataView.setVisibility(View.VISIBLE);
        } else {
            mNodataView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置界面是否曾在无数据界面
     *
     * @param nodata true：表示没数据；false：表示有数据
     * @param notifyAdapter true：表示该方法调用是否需要adapternotify一次
     */
    protected void setNodataView(boolean nodata, boolean notifyAdapter) {
        if (nodata) {
            showNodataView(true);
            mList.setVisibility(View.GONE);
        } else {
            showNodataView(false);
            mList.setVisibility(View.VISIBLE);
            if (notifyAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 返回是否没数据
     *
     * @return
     */
    protected boolean isEmpty() {
        // True when there is no adapter, the adapter reports empty, or its data list is null or
        // empty; handleHallResponse uses this to choose between the list and the no-data view.
        return null == mAdapter || mAdapter.isEmpty() || null == mAdapter.getDataList() || mAdapter.getDataList().isEmpty();
    }

    /**
     * item选中状态变更时，需要设置选中的名字和数据
     * @param position
     */
    protected void setDataWhenItemOnSelected(int position) {
        Log.d(TAG, "setDataWhenItemOnSelected() called with: " + "position = [" + position + "]");
        if (mDataList != null && mDataList.size() > 0) {
            RecommendItem item = mDataList.get(position % mDataList.size());
            if (null != item) {
                String name = item.getName();
                String imageUrlBackground = item.getPicBg();
                showBackground(imageUrlBackground);
                showStarName(name);
                Log.d(TAG, "setDataWhenItemOnSelected() called with: " + "position = [" + position + "]" + " str=" + name + " pic=" + item.getPicIcon() + " img=" + imageUrlBackground);
            }
            // Recorded even if the item is null, so hideStarName always sees the position the list
            // actually stopped on.
            mLastSelectedPosition = position;
        }
    }

    /**
     * Reports exposure for the five positions centred on the selection, minus those already
     * reported for the previous selection. Moving right from 10 to 11 raises the start to 10+3 =
     * 13, so only 13 is sent; moving left from 10 to 9 lowers the end to 7, so only 7 is sent. A
     * jump from 10 to 16 leaves the normal window 14 to 18, because 14 is already above 13.
     */
    private void utExposureCartoonStarEvent(){
        int selectPosition = mList.getSelectedItemPosition();
        // Nothing is sent when the selection has not changed since the last report, which avoids
        // double counting when idle fires twice.
        if (mDataList != null && mDataList.size() > 0&&mLastExposurePosition!=selectPosition) {

            int prePosition = selectPosition -2;
            int lastPosition = selectPosition+2;

            // 已曝光过的位置不再重复曝光
            if(mLastExposurePosition!=-1){
                if(mLastExposurePosition>selectPosition){
                    lastPosition = mLastExposurePosition -3<=lastPosition?mLastExposurePosition -3:lastPosition;
                }else if(mLastExposurePosition<selectPosition){
                    prePosition = mLastExposurePosition +3>=prePosition?mLastExposurePosition +3:prePosition;
                }
            }

            // The window is clamped to the adapter's range, so near either end fewer than five
            // positions are reported.
            prePosition = prePosition<0?0:prePosition;
            lastPosition = lastPosition>mAdapter.getCount() -1 ? mAdapter.getCount() -1:lastPosition;
            for(int i=prePosition;i<=lastPosition;i++){
                // The raw position i goes to tracking while the item is looked up modulo the list
                // size.
                RecommendItem item = mDataList.get(i % mDataList.size());
                if(null != item){
                    TBSInfo tempTbsInfo = getTbsInfo();
                    tempTbsInfo.tbsScm = item.getScm();
                    UtHelper.trackCartoonStarExposure(i, item, tempTbsInfo);
                }
            }
            Log.d(TAG,"ExposureCartoonStarEvent, startPos:"+ prePosition+",endPos:"+lastPosition+",selPos:"+selectPosition+",lPos:"+mLastExposurePosition);
            mLastExposurePosition=selectPosition;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        Log.d(TAG, "onScrollStateChanged() called with: " + "absListView = [" + absListView + "], i = [" + i + "] p=" + mList.getSelectedItemPosition());
        switch (i) {
            // Only the idle state refreshes the page, so the name and background are loaded once
            // per stop, not for every item passed during a scroll.
            case SCROLL_STATE_IDLE:
                Log.i(TAG, "onScrollStateChanged: ChildCount=" + mList.getChildCount() + " ");
                for (int j = 0; j < mList.getChildCount(); j++) {
                }

                setDataWhenItemOnSelected(mList.getSelectedItemPosition());

                utExposureCartoonStarEvent();

                break;
            default:
                break;
        }

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    /**
     * 显示明星名称，同时开始兼容的动画效果
     *
     * @param name
     */
    protected void showStarName(String name) {
        mStarName.setText(name);
        isStarNameShown = true;
        mStarName.startAnimation(AnimationUtils.loadAnimation(this, R.anim.cartoon_star_text_fadein_animation));
    }

    /**
     * 隐藏明星名称
     */
    protected void hideStarName(KeyEvent event) {
        if (isStarNameShown) {
            //如果mLastSelectedPosition为0或者999
            if ((mLastSelectedPosition == 0 && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT)
                    || (mLastSelectedPosition == 999 && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                Log.d(TAG, "reach the edge " + mLastSelectedPosition);
            } else {
                isStarNameShown = false;
                mStarName.startAnimation(AnimationUtils.loadAnimation(this, R.anim.cartoon_star_text_fadeout_animation));
            }
        }
    }

    /**
     * 显示背景图片，原始效果为fadein
     *
     * @param picUrl 图片url
     */
    protected void showBackground(final String picUrl) {
        mBgPicUrl = picUrl;
        BitmapLoaderUtil.loadBitmap(picUrl + BACKGROUND_IMAGE_LOW_QUALITY, new BitmapLoaderUtil.BitmapLoadCallback() {
            @Override
            public void onSuccess(Uri uri, BitmapLoaderUtil.CloseableBitmapRef closeableBitmap) {
                // onDestroy sets mBgFadeInAnimation to null, so a load that finishes after destroy
                // skips all view updates.
                if (null != mBkgImage && null != mBgFadeInAnimation) {
                    Log.d(TAG, "onSuccess() called with: " + "uri = [" + uri + "], closeableBitmap = [" + closeableBitmap + "]");
                    if (null != closeableBitmap) {
                        mBkgImage.setImageBitmap(closeableBitmap.getBitmap());

                        clearWindowBackground();
                    }
                    //释放上一张背景
                    releaseBitmap();
                    mLowQualityBitmap = closeableBitmap;
                    mBkgImage.clearAnimation();
                    //低端设备不加载高清图
                    if (!DeviceUtil.isPoorPerformanceDevice()) {
                        // The listener replaces any earlier one on the shared animation, so only
                        // the latest background triggers a large-image load.
                        mBgFadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                BitmapLoaderUtil.loadBitmap(picUrl + BACKGROUND_IMAGE_HIGH_QUALITY, new BitmapLoaderUtil.BitmapLoadCallback() {
                                    @Override
                                    public void onSuccess(Uri uri, BitmapLoaderUtil.CloseableBitmapRef closeableBitmap) {
                                        // A later item's background has taken this one's place.
                                        if (!picUrl.equals(mBgPicUrl)) {
                                            BitmapLoaderUtil.closeBitmapSafely(closeableBitmap);
                                            return;
                                        }
                                        if (null != mBkgImage && null != mBgFadeInAnimation) {
                                            if (null != closeableBitmap) {
                                                mBkgImage.setImageBitmap(closeableBitmap.getBitmap());
                                                clearWindowBackground();
                                            }
                                            releaseBitmap();
                                            mHighQualityBitmap = closeableBitmap;
                                        }else{
                                            Log.w(TAG, "mBkgImage is null!");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Uri uri) {

                                    }

                                    @Override
                                    public void onCancel(Uri uri) {

                                    }
                                });
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                    mBkgImage.startAnimation(mBgFadeInAnimation);
                }else{
                    Log.w(TAG, "mBkgImage is null!");
                }
            }

            @Override
            public void onFailure(Uri uri) {

            }

            @Override
            public void onCancel(Uri uri) {

            }
        });
    }

    /**
     * Triggered on each left or right key press; the fade-in in showBackground replaces this
     * animation once the new item loads.
     */
    protected void hideBackground() {
        Log.d(TAG, "hideBackground");

        mBkgImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.cartoon_star_bg_fadeout_animation));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the first load is triggered here; after mIsInit is set, returning to the page keeps
        // the current data.
        if (!mIsInit) {
            //第一次初始化
            requestData();
        }
    }

    /**
     * 初始化获取数据的HallDataTask
     *
     * @return
     */
    protected RequestTask initTask() {
        mTask = new HallDataTask(this);
        return mTask;
    }

    /**
     * 向服务器请求数据
     */
    protected void requestData() {
        if (NetworkMonitor.isNetworkAvailable(mContext) && !mIsRequestData) {
            mIsRequestData = true;
            AppMonitorUtil.onLoadStart(getPageName());
            requestDataDirect();
        }

    }

    /**
     * 直接发送请求，需要在有网的时候调用
     */
    protected void requestDataDirect() {
        executeTask(initTask());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down of left or right is handled here, before the cover flow moves, and the
        // event is always passed on to the normal dispatch.
        if ((KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode() || KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()) && event.getAction() == KeyEvent.ACTION_DOWN) {

            hideStarName(event);
            hideBackground();

        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * 设置特效的显示隐藏
     */
    protected void setFocusVisibility(int visibility) {
        mFocusStoneBehind.setVisibility(visibility);
        mFocusStoneFront.setVisibility(visibility);
        mFocusLightFront.setVisibility(visibility);
        mFocusLightBehind.setVisibility(visibility);
    }


    //---------------SubClass的实现----------------------------------------------------

    class HallDataTask extends RequestTask<CartoonStarHallResponse> {
        private Exception exception;

        HallDataTask(Context context) {
            super(context);
        }

        @Override
        public void onPreExecute() {
            showNodataView(false);
            showLoading();
        }

        @Override
        public CartoonStarHallResponse doRequest() throws Exception {

            return loadHallData();

        }

        @Override
        public void onPostResult(boolean isSuccess, CartoonStarHallResponse obj) {
            handleHallResponse(isSuccess,obj);
        }

        @Override
        public void onCancelled(boolean isFinished) {
            super.onCancelled(isFinished);
            hideLoading();
            mIsRequestData = false;
        }

        @Override
        public void onException(Exception e) {
            // The exception is kept so handleHallResponse can report it as the load failure
            // reason.
            exception = e;
            handleHallResponse(false, null);
        }

        public CartoonStarHallResponse loadHallData() throws Exception {
            HallDataApi api = new HallDataApi();
            return api.requestHallData();
        }

        /**
         * Clears the loading view and request flag first, so a retry is possible even when it
         * returns early. When offline it stops there, leaving mIsInit false, so a later reconnect
         * requests again; monitor events are not ended in that case.
         */
        public void handleHallResponse(boolean isSuccess, CartoonStarHallResponse resultObject) {
            Log.d(TAG, "onPost isSuccess :" + isSuccess + " resultObject:" + resultObject);
            hideLoading();
            mIsRequestData = false;
            if (!NetworkMonitor.isNetworkAvailable(mContext)) {
                Log.d(TAG, "network check false return");
                return;
            }
            if (isSuccess && null != resultObject && resultObject.isSuccess()) {
                CartoonStarHallData dataObject = resultObject.getData();
                mDataList = dataObject.getResult();
                if (mDataList != null && mDataList.size() > 0) {
                    initCoverFlow();
                    mAdapter.setDataList(mDataList);
                    int size = mDataList.size();
                    mList.setAdapter(mAdapter);

                    // Dividing by twice the size puts the start at a multiple of the size at or
                    // below half of COUNT_VALUE, leaving room to scroll both ways. With size 7 and
                    // a quotient of 71 the selection is 7*71+2 = 499, which is item 2.
                    int setPos = CartoonStarAdapter.COUNT_VALUE / (size*2);
                    mList.setSelectedPositionInt(size * setPos + 2);
                    mList.requestFocus();

                    mIsInit = true;
                    setFocusVisibility(View.VISIBLE);

                    // No idle scroll event fires for the starting selection, so its name,
                    // background and exposure are set here directly.
                    RecommendItem item = mDataList.get(((size * setPos + 2) % size));
                    if (null != item) {
                        showStarName(item.getName());
                        String imageUrlBackground = item.getPicBg();
                        showBackground(imageUrlBackground);
                    }

                    utExposureCartoonStarEvent();
                }
            }

            // A failed or empty response keeps the list if the adapter already holds data from
            // before; only a truly empty adapter shows the no-data view.
            if (isEmpty()) {
                //数据异常时，没数据。不notifyDataSetChanged
                setNodataView(true, false);

            } else {
                setNodataView(false, true);
            }
            // Success is reported from the task result alone, even when the response carried no
            // items.
            if (isSuccess) {
                AppMonitorUtil.onLoadSuccess(getPageName());
            } else {
                AppMonitorUtil.onLoadFail(getPageName(), exception);
            }
            AppMonitorUtil.onLoadEnd(getPageName());
        }

    }

    @Override
    public void onNetworkChanged(boolean networkStatus, boolean lastNetworkStatus) {
        super.onNetworkChanged(networkStatus, lastNetworkStatus);
        Log.d(TAG, "onNetworkChanged isConnected:" + networkStatus + " lastIsConnected:" + lastNetworkStatus + " mIsInit:" + mIsInit);

        // Reconnection retries the request only while no data has been loaded.
        if (networkStatus) {
            if (!mIsInit) {
                requestData();
            }
        }
    }

    /**
     * CartoonStarHall界面名称
     */
    @Override
    public String getPageName() {
        // Key used for all page monitor calls, including load start, success, failure and end.
        return "Cartoon_Star";
    }

    /**
     * CartoonStarHall界面页面UT参数
     */
    @Override
    public Map<String, String> getPageProperties() {
        Log.d(UtHelper.class.getSimpleName(), (TAG + "@getPageProperties is " + super.getPageProperties()));
        return super.getPageProperties();
    }

    /**
     * Called before each new background is stored and in onDestroy.
     */
    private void releaseBitmap() {
        BitmapLoaderUtil.closeBitmapSafely(mLowQualityBitmap);
        BitmapLoaderUtil.closeBitmapSafely(mHighQualityBitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //mList的Listener是强引用，这里必须把mList置空
        //否则CartoonStarActivity对应的Bitmap最终不会释放
        //CartoonStarActivity对象释放也不了
        if(null != mList){
            mList.setOnItemClickListener(null);
            mList.setOnScrollListener(null);
            mList = null;
        }
        // Bitmaps are released and the animation set to null here, so background callbacks that
        // finish after destroy skip the view work.
        releaseBitmap();
        mTask = null;
        mDataList = null;
        mBgFadeInAnimation = null;
    }
}

/*
 * Shows an event page made of a background picture and a QR code, for the activity id passed as
 * the activityId query parameter of the launching intent. onCreate reads the id, shows loading and
 * calls loadActivityDetail. On a TaskExecutor thread, that method makes a synchronous POST request
 * for the activity detail; when both the jump URL and the background picture are present, it
 * encodes the URL into a QR bitmap. The callback then shows the bitmap and loads the background,
 * or shows the empty view on any failure. The loading and empty overrides hide rootLayout, and
 * onDestroy recycles the QR bitmap.
 */
package com.yunos.tv.edu.bundle.other.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.yunos.tv.edu.base.activity.ChildBaseActivity;
import com.yunos.tv.edu.base.callback.DataCallback;
import com.yunos.tv.edu.base.callback.SimpleDataCallback;
import com.yunos.tv.edu.base.entity.IEntity;
import com.yunos.tv.edu.base.exception.BaseException;
import com.yunos.tv.edu.base.exception.ErrorCodes;
import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.base.mtop.EduPojo;
import com.yunos.tv.edu.base.mtop.MtopType;
import com.yunos.tv.edu.base.mtopsdk.MtopRequestBuilder;
import com.yunos.tv.edu.bundle.other.AppResourceIds;
import com.yunos.tv.edu.bundle.other.util.QrCodeEncoder;
import com.yunos.tv.edu.business.image.KImageView;
import com.yunos.tv.edu.TaskExecutor;

/**
 * 儿童端活动二维码页面
 */
public class ChildQrCodeActivity extends ChildBaseActivity {

    /**
     * Log tag.
     */
    private final String TAG = "ChildQrCodeActivity";

    /**
     * 活动详情接口.
     */
    private final String voteDetailApi = "mtop.youku.kids.ykzk.vote.detail";

    /**
     * rootLayout holds the real content and is toggled by the loading and empty overrides, so it
     * must be assigned before any of them run.
     */
    private View rootLayout;
    private KImageView backgroundView, qrCodeView;
    private String activityId;
    /**
     * Set only after a successful load; onDestroy uses it to find the bitmap to recycle.
     */
    private ActivityDetailEntity activityDetail;

    /**
     * The callback reports success with the entity only when a QR bitmap was produced. A missing
     * id, an empty response, a missing URL or picture, or a null bitmap all report failure with
     * ErrorCodes.NULL and extra -1. Any exception reports failure wrapping that exception.
     * onFinish is called from the executor thread, and the page does its view work in
     * onFinishMainLooper.
     */
    private void loadActivityDetail(final String activityId, final DataCallback<ActivityDetailEntity, Integer> callback) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ActivityDetailEntity result = null;
                    if (!TextUtils.isEmpty(activityId)) {
                        EduPojo<ActivityDetailEntity> response = (EduPojo<ActivityDetailEntity>) MtopRequestBuilder.create(voteDetailApi).setResultType(new TypeReference<EduPojo<ActivityDetailEntity>>() {
                        }.getType()).needLogin(false).needEcode(false).setMtopType(MtopType.TYPE_YOUKU).addParam("activityId", activityId).usePost(true).syncRequest();
                        if (response != null) {
                            result = response.getResult();
                        }
                        Logger.d(TAG, "request result:" + result);
                        // The QR code is built only when both the jump URL and the background
                        // picture exist, so a detail that lacks either one ends up as a failure
                        // below.
                        if (result != null && !TextUtils.isEmpty(result.jumpUrl) && !TextUtils.isEmpty(result.ottBgPic)) {
                            int qrCodeSize = getResources().getDimensionPixelSize(AppResourceIds.DimenIds.child_activity_qrcode_size);
                            Bitmap bitmap = QrCodeEncoder.encodeQrCode(result.jumpUrl, qrCodeSize);
                            if (bitmap != null) {
                                result.qrcode_bitmap = bitmap;
                            }
                        }
                    }
                    if (callback != null) {
                        if (result == null || result.qrcode_bitmap == null) {
                            callback.onFinish(false, null, -1, new BaseException(ErrorCodes.NULL));
                        } else {
                            callback.onFinish(true, result, 1, null);
                        }
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFinish(false, null, -1, new BaseException(e));
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the content while loading, so the spinner and the content are never shown together.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        rootLayout.setVisibility(View.GONE);
    }

    /**
     * Reveals the content again. On failure the callback calls this first and then showEmptyView,
     * which hides the content once more.
     */
    @Override
    protected void hideLoading() {
        super.hideLoading();
        rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        rootLayout.setVisibility(View.GONE);
    }

    @Override
    public String getPageName() {
        return "activity";
    }

    /**
     * The views are looked up before showLoading, which needs rootLayout. A missing intent,
     * missing data or empty activityId skips the request and goes straight to the empty view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.LayoutIds.child_qrcode_activity);
        rootLayout = findViewById(AppResourceIds.ViewIds.root_layout);
        backgroundView = (KImageView) findViewById(AppResourceIds.ViewIds.iv_background);
        qrCodeView = (KImageView) findViewById(AppResourceIds.ViewIds.iv_qrcode);
        boolean showError = false;
        if (getIntent() != null && getIntent().getData() != null) {
            activityId = getIntent().getData().getQueryParameter("activityId");
            Logger.d(TAG, "activityId:" + activityId);
            if (!TextUtils.isEmpty(activityId)) {
                showLoading();
                loadActivityDetail(activityId, new SimpleDataCallback<ActivityDetailEntity, Integer>() {
                    @Override
                    public void onFinishMainLooper(boolean success, ActivityDetailEntity data, Integer
                            extra, BaseException exception) {
                        hideLoading();
                        Logger.d(TAG, "onFinishMainLooper:" + data);
                        if (success) {
                            activityDetail = data;
                            qrCodeView.setImageBitmap(data.qrcode_bitmap);
                            backgroundView.setImageUrl(data.ottBgPic);
                        } else {
                            showEmptyView();
                        }
                    }
                });
            } else {
                showError = true;
            }
        } else {
            showError = true;
        }
        if (showError) {
            showEmptyView();
        }
    }

    /**
     * Only a bitmap from a successful load is reachable through activityDetail, and it is recycled
     * once, here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityDetail != null && activityDetail.qrcode_bitmap != null && !activityDetail.qrcode_bitmap.isRecycled()) {
            activityDetail.qrcode_bitmap.recycle();
        }
    }

    /**
     * jumpUrl and ottBgPic come from the response, while qrcode_bitmap is filled in locally from
     * jumpUrl. toString leaves the bitmap out.
     */
    public static class ActivityDetailEntity implements IEntity {
        /**
         * 二维码跳转地址.
         */
        public String jumpUrl;

        /**
         * 背景图片.
         */
        public String ottBgPic;

        /**
         * 由jumpUrl生成的二维码.
         */
        public Bitmap qrcode_bitmap;

        @Override
        public String toString() {
            return "ActivityDetailEntity{" +
                    "ottBgPic='" + ottBgPic + '\'' +
                    ", jumpUrl='" + jumpUrl + '\'' +
                    '}';
        }
    }
}

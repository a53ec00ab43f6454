/*
 * Shows a TV payment page with a QR code for one order read from the launching URI, then polls the
 * server until that order is paid and closes with a purchase flag in its result. Order type "0"
 * takes the single-item path (showDemandInfo) and "5" the package path (loadPkgData); both end in
 * showQrCode, which encodes a server-shortened purchase URL when a user is logged in, or else
 * shows a passport login QR code whose callback carries the same purchase parameters. Every QR
 * bitmap drawn starts checkBuyStatus, and polling runs through messageHandler:
 * MSG_START_BUY_RESULT calls checkPurchased, which reposts itself every five seconds until the
 * order is finished, then MSG_SUCCESS_FINISH closes the page. Network callbacks reach the activity
 * through weak references and return early once it is destroyed, while onStop cancels every
 * request and queued message.
 */
package com.yunos.tv.edu.bundle.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.youku.passport.PassportManager;
import com.youku.passport.callback.ICallback;
import com.youku.passport.data.QrCodeData;
import com.youku.passport.param.QrCodeParam;
import com.youku.passport.param.QrLoginParam;
import com.youku.passport.result.LoginResult;
import com.youku.passport.result.TResult;
import com.yunos.tv.edu.base.entity.OrderQrcodeInfo;
import com.yunos.tv.edu.base.info.DeviceInfo2;
import com.yunos.tv.edu.base.info.DeviceInfo;
import com.yunos.tv.edu.base.info.LicenseInfo;
import com.yunos.tv.edu.base.info.ProductIdInfo;
import com.yunos.tv.edu.base.info.UserInfo;
import com.yunos.tv.edu.base.info.AppVersionInfo;
import com.yunos.tv.edu.base.info.ProfileInfo;
import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.base.mtop.BaseMtopPojo;
import com.yunos.tv.edu.base.mtop.MtopException;
import com.yunos.tv.edu.base.mtop.callback.MtopCallback;
import com.yunos.tv.edu.base.ut.UtTracker;
import com.yunos.tv.edu.base.utils.AppMonitorUtil;
import com.yunos.tv.edu.base.utils.AppUtils;
import com.yunos.tv.edu.base.utils.CipherUtils;
import com.yunos.tv.edu.base.utils.HashUtil;
import com.yunos.tv.edu.base.utils.ResourceUtils;
import com.yunos.tv.edu.base.utils.UrlUtil;
import com.yunos.tv.edu.bundle.other.AppResourceIds;
import com.yunos.tv.edu.bundle.other.purchase.PackageDetailRequest;
import com.yunos.tv.edu.bundle.other.purchase.SubjectPurchasedRequest;
import com.yunos.tv.edu.bundle.other.purchase.ProductPurchasableRequest;
import com.yunos.tv.edu.bundle.other.purchase.OrderStatusRequest;
import com.yunos.tv.edu.bundle.other.purchase.QrCodeRequest;
import com.yunos.tv.edu.bundle.other.util.QrCodeEncoder;
import com.yunos.tv.edu.bundle.other.util.UrlUtils;
import com.yunos.tv.edu.bundle.other.entity.ChargeInfo;
import com.yunos.tv.edu.bundle.other.view.YoukuQrcodeImage;
import com.yunos.tv.edu.business.activity.ChildBaseTvActivity;
import com.yunos.tv.edu.business.entity.OrderPurchase;
import com.yunos.tv.edu.business.util.ChannelUtil;
import com.yunos.tv.edu.business.util.ErrorMessageUtil;
import com.yunos.tv.edu.business.image.KImageView;
import com.yunos.tv.edu.business.manager.TtsManager;
import com.yunos.tv.edu.business.manager.UriRouter;
import com.yunos.tv.edu.BuildConfig;
import com.yunos.tv.edu.ui.app.widget.FocusButton;
import com.yunos.tv.edu.ui.app.widget.MarqueeTextView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderQRCodeActivity extends ChildBaseTvActivity {

    private static String TAG = OrderQRCodeActivity.class.getSimpleName();

    private MarqueeTextView titleText;
    private MarqueeTextView demandUserText;
    private TextView titleLastText;
    private TextView demandTitleText;
    private FocusButton showAllButton;
    private ImageView bgView;
    private ImageView qrImageView;
    private ImageView iconView;
    private ViewGroup iconLayout;
    private ViewGroup pkgLayout;

    private FrameLayout demandLayout;
    private ImageView demandQrImageView;
    private ImageView demandIconView;
    private YoukuQrcodeImage demandLoginQrImageView;
    private YoukuQrcodeImage loginQrImageView;
    private TextView demandNameText;
    private TextView demandTimeText;
    private TextView demandPriceText;

    private FrameLayout successLayout;
    private TextView successTitleText;
    private TextView title_top;
    private TextView title_message;

    /***
     * 当前数据
     ***/
    private OrderQrcodeInfo orderInfo;
    /**
     * Package detail stored by loadPkgData; read by the show-all button and by buildStatParams for
     * prices, and left null on the single-item path.
     */
    private ChargeInfo mChangeInfo;
    /**
     * At most one request of each kind is kept: each is cancelled before it is replaced, and
     * releaseResources cancels and clears all four.
     */
    private ProductPurchasableRequest purchaseRequest = null;
    private SubjectPurchasedRequest demandPurchasedRequest = null;
    private PackageDetailRequest pkgDataRequest = null;
    private OrderStatusRequest checkPurchasedRequest = null;

    private View noDataLayout;
    private TextView noDataText;

    /**
     * Base URLs for the purchase QR code, copied from the server only while still empty, so a
     * later silent reload in loadPurchaseData keeps the first value.
     */
    private String pkgUrl = null;
    private String singleUrl = null;


    /**
     * Short-link request for the logged-in QR code; requestQrCode cancels the previous one before
     * starting another.
     */
    private QrCodeRequest qrCodeRequest;

    /**
     * Static, so one manager built on the application context is shared by every instance of this
     * page; created on first use in getLocalBroadcastManager.
     */
    private static LocalBroadcastManager localBroadcastManager;


    /**
     * Wait between two order-status polls after a result that is not finished or a failed request.
     */
    private final long msgDelayMillis = 5 * 1000;
    /**
     * Wait between a confirmed payment and the automatic finish, so the success layout stays on
     * screen for five seconds.
     */
    private final long msgFinishDelayMillis = 5 * 1000;

    // 开始检测是否购买，或是获取二维码，或是退出页面
    private final int MSG_START_BUY_RESULT = 1316;
    /**
     * MSG_SUCCESS_FINISH calls finish() and MSG_LOAD_PURCHASE starts the first visible
     * loadPurchaseData; handleMessage dispatches all three codes.
     */
    private final int MSG_SUCCESS_FINISH = 1317;
    private final int MSG_LOAD_PURCHASE = 1318;
    private final int MSG_RESERVED_1 = 1320;

    private final int MSG_RESERVED_2 = 1321;

    /**
     * Set to null in onDestroy, which is why every place that posts a message first checks it for
     * null.
     */
    protected ActivityMessageHandler messageHandler = new ActivityMessageHandler(OrderQRCodeActivity.this);


    // Intent Params
    private String orderId;
    /**
     * Order sequence returned by loadPurchaseData; while it is empty, md5Id is used as the order
     * identity in both the QR URL and the status poll.
     */
    private String orderSeq = "";
    private String orderType = "";
    /**
     * 16-character id hashed from the device UUID, the order id, the current time and a random
     * digit; made in parseIntent and made again by loadPkgData after the order id changes.
     */
    private String md5Id = "";

    private String mAlbumId = "";
    private String mAlbumName = "";
    private String mVideoId = "";
    private String mVideoName = "";
    private String channel = "";
    private String mangoSdkVersion; // 芒果sdk版本号
    /**
     * Set true only by checkPurchased when the server reports the order finished; finish() writes
     * it into the result Intent and sends the pay event only when it is true.
     */
    private boolean purchased = false;

    private TtsManager ttsManager = TtsManager.getInstance();
    private QrLoginCallback qrLoginCallback;

    /**
     * Key under which AppMonitorUtil load timing and UtTracker events for this page are recorded,
     * returned by getPageName.
     */
    String pageName = "exp_saoma_pay";

    /**
     * Decides how the purchase check begins once a QR code is drawn: the logged-in single-item
     * case first asks whether the item is already owned, every other case goes straight into the
     * polling loop. Removing a pending MSG_START_BUY_RESULT before sending keeps at most one check
     * queued, since loadQrBitmap and the login callback can both call this. Any exception is
     * swallowed and no check starts.
     */
    private void checkBuyStatus() {
        Logger.d(TAG, "checkBuyStatus");
        try {
            if ("0".equals(orderType) && UserInfo.getInstance().isLogin()) {
                // 只有单片 才需要请求这个isPurchased接口
                checkDemandPurchased();
            } else if (messageHandler != null) {
                Logger.d(TAG, "checkBuyStatus -- MSG_START_BUY_RESULT");
                messageHandler.removeMessages(MSG_START_BUY_RESULT);
                messageHandler.sendEmptyMessage(MSG_START_BUY_RESULT);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * One-shot check whether the logged-in user already owns the single item. If owned, the page
     * schedules its finish, broadcasts and shows the success layout without polling; if not owned
     * or if the request fails, the polling loop starts at once through MSG_START_BUY_RESULT.
     */
    private void checkDemandPurchased() {
        Logger.d(TAG, "isDemandPurchased:");
        // Same expression in every request method: true for order type "5" or for a channel
        // ChannelUtil marks as VIP, and handed to the request so it can pick its endpoint.
        boolean isVip = ("5".equals(orderType) || ChannelUtil.isVipChannel(channel)) ? true : false;

        final WeakReference<OrderQRCodeActivity> activityRef = new WeakReference<>(OrderQRCodeActivity.this);
        if (checkPurchasedRequest != null) {
            checkPurchasedRequest.cancel();
        }

        demandPurchasedRequest = new SubjectPurchasedRequest(isVip, orderId);
        demandPurchasedRequest.request(new MtopCallback<BaseMtopPojo<Object>>() {

            @Override
            public void onSuccess(String apiName, BaseMtopPojo<Object> result, Object fromCache) {
                super.onSuccess(apiName, result, fromCache);
                if (activityRef != null && activityRef.get() != null) {
                    if (activityRef.get().isDestroyed()) {
                        Logger.e(TAG, "isDemandPurchased activity destroyed");
                        return;
                    }

                    OrderQRCodeActivity activity = activityRef.get();

                    if (BuildConfig.DEBUG) {
                        Logger.v(TAG, "isDemandPurchased result = " + result);
                    }
                    boolean isPurchased = false;
                    if (result != null && result.getData() != null) {
                        try {
                            // The data is read as a map from order id to text; a shape that breaks
                            // the cast or lookup throws and the item counts as not owned.
                            Map<String, String> orders = (Map<String, String>) result.getData();
                            // Boolean.valueOf yields true only for the text "true" in any case; a
                            // missing key gives null, which yields false.
                            isPurchased = Boolean.valueOf(orders.get(orderId));
                        } catch (Exception e) {
                            isPurchased = false;
                            e.printStackTrace();
                        }

                    }
                    if (BuildConfig.DEBUG) {
                        Logger.v(TAG, "isDemandPurchased isPurchased = " + isPurchased);
                    }

                    if (isPurchased) {
                        if (activity.messageHandler != null) {
                            Logger.d(TAG, "isDemandPurchased MSG_SUCCESS_FINISH");
                            // Clears any queued poll so the status loop cannot start while the
                            // finish is pending.
                            activity.messageHandler.removeMessages(MSG_START_BUY_RESULT);
                            activity.messageHandler.sendEmptyMessageDelayed(MSG_SUCCESS_FINISH,
                                    msgFinishDelayMillis);
                        }
                        activity.sendResultBroadcast();
                        activity.demandLayout.setVisibility(View.GONE);
                        activity.successLayout.setVisibility(View.VISIBLE);

                        // Overwrites the success texts with the already-owned wording instead of
                        // the paid-now wording used by checkPurchased.
                        activity.title_top.setText(ResourceUtils.getString(AppResourceIds.StringIds.order_vip_top));
                        activity.successTitleText.setText(ResourceUtils.getString(AppResourceIds.StringIds.order_vip_top_msg));



                    } else if (activity.messageHandler != null) {
                        // Not owned: begin polling immediately, with no five-second wait for the
                        // first check.
                        activity.messageHandler.removeMessages(MSG_START_BUY_RESULT);
                        activity.messageHandler.sendEmptyMessage(MSG_START_BUY_RESULT);
                    }
                }


            }

            @Override
            public void onFail(String apiName, MtopException e, Object fromCache) {
                super.onFail(apiName, e, fromCache);
                Logger.v(TAG,
                        "isDemandPurchased onFail e = " + ErrorMessageUtil.getErrorMessage(e));
                if (activityRef != null && activityRef.get() != null) {
                    if (activityRef.get().isDestroyed()) {
                        Logger.e(TAG, "isDemandPurchased activity destroyed");
                        return;
                    }
                    OrderQRCodeActivity activity = activityRef.get();
                    if (activity.messageHandler != null) {
                        activity.messageHandler.removeMessages(MSG_START_BUY_RESULT);
                        activity.messageHandler.sendEmptyMessage(MSG_START_BUY_RESULT);
                    }
                }

            }
        });
    }

    /**
     * 构建二维码地址，session_id 未取到订单号时使用 md5Id
     */
    private String buildCodeUrl() {
        // Device, license, app and page fields go into every URL; token, avatar, nickname and
        // stoken are added only for a logged-in user. Any exception leaves url null and null is
        // returned, which the caller passes on unchanged.
        String url = null;
        try {
            Map<String, String> params = new HashMap<>();
            params.put("tags", STATIC_TAGS);
            params.put("uuid", DeviceInfo.getUUID());
            params.put("device_model", android.os.Build.MODEL);
            params.put("bcp", LicenseInfo.getLicense());

            // Uses exactly the same choice as orderIdentity in checkPurchased, so the id the
            // server receives when the code is scanned is the one the poll later asks about.
            params.put("session_id", TextUtils.isEmpty(orderSeq) ? md5Id : orderSeq);
            params.put("mac", DeviceInfo2.getWifiMac());
            params.put("ethmac", DeviceInfo2.getMacAddress());
            params.put("app_version", String.valueOf(AppVersionInfo.getVersionCode()));
            params.put("app_name", getPackageName());
            params.put("from_page", getFromPage());
            params.put("pid", ProductIdInfo.getPid());

            if (UserInfo.getInstance().isLogin()) {
                params.put("token", UserInfo.getInstance().getToken());
                params.put("avatar", UserInfo.getInstance().getAvatar());
                params.put("name", UserInfo.getInstance().getNickName());
                params.put("stoken", UserInfo.getInstance().getSToken());
                params.put("encryptionType", "none");
            }

            // The mg_sdk_version key is sent only when the launching URI carried mango_sdk_ver;
            // otherwise the key is left out.
            if (!TextUtils.isEmpty(mangoSdkVersion)) {
                Logger.d(TAG, "getCodeUrl mg_sdk_version =" + mangoSdkVersion);
                params.put("mg_sdk_version", mangoSdkVersion);
            } else {
                Logger.d(TAG, "getCodeUrl mg_sdk_version = null");
            }


            // Only type "5" uses the package base URL with pkg_id; every other type, not just "0",
            // uses the single base URL with program_id.
            if ("5".equals(orderType)) {
                params.put("pkg_id", orderId);
                if (BuildConfig.DEBUG) {
                    Logger.d(TAG, "getCodeUrl pkg =" + params);
                }
                url = UrlUtils.appendQueryParams(pkgUrl, params);
            } else {
                params.put("program_id", this.orderId);
                if (BuildConfig.DEBUG) {
                    Logger.d(TAG, "getCodeUrl dd=" + params);
                }
                url = UrlUtils.appendQueryParams(singleUrl, params);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "getCodeUrl exception =" + e.getMessage());
        }

        if (BuildConfig.DEBUG) {
            Logger.d(TAG, "getCodeUrl pkgurl =" + url);
        }
        return url;
    }

    /**
     * One poll step. If the server reports the order finished, it marks the page purchased,
     * schedules the finish, broadcasts and shows a type-specific success text; otherwise, or on
     * failure, it reposts itself after msgDelayMillis. The loop therefore runs until success,
     * until onStop clears the queue, or until the activity is destroyed.
     */
    private void checkPurchased() {
        boolean isVip = ("5".equals(orderType) || ChannelUtil.isVipChannel(channel)) ? true : false;
        // Must match the session_id written by buildCodeUrl: orderSeq when loadPurchaseData has
        // filled it, md5Id before that.
        String orderIdentity = TextUtils.isEmpty(orderSeq) ? md5Id : orderSeq;
        final WeakReference<OrderQRCodeActivity> activityRef = new WeakReference<>(OrderQRCodeActivity.this);
        if (checkPurchasedRequest != null) {
            checkPurchasedRequest.cancel();
        }

        checkPurchasedRequest = new OrderStatusRequest(isVip, orderIdentity);
        checkPurchasedRequest.request(new MtopCallback<BaseMtopPojo<OrderPurchase>>() {

            @Override
            public void onSuccess(String apiName, BaseMtopPojo<OrderPurchase> result, Object fromCache) {
                super.onSuccess(apiName, result, fromCache);
                if (activityRef != null && activityRef.get() != null) {
                    if (activityRef.get().isDestroyed()) {
                        Logger.e(TAG, "isCheckPurchased activity destroyed");
                        return;
                    }
                    OrderQRCodeActivity activity = activityRef.get();
                    // Both a missing body and isFinish false fall through to the retry branch
                    // below.
                    if (result != null && result.getData() != null && result.getData().isFinish) {

                        if (activity.messageHandler != null) {
                            Logger.d(TAG, "isCheckPurchased MSG_SUCCESS_FINISH");
                            activity.messageHandler.removeMessages(MSG_START_BUY_RESULT);
                            activity.messageHandler.sendEmptyMessageDelayed(MSG_SUCCESS_FINISH,
                                    msgFinishDelayMillis);
                        }
                        // The only place purchased becomes true, so only a finished status from
                        // this poll makes finish() report a purchase.
                        activity.purchased = true;

                        // 单片支付成功的时候也发送buystats更新消息
                        activity.sendResultBroadcast();
                        activity.successLayout.setVisibility(View.VISIBLE);

                        // Single items get their text from onDemandPaySuccess; packages get label
                        // plus gmtEnd with only gmtEnd colored. Example: a 6-character label and a
                        // 10-character gmtEnd give a span from 6 to 16.
                        if ("0".equals(activity.orderType)) {
                            activity.onDemandPaySuccess();
                        } else if ("5".equals(activity.orderType)) {
                            String packageTime = OrderQRCodeActivity.this.getResources().getString(
                                    AppResourceIds.StringIds.order_buy_success_pkg_time);
                            SpannableString sub = new SpannableString(packageTime + result.getData().gmtEnd);
                            sub.setSpan(
                                    new ForegroundColorSpan(
                                            ResourceUtils.getColor(AppResourceIds.ColorIds.order_deman_color)),
                                    packageTime.length(), sub.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            activity.successTitleText.setText(sub);
                            // Hides the package panel so the success layout is no longer covered
                            // by the QR code.
                            activity.pkgLayout.setVisibility(View.GONE);
                        }

                    } else if (activity.messageHandler != null) {
                        // Order not finished yet: check again in five seconds.
                        Logger.d(TAG, "isCheckPurchased MSG_START_BUY_RESULT");
                        activity.messageHandler.removeMessages(MSG_START_BUY_RESULT);
                        activity.messageHandler.sendEmptyMessageDelayed(MSG_START_BUY_RESULT,
                                msgDelayMillis);
                    }

                }

            }

            @Override
            public void onFail(String apiName, MtopException e, Object fromCache) {
                super.onFail(apiName, e, fromCache);

                if (activityRef != null && activityRef.get() != null) {
                    if (activityRef.get().isDestroyed()) {
                        Logger.e(TAG, "isCheckPurchased activity destroyed");
                        return;
                    }
                    OrderQRCodeActivity activity = activityRef.get();
                    // A failed poll is retried on the same five-second schedule, so network errors
                    // do not stop the loop.
                    if (activity.messageHandler != null) {
                        Logger.d(TAG,
                                "isCheckPurchased onFail MSG_START_BUY_RESULT e = " + ErrorMessageUtil.getErrorMessage(e));
                        activity.messageHandler.removeMessages(MSG_START_BUY_RESULT);
                        activity.messageHandler.sendEmptyMessageDelayed(MSG_START_BUY_RESULT,
                                msgDelayMillis);
                    }
                }

            }
        });
    }

    /* 单片支付成功 */
    private void onDemandPaySuccess() {
        // Shows the paid-now text for a single item: the demand panel is hidden and the label is
        // followed by the part of orderInfo.periodText before its first "|", colored. Example:
        // periodText "AB|CD" shows label + "AB" with "AB" colored. With no "|", indexOf gives -1
        // and substring throws; the catch then leaves successTitleText unchanged, as does a null
        // orderInfo.
        Logger.d(TAG, "支付成功 demandPaySuccess:");

        try {
            if (messageHandler != null) {
                Logger.d(TAG, "MSG_START_BUY_remove_RESULT");
                messageHandler.removeMessages(MSG_START_BUY_RESULT);
                messageHandler.sendEmptyMessageDelayed(MSG_SUCCESS_FINISH, msgFinishDelayMillis);
            }
            sendResultBroadcast();
            demandLayout.setVisibility(View.GONE);

            String demandTimeLabel = OrderQRCodeActivity.this.getResources().getString(
                    AppResourceIds.StringIds.order_buy_success_demand_time);

            String periodPrefix = orderInfo.periodText.substring(0, orderInfo.periodText.indexOf("|"));
            SpannableString sub = new SpannableString(demandTimeLabel + periodPrefix);
            sub.setSpan(
                    new ForegroundColorSpan(
                            ResourceUtils.getColor(AppResourceIds.ColorIds.order_deman_color)),
                    demandTimeLabel.length(), demandTimeLabel.length() + periodPrefix.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            successTitleText.setText(sub);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily builds the manager on the first call and returns the same one afterwards.
     */
    public static LocalBroadcastManager getLocalBroadcastManager() {
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(AppUtils.getApplication());
        }
        return localBroadcastManager;
    }

    /**
     * 发送刷新广播
     */
    private void sendResultBroadcast() {
        // In-process broadcast sent on each success path so other parts of the app can refresh
        // what has been bought.
        Logger.d(TAG, "sendResultBroadcast");
        Intent intent = new Intent();
        intent.setAction("com.yunos.update.buystats");
        intent.putExtra("isUpdate", true);
        getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Called from onStop: after it no queued poll or delayed finish can fire, the passport QR
        // flag is off, marquees stop, and every purchase-related request is cancelled and cleared.
        Logger.w(TAG, "=releaseMsg=");
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        PassportManager.getInstance().setQrCodeVisible(false);
        if (titleText != null) {
            titleText.stopMarquee();
        }
        if (demandUserText != null) {
            demandUserText.stopMarquee();
        }
        if (purchaseRequest != null) {
            purchaseRequest.cancel();
            purchaseRequest = null;
        }
        if (demandPurchasedRequest != null) {
            demandPurchasedRequest.cancel();
            demandPurchasedRequest = null;
        }
        if (pkgDataRequest != null) {
            pkgDataRequest.cancel();
            pkgDataRequest = null;
        }
        if (checkPurchasedRequest != null) {
            checkPurchasedRequest.cancel();
            checkPurchasedRequest = null;
        }
    }

    /**
     * Called by loadQrBitmap right before a QR bitmap is drawn; removes the loading view and, on
     * the package path, reveals the package and icon panels that hideViewBg or setNoDataVisible
     * may have hidden.
     */
    private void showResultView() {
        Logger.d(TAG, "==resultShowView==");
        hideLoading();

        if ("5".equals(orderType)) {
            if (pkgLayout.getVisibility() != View.VISIBLE) {
                pkgLayout.setVisibility(View.VISIBLE);
            }
            if (iconLayout.getVisibility() != View.VISIBLE) {
                iconLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the package, demand, icon and poster views, so a non-silent package load starts from a
     * blank page until data arrives.
     */
    private void hideViewBg() {
        Logger.d(TAG, "initViewBg:");
        if (pkgLayout != null) {
            pkgLayout.setVisibility(View.GONE);
        }
        if (demandLayout != null) {
            demandLayout.setVisibility(View.GONE);
        }
        if (iconLayout != null) {
            iconLayout.setVisibility(View.GONE);
        }
        if (bgView != null) {
            bgView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the order parameters from the launching URI. A missing order_id or order_type shows a
     * toast and finishes at once without loading; with no URI at all nothing is scheduled. A valid
     * URI shows the loading text, posts MSG_LOAD_PURCHASE after two seconds, speaks the hint and
     * makes the first md5Id.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                Logger.d(TAG, "onCreate uri:" + uri.toString());
                orderId = uri.getQueryParameter("order_id");
                orderType = uri.getQueryParameter("order_type");
                mAlbumId = uri.getQueryParameter("album_id");
                mAlbumName = uri.getQueryParameter("album_name");
                mVideoId = uri.getQueryParameter("video_id");
                mVideoName = uri.getQueryParameter("video_name");
                channel = uri.getQueryParameter("channel");
                mangoSdkVersion = uri.getQueryParameter("mango_sdk_ver");
                if (orderId == null) {
                    Logger.e(TAG, "mPkgId null:");
                    Toast.makeText(this,
                            getResources().getString(AppResourceIds.StringIds.no_must_params),
                            Toast.LENGTH_LONG).show();
                    finish();
                } else if (orderType == null) {
                    Logger.e(TAG, "order_type null");
                    Toast.makeText(this,
                            getResources().getString(AppResourceIds.StringIds.no_must_params),
                            Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    if (messageHandler != null) {
                        showLoading(ResourceUtils.getString(AppResourceIds.StringIds.qr_charge_loading_tip));
                        messageHandler.sendEmptyMessageDelayed(MSG_LOAD_PURCHASE, 2 * 1000);
                    }

                    playTts(this.getString(AppResourceIds.StringIds.order_qr_tips_tts));
                    try {
                        // substring(8, 24) keeps characters at indices 8 through 23, sixteen
                        // characters; a failure here is printed and md5Id keeps its previous
                        // value.
                        md5Id = HashUtil.md5(DeviceInfo.getUUID() + orderId
                                + System.currentTimeMillis() + (int) (10 * Math.random())).substring(8, 24);// 取中间16位
                        Logger.d(TAG, "==md5Id==" + md5Id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * 显示二维码
     * 已登录的显示本地生成的二维码，未登录的刷新登录二维码
     */
    private void showQrCode(ImageView iv, YoukuQrcodeImage yiv) {
        // The two views share one slot and exactly one of them is visible: the plain ImageView for
        // a logged-in purchase code, the login view for a passport code.
        if (UserInfo.getInstance().isLogin()) {
            iv.setVisibility(View.VISIBLE);
            yiv.setVisibility(View.GONE);
            requestQrCode(buildCodeUrl(), iv);
        } else {
            iv.setVisibility(View.GONE);
            yiv.setVisibility(View.VISIBLE);
            // A logged-out user first gets a passport login code; QrCodeCallback draws it with the
            // purchase URL attached and starts waiting for the login.
            QrCodeParam param = new QrCodeParam();
            param.ottLicense = LicenseInfo.getLicense();
            param.ytid = UserInfo.getInstance().getYtid();
            PassportManager.getInstance().genQrCode(param, new QrCodeCallback(iv, yiv));
        }

    }

    /**
     * 设置用户信息
     */
    private void updateLoginView(ImageView iview, MarqueeTextView label, TextView title, boolean isShowLogin) {
        // Switches the header between the user's nickname and the buy prompt. isShowLogin false
        // forces the logged-out look even when a user is logged in: loadPkgData passes false, the
        // package login callback passes true, and showDemandInfo passes its silent flag. The icon
        // changes only for type "5"; a null orderType throws and the exception is swallowed.
        try {

            if (isShowLogin && UserInfo.getInstance().isLogin()) {// 已登录

                if (orderType.equals("5")) {//包月

                    iview.setImageResource(AppResourceIds.DrawableIds.order_icon_confirm);

                }
                // 设置用户昵称
                label.setVisibility(View.VISIBLE);
                label.setText(UserInfo.getInstance().getNickName() + "  ");
                title.setText(getResources().getString(AppResourceIds.StringIds.order_login));
                label.startMarquee();

            } else {// 未登录
                if (orderType.equals("5")) {
                    iview.setImageResource(AppResourceIds.DrawableIds.order_icon_phone);
                }

                title.setText(getResources().getString(AppResourceIds.StringIds.order_open_buy));
                label.setVisibility(View.GONE);

            }

        } catch (Exception e) {
        }
    }

    /**
     * 加载Bg背景
     *
     * @param chargeInfo
     */
    private void showPosterBg(ChargeInfo chargeInfo) {
        // Without poster data the method returns and the window background stays as it is.
        if (chargeInfo == null || TextUtils.isEmpty(chargeInfo.qrcodePosterUrl)) {
            Logger.e(TAG, "info == null || info.qrcodePosterUrl == null");
            return;
        }
        // Only a KImageView can load from a URL; any other view type leaves the poster hidden.
        if (bgView instanceof KImageView) {

            bgView.setVisibility(View.VISIBLE);
            String imageUrl = chargeInfo.qrcodePosterUrl;
            // Resizable image URLs get a size suffix picked by screen class; other URLs are loaded
            // unchanged.
            if (UrlUtil.isResizableImageUrl(imageUrl)) {
                if (ResourceUtils.isLargeScreen()) {
                    imageUrl += UrlUtil.LARGE_SUFFIX;
                } else {
                    imageUrl += UrlUtil.SMALL_SUFFIX;
                }
            }

            ((KImageView) bgView)
                    .setOnLoadFinishedListener(new KImageView.OnLoadFinishedListener() {

                        @Override
                        public void onLoadFinished(boolean success, KImageView.ImageInfo info) {
                            if (success) {
                                if (getWindow() != null) {
                                    getWindow().setBackgroundDrawable(null);//图片加载成功则去除Window的背景
                                }
                            }
                        }
                    });
            ((KImageView) bgView).setImageUrl(imageUrl);
        }

    }

    /**
     * 生成二维码
     *
     * @param url
     * @param qr
     */
    private void loadQrBitmap(String url, final View qr) {
        // Draws url as a square QR bitmap sized by the child_qr_dp_364 dimension, then starts the
        // purchase check, so every drawn code starts or restarts checkBuyStatus. If encoding
        // throws, the check is skipped and no polling begins for this code.
        Logger.d(TAG, "urlToNativeQrCode content = " + url);
        showResultView();
        try {
            Bitmap bitmap = QrCodeEncoder.encodeQrCode(url, getResources().getDimensionPixelSize(
                    AppResourceIds.DimenIds.child_qr_dp_364

            ));

            if (bitmap != null) {
                // The bitmap is set only on an ImageView; any other view type gets no image,
                // though the check still starts.
                if (qr instanceof ImageView) {
                    ((ImageView) qr).setImageBitmap(bitmap);
                }
            }
            // 开始判断是否购买了
            checkBuyStatus();

        } catch (Exception e) {
            Logger.e(TAG, "==urlToNativeQrCode==exception====" + e.getMessage());
        }
    }

    /**
     * 获取短链接
     *
     * @param serviceUrl
     * @param qrCodeView
     */
    private void requestQrCode(final String serviceUrl, final ImageView qrCodeView) {


        // Asks the server to shorten the purchase URL: a non-empty shortUrl is encoded, otherwise
        // the full URL is. A missing body or a failed request draws nothing, and because
        // loadQrBitmap never runs, no purchase check starts.
        if (BuildConfig.DEBUG) {
            Logger.v(TAG, "getQRCode content = " + serviceUrl);
        }

        final WeakReference<OrderQRCodeActivity> activityRef = new WeakReference<>(OrderQRCodeActivity.this);
        boolean isVip = ("5".equals(orderType) || ChannelUtil.isVipChannel(channel)) ? true : false;

        if (qrCodeRequest != null) {
            qrCodeRequest.cancel();
        }

        qrCodeRequest = new QrCodeRequest(isVip, serviceUrl, getResources().getDimensionPixelSize(AppResourceIds.DimenIds.child_qr_dp_364), "");
        qrCodeRequest.request(new MtopCallback<BaseMtopPojo<Object>>() {

            @Override
            public void onSuccess(String apiName, BaseMtopPojo<Object> result, Object fromCache) {
                super.onSuccess(apiName, result, fromCache);
                if (activityRef != null && activityRef.get() != null) {
                    if (activityRef.get().isDestroyed()) {
                        Logger.e(TAG, "getQRCode activity destroyed");
                        return;
                    }
                    OrderQRCodeActivity activity = activityRef.get();
                    if (BuildConfig.DEBUG) {
                        Logger.v(TAG, "getQRCode onFinished success resultData = " + result);
                    }
                    if (result != null && result.getData() != null) {
                        if (BuildConfig.DEBUG) {
                            Logger.v(TAG,
                                    "getQRCode onFinished success resultData = " + result.getData());
                        }

                        JSONObject jsonObject = new JSONObject((Map) result.getData());
                        // An empty or absent shortUrl falls back to the long URL, so the code
                        // still points at the same purchase page.
                        if (jsonObject != null && !TextUtils.isEmpty(jsonObject.optString("shortUrl"))) {
                            String shortUrl = jsonObject.optString("shortUrl");
                            if (BuildConfig.DEBUG) {
                                Logger.v(TAG, "getQRCode shortUrl = " + shortUrl);
                            }
                            activity.loadQrBitmap(shortUrl, qrCodeView);
                        } else {
                            Logger.v(TAG, "getQRCode shortUrl == null");
                            activity.loadQrBitmap(serviceUrl, qrCodeView);
                        }
                    } else {
                        Logger.e(TAG, "getQRCode result == null ");

                    }

                }


            }

            @Override
            public void onFail(String apiName, MtopException e, Object fromCache) {
                super.onFail(apiName, e, fromCache);
                // Only logged; the QR slot stays empty and no retry is scheduled.
                Logger.e(TAG, "getQRCode onFail " + ErrorMessageUtil.getErrorMessage(e));
            }
        });


    }

    /**
     * 单点信息
     */
    private void showDemandInfo(boolean isShowLogin, OrderQrcodeInfo info) {
        // Fills the single-item panel: the name in 《》, periodText with the part before its first
        // "|" colored, and the price from formatPrice. It then shows the QR code and login header.
        // Example: periodText "AB|CD" colors "AB"; with no "|" the end index is -1, setSpan
        // throws, and the inner catch leaves the text uncolored.
        try {
            demandNameText.setText("《" + info.name + "》");

            SpannableString sub = new SpannableString(TextUtils.isEmpty(info.periodText) ? "" : info.periodText);
            if (!TextUtils.isEmpty(info.periodText)) {
                try {
                    sub.setSpan(
                            new ForegroundColorSpan(
                                    ResourceUtils.getColor(AppResourceIds.ColorIds.order_deman_color)),
                            0, info.periodText.indexOf("|"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            demandTimeText.setText(sub);
            demandPriceText.setText(formatPrice(info.currentPrice));

            if (demandLayout.getVisibility() != View.VISIBLE) {
                demandLayout.setVisibility(View.VISIBLE);
            }

            // 单片二维码
            showQrCode(demandQrImageView, demandLoginQrImageView);
            updateLoginView(demandIconView, demandUserText, demandTitleText, isShowLogin);
            // 数据加载成功
            if (!isShowLogin) {
                AppMonitorUtil.onLoadSuccess(getPageName());
                AppMonitorUtil.onLoadEnd(getPageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns a price in hundredths into text with two decimals, dropping to one decimal when the
     * text is longer than five characters. Example: 1999 gives "19.99" (five characters, kept);
     * 12340 gives "123.40", six characters, so it becomes "123.4".
     */
    public static String formatPrice(long price) {
        String priceText = String.format("%.2f", price / 100f);

        if (priceText.length() > 5) {
            // 超过5位时只显示一位小数
            priceText = String.format("%.1f", price / 100f);
        }
        return priceText;
    }

    /**
     * Used by the package-detail failure path to show the server's error text; noDataLayout comes
     * from init, so this must not run before init.
     */
    private void showNoData(boolean isShowing, String nullText) {
        if (isShowing) {
            if (noDataText != null) {
                noDataText.setText(nullText);
            }
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }

    }

    /**
     * On the package path the package and icon panels are hidden as well, so the no-data message
     * is not drawn over a stale QR code.
     */
    private void setNoDataVisible(boolean isShowing) {
        if (isShowing) {
            noDataLayout.setVisibility(View.VISIBLE);

            if ("5".equals(orderType)) {
                pkgLayout.setVisibility(View.GONE);
                iconLayout.setVisibility(View.GONE);
            }
        } else

        {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 请求 packAgedata 接口
     */
    private void loadPkgData(boolean isShowLoading) {

        // isShowLoading carries loadPurchaseData's silent flag: false on the first visible load,
        // which clears the panels and reports load timing.
        if (!isShowLoading) {
            Logger.d(TAG, "loadPkgData -- isShowLoad");
            hideViewBg();
        }

        final WeakReference<OrderQRCodeActivity> activityRef = new WeakReference<>(OrderQRCodeActivity.this);
        if (pkgDataRequest != null) {
            pkgDataRequest.cancel();
        }
        pkgDataRequest = new PackageDetailRequest(orderId);
        pkgDataRequest.request(new MtopCallback<BaseMtopPojo<ChargeInfo>>() {

            @Override
            public void onSuccess(String apiName, BaseMtopPojo<ChargeInfo> result, Object fromCache) {
                super.onSuccess(apiName, result, fromCache);
                if (activityRef != null && activityRef.get() != null) {
                    if (activityRef.get().isDestroyed()) {
                        Logger.e(TAG, "loadPkgData activity destroyed");
                        return;
                    }
                    OrderQRCodeActivity activity = activityRef.get();
                    activity.hideLoading();
                    if (result != null && result.getData() != null) {
                        activity.setNoDataVisible(false);
                        activity.mChangeInfo = result.getData();
                        Logger.d(TAG, "loadPkgData onPost qrcodePosterUrl ="
                                + activity.mChangeInfo.qrcodePosterUrl);
                        try {
                            // 套餐数据返回
                            activity.orderId = activity.mChangeInfo.id;
                            activity.md5Id = HashUtil.md5(
                                    DeviceInfo.getUUID() + activity.orderId
                                            + System.currentTimeMillis()
                                            + (int) (10 * Math.random())).substring(8, 24);// 取中间16位

                            Logger.d(TAG, "loadPkgData onPost md5Id = "
                                    + activity.md5Id);

                            activity.showPosterBg(activity.mChangeInfo);
                            // Passes false, so the header shows the buy prompt even for a
                            // logged-in user on this first package load.
                            activity.updateLoginView(activity.iconView, activity.titleText, activity.titleLastText, false);
                            // 套餐二维码
                            activity.showQrCode(activity.qrImageView, activity.loginQrImageView);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!isShowLoading) {
                            AppMonitorUtil.onLoadSuccess(getPageName());
                            AppMonitorUtil.onLoadEnd(getPageName());
                        }

                    } else {
                        activity.setNoDataVisible(true);
                        if (!isShowLoading) {
                            AppMonitorUtil.onLoadFail(getPageName(), null);
                            AppMonitorUtil.onLoadEnd(getPageName());
                        }

                    }


                }

            }

            @Override
            public void onFail(String apiName, MtopException e, Object fromCache) {
                super.onFail(apiName, e, fromCache);

                if (activityRef != null && activityRef.get() != null) {
                    if (activityRef.get().isDestroyed()) {
                        Logger.e(TAG, "loadPkgData activity destroyed");
                        return;
                    }
                    OrderQRCodeActivity activity = activityRef.get();
                    activity.hideLoading();
                    String error = ErrorMessageUtil.getErrorMessage(e);
                    if (error != null && error.length() > 0) {
                        Logger.e(TAG, "loadPkgData onFail = " + error);
                        activity.showNoData(true, error);
                    }
                    if (!isShowLoading) {
                        AppMonitorUtil.onLoadFail(getPageName(), e);
                        AppMonitorUtil.onLoadEnd(getPageName());
                    }
                }


            }
        });
    }

    /**
     * Binds every view before parseIntent runs, because parseIntent shows the loading view and
     * schedules the load whose callbacks use these fields.
     */
    private void init() {

        setContentView(AppResourceIds.LayoutIds.activity_order_qrcode);

        purchased = false;

        successLayout = (FrameLayout) findViewById(AppResourceIds.ViewIds.order_success_layout);
        noDataLayout = findViewById(AppResourceIds.ViewIds.nodata_lay);
        noDataText = (TextView) noDataLayout.findViewById(AppResourceIds.ViewIds.nodata_text1);
        qrImageView = (ImageView) findViewById(AppResourceIds.ViewIds.order_2code);
        titleText = (MarqueeTextView) findViewById(AppResourceIds.ViewIds.order_title);

        showAllButton = (FocusButton) findViewById(AppResourceIds.ViewIds.btn_order_show_all);

        demandUserText = (MarqueeTextView) findViewById(AppResourceIds.ViewIds.order_demand_user);
        iconView = (ImageView) findViewById(AppResourceIds.ViewIds.order_icon);
        demandIconView = (ImageView) findViewById(AppResourceIds.ViewIds.order_demand_icon);

        bgView = (ImageView) findViewById(AppResourceIds.ViewIds.order_bg);
        demandQrImageView = (ImageView) findViewById(AppResourceIds.ViewIds.order_demand_2code);
        titleLastText = (TextView) findViewById(AppResourceIds.ViewIds.order_title_last);

        demandTitleText = (TextView) findViewById(AppResourceIds.ViewIds.order_demand_title);

        demandLoginQrImageView = (YoukuQrcodeImage) findViewById(AppResourceIds.ViewIds.order_demand_2code_login);//二维码登陆
        loginQrImageView = (YoukuQrcodeImage) findViewById(AppResourceIds.ViewIds.order_2code_login);  //二维码登陆


        demandNameText = (TextView) findViewById(AppResourceIds.ViewIds.order_demand_name);
        demandTimeText = (TextView) findViewById(AppResourceIds.ViewIds.order_demand_time);
        demandPriceText = (TextView) findViewById(AppResourceIds.ViewIds.order_demand_price);
        successTitleText = (TextView) findViewById(AppResourceIds.ViewIds.order_success_title);

        title_top = (TextView)findViewById(AppResourceIds.ViewIds.order_title_top);
        title_message = (TextView)findViewById(AppResourceIds.ViewIds.order_success_message);

        pkgLayout = (ViewGroup) findViewById(AppResourceIds.ViewIds.order_pkg_layout);
        demandLayout = (FrameLayout) findViewById(AppResourceIds.ViewIds.order_demand_layout);
        iconLayout = (ViewGroup) findViewById(AppResourceIds.ViewIds.order_icon_lay);

        // 获取页面所有参数
        parseIntent();

        showAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "btnShowAll Click!");
                // Opens the package's own URI when package detail has been loaded; on the
                // single-item path mChangeInfo stays null and the click is only logged.
                if (mChangeInfo != null && !TextUtils.isEmpty(mChangeInfo.uri)) {
                    UriRouter.open(OrderQRCodeActivity.this, mChangeInfo.uri, getPageProperties());
                } else {
                    Logger.d(TAG,
                            "btnShowAll Click! mChangeInfo is null or mChangeInfo.uri is null");
                }
            }
        });

    }

    /**
     * MSG_LOAD_PURCHASE
     * 获取页面展现数据，二维码链接
     */
    private void loadPurchaseData(boolean isSilentRequest, boolean isbyMsg) {

        if (!isSilentRequest) {
            AppMonitorUtil.onLoadStart(getPageName());
        }

        final WeakReference<OrderQRCodeActivity> activityRef = new WeakReference<>(OrderQRCodeActivity.this);
        boolean isVip = ("5".equals(orderType) || ChannelUtil.isVipChannel(channel)) ? true : false;
        String orderIdentity = orderId;

        if (purchaseRequest != null) {
            purchaseRequest.cancel();
        }

        purchaseRequest = new ProductPurchasableRequest(isVip, orderType, orderIdentity, isbyMsg);
        purchaseRequest.request(new MtopCallback<Object>() {
            @Override
            public void onFail(String apiName, MtopException e, Object fromCache) {
                super.onFail(apiName, e, fromCache);
                if (activityRef != null && activityRef.get() != null) {
                    if (activityRef.get().isDestroyed()) {
                        Logger.e(TAG, "requestPreMedalCheckIn activity destroyed");
                        return;
                    }
                    Logger.e(TAG,
                            "loadPurchaseData onFail " + ErrorMessageUtil.getErrorMessage(e));
                    OrderQRCodeActivity activity = activityRef.get();
                    activity.hideLoading();
                    activity.setNoDataVisible(true);
                    if (!isSilentRequest) {
                        AppMonitorUtil.onLoadFail(getPageName(), e);
                        AppMonitorUtil.onLoadEnd(getPageName());
                    }

                }

            }

            @Override
            public void onSuccess(String apiName, Object result, Object fromCache) {
                super.onSuccess(apiName, result, fromCache);

                if (activityRef != null && activityRef.get() != null) {
                    if (activityRef.get().isDestroyed()) {
                        Logger.e(TAG, "loadPurchaseData activity destroyed");
                        return;
                    }

                    OrderQRCodeActivity activity = activityRef.get();
                    if (BuildConfig.DEBUG) {
                        Logger.v(TAG,
                                "loadPurchaseData onFinished success resultData = " + result);
                    }
                    if (result != null) {
                        OrderQrcodeInfo o = null;
                        try {
                            // The result is read as a JSON string with a "data" object; any other
                            // shape throws here, o stays null and the page shows no-data.
                            JSONObject json = new JSONObject((String) result).optJSONObject("data");
                            o = new OrderQrcodeInfo(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Kept on the page because onDemandPaySuccess later reads periodText from
                        // it.
                        orderInfo = o;
                        if (orderInfo == null) {
                            activity.hideLoading();
                            activity.setNoDataVisible(true);
                            return;
                        } else {
                            activity.setNoDataVisible(false);
                        }

                        // The first orderSeq received is kept, so a later reload cannot change the
                        // session id already in a drawn QR code.
                        if (TextUtils.isEmpty(activity.orderSeq)) {
                            activity.orderSeq = o.orderSeq;
                        }

                        if ("5".equals(activity.orderType)) {
                            if (TextUtils.isEmpty(activity.pkgUrl)) {
                                activity.pkgUrl = o.multi;
                            }

                            activity.loadPkgData(isSilentRequest);

                        } else if ("0".equals(activity.orderType)) {
                            if (TextUtils.isEmpty(activity.singleUrl)) {
                                activity.singleUrl = o.single;
                            }
                            activity.hideLoading();
                            activity.showDemandInfo(isSilentRequest, o);
                        }

                    } else {
                        Logger.e(TAG, "loadPurchaseData result == null ");

                        activity.hideLoading();
                        activity.setNoDataVisible(true);

                        if (!isSilentRequest) {
                            AppMonitorUtil.onLoadFail(getPageName(), null);
                            AppMonitorUtil.onLoadEnd(getPageName());
                        }

                    }

                    if (BuildConfig.DEBUG) {
                        Logger.i(TAG, "loadPurchaseData PKG_URL = " + activity.pkgUrl + ", SINGLE_URL=" + activity.singleUrl);
                    }

                }


            }

        });


    }

    /**
     * Skipped when TTS is off, the manager is missing or the text is empty; speech first tries
     * playAudio and uses playNormal only when that returns false.
     */
    private void playTts(String text) {
        if (!DeviceInfo2.isTtsEnabled() || ttsManager == null || TextUtils.isEmpty(text)) {
            Logger.e(TAG, "playTTS param error");
            return;
        }
        Logger.d(TAG, "manager.playTTS() start");
        boolean hasPlay = ttsManager.playAudio(text, null);
        Logger.d(TAG, "manager.playTTS hasplay=" + hasPlay);
        if (!hasPlay) {
            boolean result = ttsManager.playNormal(text);
            Logger.d(TAG, "manager.playTTS normal result=" + result);
        }
    }

    public String getExtraPageName() {
        return null;
    }

    /**
     * 页面统计参数
     */
    @Override
    public Map<String, String> buildStatParams() {
        Map<String, String> statParams = super.buildStatParams();
        try {
            if (!TextUtils.isEmpty(orderId)) {
                statParams.put("pkg_id", orderId);

                if (UserInfo.getInstance().isLogin()) {// 已登录
                    statParams.put("is_login", "true");
                    statParams.put("yk_id", UserInfo.getInstance().getYtid());
                    statParams.put("yk_name", UserInfo.getInstance().getNickName());
                } else {
                    statParams.put("is_login", "false");
                }

                if (ProfileInfo.getInstance().hasProfile()) {
                    statParams.put("age", "" + ProfileInfo.getInstance().getAge());
                    statParams.put("sex", "" + ProfileInfo.getInstance().gender);
                }

                statParams.put("from_act", mFromAct);

                if (mChangeInfo != null) {
                    statParams.put("current_price", "" + mChangeInfo.currentPrice);
                    statParams.put("raw_price", "" + mChangeInfo.rawPrice);
                }

                if (!TextUtils.isEmpty(mAlbumId)) {
                    statParams.put("from_album_id", mAlbumId);
                }
                if (!TextUtils.isEmpty(mAlbumName)) {
                    statParams.put("from_album_name", mAlbumName);
                }
                if (!TextUtils.isEmpty(mVideoId)) {
                    statParams.put("from_video_id", mVideoId);
                }
                if (!TextUtils.isEmpty(mVideoName)) {
                    statParams.put("from_video_name", mVideoName);
                }
                statParams.put("pay_type", "5".equals(orderType) ? "vip" : "dd");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return statParams;
    }

    @Override
    public void finish() {
        Logger.d(TAG, "===finish==");
        // Each close, including the missing-parameter finishes in parseIntent and the timed
        // MSG_SUCCESS_FINISH, passes through here. The result is always RESULT_OK with isPurchased
        // on the launching Intent, so callers must read the extra rather than the result code.
        Intent data = getIntent();
        data.putExtra("isPurchased", purchased);
        this.setResult(Activity.RESULT_OK, data);
        if (purchased) {
            Map<String, String> statParams = buildStatParams();
            statParams.put("result", "success");
            UtTracker.sendEvent(getPageName(), "pkg_buy", statParams);
        }
        super.finish();
    }

    public String getPageName() {
        return pageName;
    }


    @Override
    public void handleMessage(Message msg) {
        // Handles the three codes this page posts to messageHandler after the base class has seen
        // the message.
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_START_BUY_RESULT:
                Logger.d(TAG, "==check isPurchased=");
                checkPurchased();
                break;
            case MSG_SUCCESS_FINISH:
                Logger.d(TAG, "==check MSG_SUCCESS_FINISH=");
                finish();
                break;
            case MSG_LOAD_PURCHASE:
                loadPurchaseData(false, true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Startup order: base setup, class name registration, then init, which binds views and
        // parses the URI that schedules the first load.
        super.onCreate(savedInstanceState);

        setCurrentClassName(OrderQRCodeActivity.class.getName());
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing and dropping the handler stops late callbacks from posting, and their
        // isDestroyed check returns before touching views.
        releaseBaseResources();
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because releaseResources runs on every stop, a page sent to the background stops polling
        // and loses its delayed finish.
        releaseResources();
        try {
            if (ttsManager != null) {
                ttsManager.stop();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Keeps both views of one QR slot so that, once login starts, QrLoginCallback can redraw the
     * same slot.
     */
    private class QrCodeCallback implements ICallback<TResult<QrCodeData>> {
        private ImageView imageView;
        private YoukuQrcodeImage qrImageView;

        private QrCodeCallback(ImageView thisImageView, YoukuQrcodeImage thisQrCodeImageView) {
            imageView = thisImageView;
            qrImageView = thisQrCodeImageView;
        }

        @Override
        public void onFailure(TResult<QrCodeData> result) {
            Logger.w(TAG, "create qrCodeFail");
        }

        @Override
        public void onSuccess(TResult<QrCodeData> result) {
            // An absent or invalid code is only logged, so the login view stays empty and no
            // purchase check starts.
            if (result.data != null && result.data.isValid()) {
                String qrcode = result.data.qrCodeUrl;
                try {
                    if (BuildConfig.DEBUG) {
                        Logger.d(TAG, "updateQrcode qrcode = " + qrcode);
                    }
                    // The purchase URL from buildCodeUrl is URL-encoded, Base64-encoded, put under
                    // "callback" in a JSON object, and that JSON is URL-encoded again as exp.
                    // Joining with "&" means the passport URL is taken to already carry a query
                    // string.
                    String jsonUrl = buildCodeUrl();
                    String encodeUrl = HashUtil.encodeUrl(jsonUrl);
                    String finalEncodeUrl = new String(
                            CipherUtils.encodeBase64(encodeUrl.getBytes()));


                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("callback", finalEncodeUrl);

                    String exp = HashUtil.encodeUrl(jsonObject.toString());

                    String url = qrcode + "&exp=" + exp;

                    if (BuildConfig.DEBUG) {
                        Logger.d(TAG, "updateQrcode url = " + url);
                    }
                    // Draws the combined code on the login view; loadQrBitmap then starts the
                    // purchase check even before anyone logs in.
                    loadQrBitmap(url, qrImageView);

                    // The wait for the scan login starts only while the page is in the foreground;
                    // the field keeps the callback referenced while it waits.
                    if (isForeground()) {
                        QrLoginParam param = new QrLoginParam();
                        param.qrCode = result.data.qrCode;
                        qrLoginCallback = new QrLoginCallback(imageView, qrImageView);
                        PassportManager.getInstance().qrCodeLogin(param, qrLoginCallback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Logger.w(TAG, "create qrCodeFail, result is invalid!");
            }
        }
    }

    /**
     * Runs once the passport login completes. Type "0" reloads silently, and showDemandInfo then
     * finds a logged-in user and swaps to the purchase QR code. Type "5" redraws the code,
     * restarts the check and shows the nickname on the UI thread.
     */
    private class QrLoginCallback implements ICallback<LoginResult> {
        private ImageView imageView;
        private YoukuQrcodeImage qrImageView;

        private QrLoginCallback(ImageView thisImageView, YoukuQrcodeImage thisYoukuQrcodeImage) {
            imageView = thisImageView;
            qrImageView = thisYoukuQrcodeImage;
        }

        @Override
        public void onSuccess(LoginResult result) {
            Logger.i(TAG, "onYoukuLoginStatus status = " + result + ", order_type = " + orderType);
            // Clears the passport QR flag as soon as login succeeds, the same flag
            // releaseResources clears on stop.
            PassportManager.getInstance().setQrCodeVisible(false);
            if ("0".equals(orderType)) {
                loadPurchaseData(true, false);
            } else if ("5".equals(orderType)) {

                //切换主线程
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        showQrCode(OrderQRCodeActivity.this.qrImageView, loginQrImageView);
                        checkBuyStatus();
                        updateLoginView(iconView, titleText, titleLastText, true);

                    }
                });
            }
        }


        @Override
        public void onFailure(LoginResult result) {
            Logger.d(TAG,
                    "QrLoginCallback.onFailure:" + result.getResultCode() + ",msg:"
                            + result.getResultMsg());
            int resultCode = result.getResultCode();
            // Only result codes 608 and 575 get a new QR code in the same slot; any other failure
            // leaves the current code on screen.
            if (608 == resultCode || 575 == resultCode) {
                showQrCode(imageView, qrImageView);
            }
        }
    }

}

/*
 * Shows a membership purchase page from a data map passed to onRootViewBinded. The map is turned
 * into a Gson JSON tree, and dotted paths read the package id, preview picture URL, prices and end
 * time from it. The prices are written into three text views. The package id feeds the buy click,
 * the picture URL feeds a full-screen preview dialog, and the end time goes into the tracking
 * properties. onResume and onActivityResult call refreshPage, each after
 * AppMonitorUtil.onLoadStart, when the user id changes or a purchase is reported. The preview
 * dialog is built once, reused, and dismissed on pause.
 */
package com.yunos.tv.edu.bundle.other.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrostedGlass;
import android.widget.TextView;

import com.aliyun.image.filtershow.filters.FrostedGlassUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yunos.tv.edu.base.info.ProfileInfo;
import com.yunos.tv.edu.base.info.UserInfo;
import com.yunos.tv.edu.base.ut.UtTracker;
import com.yunos.tv.edu.base.utils.AppMonitorUtil;
import com.yunos.tv.edu.business.image.KImageView;
import com.yunos.tv.edu.ui.app.widget.FrameLayout;
import com.yunos.tv.edu.activity.EduBaseActivity;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.view.ChildMemberCapsuleLinearLayout;
import com.yunos.tv.edu.manager.ActivityRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChildMemberActivity extends EduBaseActivity {
    private final String tag = "ChildMemberActivity";
    private final String layoutName = "activity_child_member";
    private Dialog previewDialog;
    /**
     * Set from data.result.superPkg.pkgId by onRootViewBinded and handed to the charge router on a
     * buy click; null until the data is bound or when the path is absent.
     */
    private String superPkgId = null;
    /**
     * Read by the preview dialog's onCreate, which runs only when the dialog is first shown, so
     * the picture is taken from whatever was bound before that first click.
     */
    private String featurePicUrl = null;
    /**
     * User id seen at the previous onResume; null before the first resume, so the first resume
     * never refreshes.
     */
    private String lastUserId = null;
    /**
     * Set from data.result.endTime and added to tracking properties only when non-empty.
     */
    private String expireDate = null;

    protected String getLayoutName() {
        return layoutName;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String userId = UserInfo.getInstance().getYtid();
        // 如果登陆，登出或切换到另外一个用户，刷新页面
        if (lastUserId != null && !TextUtils.equals(lastUserId, userId)) {
            // Example: resumes seeing ids "a" then "b" give null vs "a" (no refresh), then "a" vs
            // "b" (refresh).
            AppMonitorUtil.onLoadStart(getPageName()); //刷新开始
            refreshPage();
        }
        // Stored after the check so the next resume compares against this resume's id.
        lastUserId = userId;
    }

    /**
     * Entry point for the bound page data; listeners are bound here, so the buttons do nothing
     * until data arrives.
     */
    public void onRootViewBinded(Map<String, Object> data) {
        //bind click listener
        bindClickListeners();

        // Serialising the map and parsing it back as a JsonObject yields a tree that extractString
        // can walk key by key, whatever Map and value types the caller used.
        Gson gson = new Gson();
        String jsonString = gson.toJson(data);
        JsonElement rootElement = gson.fromJson(jsonString, JsonObject.class);

        superPkgId = extractString(gson, rootElement, "data.result.superPkg.pkgId");
        //analysis preview IP
        featurePicUrl = extractString(gson, rootElement, "data.result.featurePicBig");

        //analysis price
        String sRawPrice = extractString(gson, rootElement, "data.result.superPkg.rawPrice");
        String sCurrentPrice = extractString(gson, rootElement, "data.result.superPkg.currentPrice");

        // Both stay 0 when either string is null or not an integer. A bad raw price also leaves
        // the current price at 0, because the raw price is parsed first.
        int nRawPrice = 0;
        int nCurrentPrice = 0;
        try {
            // Integer division by 100 truncates, e.g. raw "19900" and current "9900" give 199 and
            // 99; "1999" gives 19.
            nRawPrice = Integer.valueOf(sRawPrice) / 100;
            nCurrentPrice = Integer.valueOf(sCurrentPrice) / 100;
        } catch (Exception e) {
            Log.e(tag, "price parse fail raw:" + sRawPrice + ",current:" + sCurrentPrice);
            e.printStackTrace();
        }
        TextView tvRawPrice = (TextView) findViewById(R.id.pkg_super_rawPrice);
        TextView tvCurrentPrice = (TextView) findViewById(R.id.pkg_super_currentPrice);
        TextView tvDiscountPrice = (TextView) findViewById(R.id.price_discount);

        // Each view is null-checked so a layout without one of these ids still binds the others.
        if (tvRawPrice != null) {
            tvRawPrice.setText(getResources().getString(R.string.money_unit) + nRawPrice);
        }
        if (tvCurrentPrice != null) {
            tvCurrentPrice.setText(String.valueOf(nCurrentPrice));
        }
        if (tvDiscountPrice != null) {
            // Discount is raw minus current, e.g. 199 − 99 = 100; it goes negative if the current
            // price exceeds the raw one.
            tvDiscountPrice.setText(getResources().getString(R.string.money_discount) + (nRawPrice - nCurrentPrice));
        }

        //analysis expire date
        expireDate = extractString(gson, rootElement, "data.result.endTime");

        // Performance analysis
        AppMonitorUtil.onLoadEnd(getPageName());
        // Access alarm
        AppMonitorUtil.onLoadSuccess(getPageName());
    }

    /**
     * Both buttons share clickListener, which branches on the clicked view's id.
     */
    private void bindClickListeners() {
        View btnSuper = findViewById(R.id.pkg_super);
        View btnContentPreview = findViewById(R.id.pkg_exclusive_content);

        if (btnSuper != null) {
            btnSuper.setOnClickListener(clickListener);
        }
        if (btnContentPreview != null) {
            btnContentPreview.setOnClickListener(clickListener);
        }
    }

    /**
     * Walks the dotted path one key at a time. It returns null when a step before the last is
     * missing or not an object, or when the last key is missing. It also returns null when
     * getAsString throws, as for JSON null or an object; a JSON number comes back as its text.
     */
    private String extractString(Gson gson, JsonElement rootElement, String path) {
        String value = null;
        try {
            String[] keys = path.split("\\.");
            JsonElement element = rootElement;
            for (String key : keys) {
                if (element != null && element.isJsonObject()) {
                    JsonObject jsonObject = element.getAsJsonObject();
                    element = jsonObject.get(key);
                } else {
                    // A null element here means the previous key was absent.
                    return value;
                }
            }
            if (element != null) {
                value = element.getAsString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Each branch commits a tracking event built from getPageProperties plus controlname and p, so
     * the expiry and login fields ride along.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.pkg_super) {
                // The router's return value is forwarded unchanged to commitPageDataStatus below.
                int result = ActivityRouter.startActivityForChargeType(ChildMemberActivity.this, superPkgId, getTbsInfo());
                Map<String, String> properties = getPageProperties();
                properties.put("controlname", "buy");
                properties.put("p", String.valueOf("1"));
                UtTracker.commitEvent(getPageName(), "click_kubao_vip", properties);
                //performance monitor
                AppMonitorUtil.commitPageDataStatus(getPageName(), result);
            } else if (v.getId() == R.id.pkg_exclusive_content) {
                showPreviewDialog();
                Map<String, String> properties = getPageProperties();
                properties.put("p", String.valueOf("2"));
                properties.put("controlname", "hui_yuan_quan_yi");
                UtTracker.commitEvent(getPageName(), "click_kubao_vip_pit", properties);
            }
        }
    };

    /**
     * Builds the dialog lazily on the first call and reuses it afterwards; the fullscreen theme
     * plus MATCH_PARENT content makes the picture cover the screen.
     */
    private void showPreviewDialog() {
        if (previewDialog == null) {
            previewDialog = new Dialog(ChildMemberActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // Sets the window background before content is added, so the picture sits on
                    // top of the blurred layer.
                    applyFrostedGlass(ChildMemberActivity.this, getWindow());
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    KImageView previewPic = new KImageView(ChildMemberActivity.this);
                    FrameLayout frameLayout = new FrameLayout(ChildMemberActivity.this);
                    previewPic.setImageUrl(featurePicUrl);
                    frameLayout.addView(previewPic, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    WindowManager.LayoutParams lp = getWindow().getAttributes(); // 取得当前窗口句柄
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // The window's own attributes, now MATCH_PARENT both ways, double as the
                    // content layout params, since WindowManager.LayoutParams extends
                    // ViewGroup.LayoutParams.
                    previewDialog.addContentView(frameLayout, lp);
                }
                // Stacks a captured bitmap under a black ColorDrawable of alpha 0x90 (144 of 255).
                // It falls back to R.drawable.blur_bg when no bitmap is produced, and leaves the
                // background unchanged when the device check fails.
                private void applyFrostedGlass(Context context, Window window) {
                    if (context == null || window == null)  {
                        return;
                    }

                    //如果机器不支持毛玻璃的性能，直接返回
                    if (!FrostedGlassUtil.isValid()) {
                        return;
                    }
                    Bitmap bitmap = new FrostedGlass().getFrostedGlassBitmap(context);
                    List<Drawable> layers = new ArrayList<Drawable>();
                    if (bitmap != null) {
                        layers.add(new BitmapDrawable(context.getResources(), bitmap));
                        layers.add(new ColorDrawable(0x90000000));
                        Drawable[] drawablesArray = new Drawable[layers.size()];
                        layers.toArray(drawablesArray);

                        LayerDrawable layerDrawable = new LayerDrawable(drawablesArray);
                        if (layerDrawable != null) {
                            window.setBackgroundDrawable(layerDrawable);
                        }
                    } else {
                        Log.e(tag, "screen capture blur drawable is null");
                        window.setBackgroundDrawableResource(R.drawable.blur_bg);
                    }
                }
            };
            // Any key event closes the dialog and is consumed, so the first key press of any kind,
            // back included, ends the preview.
            previewDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    previewDialog.dismiss();
                    return true;      //屏蔽所有按键
                }
            });
        }
        previewDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed but kept built, so the next preview click shows the same dialog again.
        if (previewDialog != null) {
            previewDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Lets the header capsule view release its own resources; skipped when the layout has no
        // such view.
        ChildMemberCapsuleLinearLayout capsuleLinearLayout = (ChildMemberCapsuleLinearLayout) findViewById(R.id.child_member_header_login_layout);
        if (capsuleLinearLayout != null){
            capsuleLinearLayout.onDestroy();
        }
    }

    /**
     * Used as the page key for every AppMonitorUtil and UtTracker call in this class.
     */
    public String getPageName() {
        return "kubao_vip";
    }

    @Override
    public Map<String, String> getPageProperties() {
        Map<String, String> properties = super.getPageProperties();
        // Any exception is swallowed, so the entries put before the failure are still returned.
        try {
            if (UserInfo.getInstance().isLogin()) {
                properties.put("is_login", "true");
                properties.put("yk_id", UserInfo.getInstance().getYtid());
                properties.put("yk_name", UserInfo.getInstance().getNickName());
            } else {
                properties.put("is_login", "false");
            }
            if (ProfileInfo.getInstance().hasProfile()) {
                properties.put("age", "" + ProfileInfo.getInstance().getAge());
                properties.put("sex", "" + ProfileInfo.getInstance().gender);
            }
            if (!TextUtils.isEmpty(expireDate)) {
                properties.put("expire_date", "" + expireDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on any request or result code, as long as the returned Intent carries
        // isPurchased = true.
        if (data != null && data.getBooleanExtra("isPurchased", false)) {
            AppMonitorUtil.onLoadStart(getPageName()); //刷新开始
            refreshPage();
        }
    }

}

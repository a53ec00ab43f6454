package com.yunos.tv.edu.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yunos.tv.edu.base.activity.ChildBaseActivity;
import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.base.utils.RequestTask;
import com.yunos.tv.edu.bi.service.nav.TBSInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the TV pages: where the page was opened from (URI query or extra "from" / "from_act"),
 * page statistics, a main-thread message handler, a loading tip, and the background requests it
 * runs (cancelled when the page goes away).
 */
public class ChildBaseTvActivity extends ChildBaseActivity {

    /** The tags sent along with order requests: this is the child app. */
    public static final String STATIC_TAGS = "child";

    /**
     * This is the simple name of the runtime class, so each subclass logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();
    /** The page or activity (campaign) that opened this page. */
    protected String from;
    /**
     * The activity that led to this page. It is read like from and passed on by getTbsInfo.
     */
    protected String mFromAct;
    /**
     * Defaults to the full runtime class name, and setCurrentClassName can replace it. It is used
     * in the resume log.
     */
    private String currentClassName = getClass().getName();
    /**
     * Every task started through executeTask stays here, finished or not, until
     * releaseBaseResources clears the list.
     */
    private final List<RequestTask<?>> tasks = new ArrayList<RequestTask<?>>();
    private TextView loadingTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read once, when the page is created.
        from = readStart(getIntent(), "from");
        mFromAct = readStart(getIntent(), "from_act");
    }

    /**
     * A query parameter of the data URI wins over an extra with the same key. The extra is read
     * only when the URI lacks that parameter. Opaque URIs are skipped, because getQueryParameter
     * throws on a non-hierarchical URI. A null intent gives null.
     */
    private static String readStart(Intent intent, String key) {
        Uri uri = intent == null ? null : intent.getData();
        String value = uri != null && uri.isHierarchical() ? uri.getQueryParameter(key) : null;
        return value != null || intent == null ? value : intent.getStringExtra(key);
    }

    /** An id of this showing of the page: its name and the time it was made. */
    public String buildPageId() {
        // Two calls in the same millisecond give the same id.
        return getPageName() + "_" + System.currentTimeMillis();
    }

    public String getFromPage() {
        return from;
    }

    public String getExtraPageName() {
        return null;
    }

    /** Where the next page is opened from: this page, and the activity that led here. */
    public TBSInfo getTbsInfo() {
        return new TBSInfo(getPageName(), mFromAct);
    }

    /** The statistics of the page: its properties, where it came from, and its sub-page if any. */
    public Map<String, String> buildStatParams() {
        // The page properties are copied, so adding keys leaves the page's own map unchanged. A
        // "from" already among the properties is overwritten when from is set.
        Map<String, String> params = new HashMap<String, String>(getPageProperties());
        if (from != null) {
            params.put("from", from);
        }
        if (getExtraPageName() != null) {
            params.put("extra_page", getExtraPageName());
        }
        return params;
    }

    public Resources getAppResources() {
        return getResources();
    }

    public void setCurrentClassName(String name) {
        currentClassName = name;
    }

    public boolean isForeground() {
        return isActive();
    }

    /** Runs the request in the background; the page cancels it when it goes away. */
    public void executeTask(RequestTask task) {
        // The task is recorded before it starts, so releaseBaseResources always sees it.
        tasks.add(task);
        // The thread pool runs requests side by side rather than one after another.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Shows the loading layer with a line of text under it. */
    public void showLoading(String tip) {
        showLoading();
        // The tip view is added to the content once and then reused; later calls only change its
        // text.
        if (loadingTip == null) {
            loadingTip = new TextView(this);
            loadingTip.setTextSize(20);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // Centred, then pushed down 120 px, so the text sits below the loading layer.
            lp.topMargin = 120;
            addContentView(loadingTip, lp);
        }
        loadingTip.setText(tip);
        // A null or empty tip hides the text and leaves the loading layer showing.
        loadingTip.setVisibility(TextUtils.isEmpty(tip) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (loadingTip != null) {
            loadingTip.setVisibility(android.view.View.GONE);
        }
    }

    /** Handles what the page's {@link ActivityMessageHandler} receives. */
    public void handleMessage(Message msg) {
    }

    /** Cancels the requests still running. */
    public void releaseBaseResources() {
        for (RequestTask<?> task : tasks) {
            // Only tasks still running and not yet cancelled are cancelled.
            if (task.getStatus() != AsyncTask.Status.FINISHED && !task.isCancelled()) {
                task.cancelAuto();
            }
        }
        // The list is cleared, so the page no longer holds finished or cancelled tasks.
        tasks.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG, "resume " + currentClassName + " from=" + from + " from_act=" + mFromAct);
    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled before the base class tears the page down.
        releaseBaseResources();
        super.onDestroy();
    }

    /**
     * A main-thread handler that holds its page weakly and passes messages to
     * {@link ChildBaseTvActivity#handleMessage} while the page is alive.
     */
    public static class ActivityMessageHandler extends Handler {
        /**
         * A weak reference, so messages still queued do not keep a closed page in memory.
         */
        private final WeakReference<Activity> ref;

        public ActivityMessageHandler(Activity activity) {
            // Always the main looper, whatever thread creates the handler.
            super(Looper.getMainLooper());
            ref = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = ref.get();
            // Messages for a page that is finishing or collected are dropped. An activity that is
            // not a ChildBaseTvActivity never gets them.
            if (activity instanceof ChildBaseTvActivity && !activity.isFinishing()) {
                ((ChildBaseTvActivity) activity).handleMessage(msg);
            }
        }
    }

    /** The page's handler for posting work to the main thread. */
    public static class UiHandler extends ActivityMessageHandler {
        public UiHandler(Activity activity) {
            super(activity);
        }
    }
}

package com.yunos.tv.edu.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.yunos.tv.edu.base.info.NetworkMonitor;
import com.yunos.tv.edu.business.activity.ChildBaseTvActivity;

/**
 * Base of the older pages, on top of the TV page base: the page's focus root and empty view,
 * whether its data was bound once, key dispatch that can be held off while loading, and the
 * network changes told to the page while it is in front.
 */
public class BaseActivity extends ChildBaseTvActivity implements NetworkMonitor.Listener {

    protected Context mContext;
    /** The page's focus root, set by the page from its layout. */
    protected View mPositionManager;
    protected View mNoDataView;
    /** Whether the page's data has been bound once. */
    protected boolean mIsInit;
    private boolean mCanDispatchKeyEvent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** Holds off (false) or lets through (true) the keys sent to the page. */
    public void setCanDispatchKeyEvent(boolean canDispatch) {
        mCanDispatchKeyEvent = canDispatch;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return !mCanDispatchKeyEvent || super.dispatchKeyEvent(event);
    }

    /** Told when the network comes or goes while the page is in front. */
    @Override
    public void onNetworkChanged(boolean isConnected, boolean lastConnected) {
    }

    /** Drops the window background once the page's own background covers it. */
    public void clearWindowBackground() {
        getWindow().setBackgroundDrawable(null);
    }

    /** The recommendation scm the page was opened with (URI query or extra "from_scm"). */
    public String getUTFromScm() {
        Uri uri = getIntent().getData();
        String scm = uri != null && uri.isHierarchical() ? uri.getQueryParameter("from_scm") : null;
        return scm != null ? scm : getIntent().getStringExtra("from_scm");
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkMonitor.registerListener(this);
    }

    @Override
    protected void onPause() {
        NetworkMonitor.unregisterListener(this);
        super.onPause();
    }
}

package com.yunos.tv.edu.base.utils;

import android.os.SystemClock;

import com.yunos.tv.edu.base.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Page-load monitor: when a page's load starts, whether it succeeded, and how long it took.
 */
public class AppMonitorUtil {

    private static final String TAG = "AppMonitor";
    /**
     * Guarded by the class lock; only onLoadStart and onLoadEnd touch it.
     */
    private static final Map<String, Long> STARTS = new HashMap<String, Long>();

    public static synchronized void onLoadStart(String page) {
        // A second start for the same page restarts its timer.
        STARTS.put(page, SystemClock.elapsedRealtime());
    }

    public static void onLoadSuccess(String page) {
        Logger.i(TAG, page + " load success");
    }

    public static void onLoadFail(String page, Exception e) {
        Logger.w(TAG, page + " load fail: " + e);
    }

    public static synchronized void onLoadEnd(String page) {
        // Removed so each start is timed once; an end without a start logs nothing.
        Long start = STARTS.remove(page);
        if (start != null) {
            // elapsedRealtime is unaffected by wall-clock changes.
            Logger.i(TAG, page + " load took " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    /** The status of a page's data or of an open it started (e.g. a route result). */
    public static void commitPageDataStatus(String page, int status) {
        Logger.i(TAG, page + " data status " + status);
    }
}

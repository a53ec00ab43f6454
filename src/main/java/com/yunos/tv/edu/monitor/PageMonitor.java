package com.yunos.tv.edu.monitor;

import android.app.Activity;
import android.os.SystemClock;

import com.yunos.tv.edu.base.log.Logger;

/**
 * Watches the page on screen: from start to stop it logs the page and how long it was watched.
 */
public class PageMonitor {
    private static final PageMonitor INSTANCE = new PageMonitor();

    private String page;
    private long startTime;

    public static PageMonitor getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity) {
        // A page not yet stopped is logged before it is replaced.
        stop();
        page = activity.getClass().getSimpleName();
        // uptimeMillis stops while the device sleeps, so sleep is not counted as watching time.
        startTime = SystemClock.uptimeMillis();
        Logger.d("PageMonitor", "start " + page);
    }

    public void stop() {
        // A stop without a start, or a second stop, logs nothing.
        if (page != null) {
            Logger.d("PageMonitor", "stop " + page + " after " + (SystemClock.uptimeMillis() - startTime) + " ms");
            page = null;
        }
    }
}

package com.yunos.tv.edu.playvideo.track;

import android.text.TextUtils;

import com.yunos.tv.edu.base.ut.UtTracker;
import com.yunos.tv.edu.business.entity.mtop.RecommendItem;

import java.util.Map;

/**
 * Base of the click trackers: sends a click event of a page through UtTracker.
 */
public class BaseTracker {

    /** Sends the click event with its arguments and the item's recommendation scm, when it has one. */
    protected static void trackClick(String page, String event, RecommendItem item, Map<String, String> args) {
        // args must not be null and must accept put. An scm already in args is overwritten by the
        // item's.
        if (item != null && !TextUtils.isEmpty(item.getScm())) {
            args.put("scm", item.getScm());
        }
        UtTracker.commitEvent(page, event, args);
    }
}

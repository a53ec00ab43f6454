/*
 * Reports a click on a recommended item to UtTracker. It builds an argument map from the item's
 * catalog, id, name and position, then hands it to BaseTracker.trackClick under a fixed page and
 * control name.
 */
package com.yunos.tv.edu.bundle.other.track;

import android.text.TextUtils;

import com.yunos.tv.edu.base.ut.UtTracker;
import com.yunos.tv.edu.base.utils.HashUtil;
import com.yunos.tv.edu.business.entity.mtop.RecommendItem;
import com.yunos.tv.edu.playvideo.track.BaseTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点
 */
public class ClickTracker extends BaseTracker {

    public static void trackItemClick(int position, RecommendItem item) {

        // Returns before building anything when tracking is switched off.
        if (!UtTracker.enabled) {
            return;
        }

        Map<String, String> args = new HashMap<String, String>();
        String catalogName = item.getCatalogName();
        // An empty catalog name, or one that HashUtil.isNullString rejects, is replaced by the
        // default label, so the class argument is never blank.
        if (TextUtils.isEmpty(catalogName) || HashUtil.isNullString(catalogName)) {
            catalogName = "默认";
        }
        args.put("class", catalogName);
        args.put("oper_id", item.getId());
        args.put("oper_name", item.getName());
        // The position is sent as a decimal string, so 3 becomes "3".
        args.put("p",String.valueOf(position));
        args.put("name", item.getName());

         trackClick("normal_topic", "click_normal_topic_pit", item, args);
    }

}

/*
 * Builds the property maps of cartoon star tracking events and commits them through the tracker.
 * All three events start from itemProperties. The list-page click and exposure events add scm and
 * from when tbsInfo is given. The detail-page click adds the page properties and the star's id and
 * name.
 */
package com.yunos.tv.edu.ut;

import com.yunos.tv.edu.base.ut.UtTracker;
import com.yunos.tv.edu.bi.service.nav.TBSInfo;
import com.yunos.tv.edu.business.entity.mtop.RecommendItem;

import java.util.HashMap;
import java.util.Map;

/**
 * The cartoon star pages' user-tracking events, sent through {@link UtTracker}.
 */
public class UtHelper {

    /**
     * item must be non-null because its getters are called without a check; position is stored as
     * its decimal text, so 3 becomes "3".
     */
    private static Map<String, String> itemProperties(int position, RecommendItem item, TBSInfo tbsInfo) {
        Map<String, String> p = new HashMap<String, String>();
        p.put("position", String.valueOf(position));
        p.put("name", item.getName());
        p.put("type", item.getType());
        p.put("id", item.getId());
        if (tbsInfo != null) {
            p.put("scm", tbsInfo.tbsScm);
            p.put("from", tbsInfo.tbsFrom);
        }
        return p;
    }

    public static void trackCartoonStarClick(int position, RecommendItem item, TBSInfo tbsInfo) {
        UtTracker.commitEvent("Cartoon_Star", "click_cartoon_star", itemProperties(position, item, tbsInfo));
    }

    public static void trackCartoonStarExposure(int position, RecommendItem item, TBSInfo tbsInfo) {
        UtTracker.commitEvent("Cartoon_Star", "exposure_cartoon_star", itemProperties(position, item, tbsInfo));
    }

    public static void trackCartoonStarDetailItemClick(int position, RecommendItem item, String starId, String starName,
            Map<String, String> pageProperties) {
        // A null tbsInfo leaves out scm and from here; the star keys are put after pageProperties,
        // so they replace any page values with the same names.
        Map<String, String> p = itemProperties(position, item, null);
        if (pageProperties != null) {
            p.putAll(pageProperties);
        }
        p.put("star_id", starId);
        p.put("star_name", starName);
        UtTracker.commitEvent("star_detail", "click_star_detail_item", p);
    }
}

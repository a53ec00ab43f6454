package com.yunos.tv.edu.manager;

import android.content.Context;

import com.yunos.tv.edu.business.entity.mtop.RecommendItem;

import java.util.Map;

/**
 * Opens what a style tile's bound data describes ({type, extra: {programId or topicId, name}})
 * through {@link ActivityRouter}.
 */
public class DataBindClickHandler {

    /** The router's status; {@link ActivityRouter#STATUS_NO_TARGET} for data that names nothing. */
    public static int handleDataBindClick(Context context, Object bindData) {
        // Data that is not a map, or has no map under "extra", opens nothing.
        Map<?, ?> map = bindData instanceof Map ? (Map<?, ?>) bindData : null;
        Map<?, ?> extra = map != null && map.get("extra") instanceof Map ? (Map<?, ?>) map.get("extra") : null;
        if (extra == null) {
            return ActivityRouter.STATUS_NO_TARGET;
        }
        RecommendItem item = new RecommendItem();
        // A missing type becomes the string "null", which matches no page type.
        item.setType(String.valueOf(map.get("type")));
        // programId wins over topicId when both are present.
        Object id = extra.get("programId") != null ? extra.get("programId") : extra.get("topicId");
        item.setId(id == null ? null : String.valueOf(id));
        // A name that is not a String throws ClassCastException.
        item.setName((String) extra.get("name"));
        return ActivityRouter.startActivityForType(context, item.getType(), item, null);
    }
}

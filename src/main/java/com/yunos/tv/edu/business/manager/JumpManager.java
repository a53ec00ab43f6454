package com.yunos.tv.edu.business.manager;

import android.content.Context;

import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.bi.service.nav.TBSInfo;
import com.yunos.tv.edu.business.entity.mtop.RecommendExtraProgram;
import com.yunos.tv.edu.business.entity.mtop.RecommendItem;

/**
 * Opens the target that a recommended item's typed extra describes: a program opens its detail.
 */
public class JumpManager {

    /** Returns false when the extra names no target that can be opened. */
    public static boolean jump(Context context, Object extra, String type, TBSInfo tbsInfo) {
        // The raw extra is converted first, so an extra still in JSON form can also be opened.
        Object info = RecommendItem.parseRecommendInfo(type, extra);
        // A program without an id names nothing to open, so false is returned.
        if (info instanceof RecommendExtraProgram && ((RecommendExtraProgram) info).id != null) {
            RecommendExtraProgram p = (RecommendExtraProgram) info;
            // Opens the detail at sequence 0, position 0, without starting playback.
            return PlayManager.openDetail(context, p.getAbsfrom(), p.id, p.getAbsShowName(), p.getAbsShowType(),
                    0, 0L, tbsInfo, false);
        }
        Logger.w("JumpManager", "no target for type " + type);
        return false;
    }
}

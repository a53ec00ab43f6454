package com.yunos.tv.edu.business.manager;

import android.content.Context;

import com.yunos.tv.edu.bi.service.nav.TBSInfo;

/**
 * Plays a program at once (its detail page, told to start playing).
 */
public class PlayRouter {
    private static final PlayRouter INSTANCE = new PlayRouter();

    public static PlayRouter getInstance() {
        return INSTANCE;
    }

    public boolean openProgram(Context context, String programId, String programName, TBSInfo tbsInfo) {
        // There is no from and no show type. The detail page starts playing from sequence 0,
        // position 0.
        return PlayManager.openDetail(context, null, programId, programName, null, 0, 0L, tbsInfo, true);
    }
}

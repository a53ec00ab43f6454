package com.yunos.tv.edu.business.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.bi.service.nav.TBSInfo;

/**
 * Opens a program's detail page (the host app's page, started by its URI
 * {@code yunostv_child://detail?id=<albumId>}).
 */
public class PlayManager {

    /**
     * Opens the detail of the program; sequence and lastPosition say where to go on playing,
     * playDirectly starts playing at once. Returns false when no page could take it.
     */
    public static boolean openDetail(Context context, String from, String albumId, String title, String showType,
                                     int sequence, long lastPosition, TBSInfo tbsInfo, boolean playDirectly) {
        // appendQueryParameter encodes the id, so any characters are passed through intact.
        Uri.Builder uri = Uri.parse("yunostv_child://detail").buildUpon().appendQueryParameter("id", albumId);
        // from goes into the URI query, where the page's readStart reads it in preference to an
        // extra.
        if (from != null) {
            uri.appendQueryParameter("from", from);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.putExtra("title", title);
        intent.putExtra("showType", showType);
        intent.putExtra("sequence", sequence);
        intent.putExtra("lastPosition", lastPosition);
        intent.putExtra("playDirectly", playDirectly);
        if (tbsInfo != null) {
            intent.putExtra("tbsInfo", tbsInfo);
        }
        // Starting an activity from a context that is not an Activity needs a new task, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // When no app handles the URI, the exception is caught and false is returned.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.w("PlayManager", "openDetail " + albumId + ": " + e);
            return false;
        }
    }
}

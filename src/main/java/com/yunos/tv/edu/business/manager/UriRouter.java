/*
 * Starts a view intent for an in-app URI, copying each page property into the intent as a string
 * extra.
 */
package com.yunos.tv.edu.business.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.yunos.tv.edu.base.log.Logger;

import java.util.Map;

/**
 * Opens an in-app URI, passing the opening page's properties along as extras.
 */
public class UriRouter {

    public static boolean open(Context context, String uri, Map<String, String> pageProps) {
        // Returns false at once, without trying, for no context or an empty URI.
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (pageProps != null) {
            for (Map.Entry<String, String> e : pageProps.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.e("UriRouter", "open " + uri + ": " + e);
            return false;
        }
    }
}

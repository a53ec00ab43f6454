package com.yunos.tv.edu.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.bi.service.nav.TBSInfo;
import com.yunos.tv.edu.business.entity.mtop.RecommendItem;

/**
 * Opens the app's pages by their URIs, handing along where the user came from.
 */
public class ActivityRouter {

    public static final String SCHEME = "yunostv_child://";
    public static final String ACTION_PROGRAM_DETAIL_URI = SCHEME + "program_detail";
    public static final String ACTION_CARTOON_STAR_DETAIL_URI = SCHEME + "cartoon_star_detail";
    public static final String ACTION_ORDER_URI = SCHEME + "order_qrcode";
    /** The request code of the order page, whose result carries "isPurchased". */
    public static final int REQUEST_CHARGE = 1001;
    public static final String TYPE_PROGRAM = "PROGRAM";
    public static final String TYPE_CARTOON_STAR = "CARTOON_STAR";

    /** Status of an open: the page was started, or the item named no page to open. */
    public static final int STATUS_OK = 0;
    public static final int STATUS_NO_TARGET = 1;
    public static final int STATUS_FAILED = 2;

    /** Opens the page of a recommended item: a program's detail or a cartoon star's page. */
    public static int startActivityForType(Context context, String type, RecommendItem item, TBSInfo tbsInfo) {
        // Programs use the program id and cartoon stars the item's own id. A null item gives no
        // id.
        String id = item == null ? null : TYPE_PROGRAM.equals(type) ? item.getProgramId() : item.getId();
        // A null or empty id starts nothing.
        if (id == null || id.length() == 0) {
            return STATUS_NO_TARGET;
        }
        if (TYPE_PROGRAM.equals(type)) {
            // The id is URI-encoded, so characters such as '&' or '?' in it cannot split the
            // query.
            return startActivityForUri(context, ACTION_PROGRAM_DETAIL_URI + "?id=" + Uri.encode(id), tbsInfo);
        } else if (TYPE_CARTOON_STAR.equals(type)) {
            return startActivityForUri(context, ACTION_CARTOON_STAR_DETAIL_URI + "?starId=" + Uri.encode(id), tbsInfo);
        }
        // Any other type, or a null one, opens nothing.
        return STATUS_NO_TARGET;
    }

    /** Opens the page of the URI, with the TBS info as the extras "from", "from_act" and "from_scm". */
    public static int startActivityForUri(Context context, String uri, TBSInfo tbsInfo) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (tbsInfo != null) {
            intent.putExtra("from", tbsInfo.tbsFrom);
            intent.putExtra("from_act", tbsInfo.tbsFromAct);
            intent.putExtra("from_scm", tbsInfo.tbsScm);
        }
        // Needed when the context is not an Activity, since Android requires a new task to start a
        // page from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return STATUS_OK;
        } catch (Exception e) {
            Logger.w("ActivityRouter", "open " + uri + ": " + e);
            return STATUS_FAILED;
        }
    }

    /** Opens the order page for the package (order_type 5), for a result when opened from a page. */
    public static int startActivityForChargeType(Context context, String pkgId, TBSInfo tbsInfo) {
        if (pkgId == null || pkgId.length() == 0) {
            return STATUS_NO_TARGET;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ACTION_ORDER_URI + "?order_type=5&order_id=" + Uri.encode(pkgId)));
        // The explicit class sends the intent to that activity rather than whichever one handles
        // the URI.
        intent.setClassName(context, "com.yunos.tv.edu.bundle.other.activity.OrderQRCodeActivity");
        // Only "from" and "from_act" are passed here, not "from_scm".
        if (tbsInfo != null) {
            intent.putExtra("from", tbsInfo.tbsFrom);
            intent.putExtra("from_act", tbsInfo.tbsFromAct);
        }
        try {
            // Only an Activity can receive the REQUEST_CHARGE result. Any other context starts the
            // page in a new task with no result.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, REQUEST_CHARGE);
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return STATUS_OK;
        } catch (Exception e) {
            Logger.w("ActivityRouter", "open order " + pkgId + ": " + e);
            return STATUS_FAILED;
        }
    }
}

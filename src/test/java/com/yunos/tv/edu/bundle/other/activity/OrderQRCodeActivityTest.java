/*
 * Tests of the order QR screen, which takes order_id and order_type from its data URI. The local
 * open also advances the clock 2500 ms, and the tests then decode the QR codes the screen shows. A
 * pay QR holds a short address of the test gateway, and payUrl turns it back into the order URL
 * through gateway.expand. Payment is done with gateway.markPaid on the order's session id, after
 * which the screen is expected to show success, broadcast an update and finish with an isPurchased
 * result. Sign-in is either preset through the passport.account property or confirmed later
 * through PassportManager.
 */
package com.yunos.tv.edu.bundle.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.passport.PassportManager;
import com.yunos.tv.edu.bundle.other.R;

import host.Host;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

public class OrderQRCodeActivityTest extends ScreenTest {

    /** Opens the page and lets its delayed first load run. */
    private OrderQRCodeActivity open(String query) {
        // No account is passed, so the page is signed in only if the test set passport.account
        // before calling this.
        OrderQRCodeActivity activity = open(OrderQRCodeActivity.class, "yunostv_child://order?" + query, null);
        Host.advance(2500);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The order URL behind the pay QR (through the shortener). */
    private String payUrl(Activity activity, int id) throws Exception {
        // expand returns null for an address the gateway never issued, so this gives null unless
        // the decoded QR is one of its short addresses.
        return gateway.expand(ChildQrCodeActivityTest.decode((ImageView) activity.findViewById(id)));
    }

    @Test
    public void packageOrderShowsPayQrAndStaysUnpaid() throws Exception {
        // Set before opening, so the first load is already signed in and the pay URL is expected
        // to carry this account's token.
        System.setProperty("passport.account", "kid");
        OrderQRCodeActivity activity = open("order_id=pkg_vip&order_type=5");
        Uri order = Uri.parse(payUrl(activity, R.id.order_2code));
        // Clearing the query leaves only the endpoint; the package id and the token, expected as
        // "tk-" plus the account name, are checked separately.
        assertEquals("https://pay.example.com/order/pkg", order.buildUpon().clearQuery().toString());
        assertEquals("pkg_vip", order.getQueryParameter("pkg_id"));
        assertEquals("tk-kid", order.getQueryParameter("token"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_pkg_layout).getVisibility());
        // 11 s of polling without markPaid must leave the success layout hidden and the page open.
        Host.advance(11000);
        assertEquals(View.GONE, activity.findViewById(R.id.order_success_layout).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signedOutTitleOrderShowsSignInQrWithOrderUrlInside() throws Exception {
        // No account is set, so the title order must first ask for sign-in.
        OrderQRCodeActivity activity = open("order_id=p3&order_type=0");
        assertEquals("《超级飞侠》", text(activity, R.id.order_demand_name));
        assertEquals("30天|购买后30天内随时看", text(activity, R.id.order_demand_time));
        assertEquals("5.00", text(activity, R.id.order_demand_price));
        // While signed out, the screen shows a login QR instead of a pay QR. Its exp query
        // parameter is JSON whose callback is the order URL, URL-encoded and then Base64-encoded,
        // so it is decoded here in the reverse order.
        Uri login = Uri.parse(ChildQrCodeActivityTest.decode((ImageView) activity.findViewById(R.id.order_demand_2code_login)));
        assertEquals(PassportManager.LOGIN_URL, login.buildUpon().clearQuery().toString());
        String callback = new JSONObject(login.getQueryParameter("exp")).getString("callback");
        Uri order = Uri.parse(URLDecoder.decode(new String(Base64.decode(callback, Base64.DEFAULT)), "UTF-8"));
        assertEquals("https://pay.example.com/order/single", order.buildUpon().clearQuery().toString());
        assertEquals("p3", order.getQueryParameter("program_id"));

        // a phone confirms the sign-in: the page shows the account and the pay QR
        PassportManager.getInstance().confirmScan("kid");
        // Settling after confirmScan lets the screen handle the sign-in before its views are read.
        Host.settle();
        // The user text is expected to be the account name followed by two spaces.
        assertEquals("kid  ", text(activity, R.id.order_demand_user));
        assertEquals("tk-kid", Uri.parse(payUrl(activity, R.id.order_demand_2code)).getQueryParameter("token"));
    }

    @Test
    public void missingParamsCloseWithToastAndUnknownProductShowsNoData() {
        // One query lacks order_id and the other lacks order_type. Either gap must close the
        // screen at once with the no_must_params toast.
        for (String query : new String[] {"order_type=5", "order_id=p3"}) {
            assertTrue(open(query).isFinishing());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_must_params), ShadowToast.getTextOfLatestToast());
        }
        // Both parameters are present but the gateway has no offer for this id, so the page stays
        // open and shows the no-data layout instead of the title layout.
        OrderQRCodeActivity activity = open("order_id=nope&order_type=0");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata_lay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.order_demand_layout).getVisibility());
    }

    @Test
    public void paidOrderShowsSuccessAndReturnsPurchased() throws Exception {
        System.setProperty("passport.account", "kid");
        // A one-element array lets the anonymous receiver keep a count, since a captured local
        // variable must be effectively final.
        final int[] broadcasts = {0};
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only broadcasts whose isUpdate extra is true are counted.
                broadcasts[0] += intent.getBooleanExtra("isUpdate", false) ? 1 : 0;
            }
        }, new IntentFilter("com.yunos.update.buystats"));
        OrderQRCodeActivity activity = open("order_id=p3&order_type=0");
        // The pay URL's session_id is the gateway's order number, so markPaid returns true only if
        // the screen's load opened an order; later status polls then report that order finished.
        assertTrue(gateway.markPaid(Uri.parse(payUrl(activity, R.id.order_demand_2code)).getQueryParameter("session_id")));
        // The first 5 s let a status poll see the payment; the second 5 s below let the success
        // page close itself with the result.
        Host.advance(5000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_success_layout).getVisibility());
        assertEquals("支付成功！观看有效期：30天", text(activity, R.id.order_success_title));
        assertTrue(broadcasts[0] > 0);
        Host.advance(5000);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isPurchased", false));

        // the title is now the account's: a new page says so at once
        activity = open("order_id=p3&order_type=0");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_success_layout).getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.order_vip_top), text(activity, R.id.order_title_top));
    }
}

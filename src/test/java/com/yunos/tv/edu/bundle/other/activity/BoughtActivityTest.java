/*
 * Checks the bought-packages page across its account states. Signed out, it shows a login card
 * that opens sign-in. With nothing bought, or offline, it shows the no-data text. Bought packages
 * appear as cards, and a card's renew button opens an order page. Packages added later appear
 * after a pause and resume. An unknown account gets a toast and a new sign-in request.
 */
package com.yunos.tv.edu.bundle.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.youku.passport.PassportManager;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.view.BoughtPkgHListView;

import host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BoughtActivityTest extends ScreenTest {

    /**
     * Opens the page with no link and the given account; null means nobody is signed in, as the
     * first test uses.
     */
    private BoughtActivity open(String account) {
        return open(BoughtActivity.class, null, account);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next activity start that Robolectric recorded for the application, so successive
     * calls return successive intents, or null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void signedOutShowsLoginCardThatOpensSignIn() {
        BoughtActivity activity = open(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unlogin_pannel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.logined_pannel).getVisibility());
        activity.findViewById(R.id.login_card).performClick();
        Intent login = nextStarted();
        assertEquals(PassportManager.ACTION_LOGIN, login.getAction());
        assertEquals("order_list", login.getStringExtra("from"));
    }

    @Test
    public void nothingBoughtShowsNoDataText() {
        BoughtActivity activity = open("kid");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.grid_nodata_lay).getVisibility());
        assertEquals(activity.getString(R.string.child_nodata_bought_ex), text(activity.findViewById(R.id.grid_nodata_lay), R.id.nodata_text1));
        assertEquals(View.GONE, activity.findViewById(R.id.logined_pannel).getVisibility());
    }

    @Test
    public void offlineNoDataTellsToCheckTheNetwork() {
        // With no active network the page treats the device as offline, so its empty view shows
        // the network message instead of the nothing-bought text.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        BoughtActivity activity = open("kid");
        assertEquals(activity.getString(R.string.network_config_message), text(activity.findViewById(R.id.grid_nodata_lay), R.id.nodata_text1));
    }

    @Test
    public void boughtPackagesShowAsCardsAndRenewOpensTheirOrder() {
        // Purchases are added before the page opens, so they are in its first load; the last
        // number is the days left, which a card shows as its remaining-days text (30 gives 剩余30天).
        gateway.addPurchase("kid", "pkg1", 30);
        gateway.addPurchase("kid", "pkg2", 3);
        BoughtActivity activity = open("kid");
        BoughtPkgHListView list = (BoughtPkgHListView) activity.findViewById(R.id.pay_package_list_view);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logined_pannel).getVisibility());
        assertEquals("138****6688", text(activity.findViewById(R.id.logined_pannel), R.id.phone_number));
        assertEquals(2, list.getChildCount());
        assertEquals("少儿动画包", text(list.getChildAt(0), R.id.pay_pkg_name));
        assertEquals("剩余30天", text(list.getChildAt(0), R.id.pay_pkg_left_days));
        assertEquals("英语启蒙包", text(list.getChildAt(1), R.id.pay_pkg_name));
        assertEquals("剩余3天", text(list.getChildAt(1), R.id.pay_pkg_left_days));

        // Cards keep the order in which the purchases were added, so child 1 is pkg2.
        list.getChildAt(1).findViewById(R.id.renew_button).performClick();
        Intent order = nextStarted();
        assertEquals(OrderQRCodeActivity.class.getName(), order.getComponent().getClassName());
        // The order page gets the package id and the order type in the query of its link.
        assertEquals("pkg2", order.getData().getQueryParameter("order_id"));
        assertEquals("5", order.getData().getQueryParameter("order_type"));
    }

    @Test
    public void packagesBoughtAfterOnlyATitleShowOnResume() {
        gateway.addPurchase("kid", "p3", 3);
        System.setProperty("passport.account", "kid");
        // Built without open() so the page can be paused and resumed later; the account is set
        // directly as a system property.
        ActivityController<BoughtActivity> page = Robolectric.buildActivity(BoughtActivity.class, new Intent(Intent.ACTION_VIEW)).setup();
        Host.settle();
        View list = page.get().findViewById(R.id.pay_package_list_view);
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.logined_pannel).getVisibility());
        // With only the p3 purchase, the signed-in panel shows but the package list stays hidden.
        assertEquals(View.GONE, list.getVisibility());
        gateway.addPurchase("kid", "pkg1", 30);
        // Pausing and resuming reloads the purchases and picks up pkg1, which was added after the
        // first load.
        page.pause().resume();
        Host.settle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("少儿动画包", text(((BoughtPkgHListView) list).getChildAt(0), R.id.pay_pkg_name));
    }

    @Test
    public void invalidTokenToastsAndAsksToSignInAgain() {
        BoughtActivity activity = open("ghost");
        assertEquals(activity.getString(R.string.account_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(PassportManager.ACTION_LOGIN, nextStarted().getAction());
        // isShown needs the view and all of its ancestors to be visible, so this also checks that
        // the empty view is not inside a hidden panel.
        assertTrue(activity.findViewById(R.id.grid_nodata_lay).isShown());
    }
}

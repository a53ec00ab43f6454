/*
 * Robolectric tests of the child member screen. Each test opens it through ScreenTest.open, signed
 * in or not, then checks views by id and drives the screen with remote keys through Host. Prices,
 * package contents and purchase state come from the gateway that ScreenTest starts before each
 * test. A purchase added with gateway.addPurchase is therefore seen only by loads that run after
 * it.
 */
package com.yunos.tv.edu.bundle.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yunos.tv.edu.bundle.other.R;

import host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class ChildMemberActivityTest extends ScreenTest {

    private ChildMemberActivity open(String account) {
        // A null account leaves the passport.account property unset, because ScreenTest.open sets
        // it only for a non-null account and the @After hook clears it after every test.
        return open(ChildMemberActivity.class, null, account);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPricesAndBuyOpensTheOrderScreenForThePackage() {
        ChildMemberActivity activity = open("kid");
        assertEquals("129", text(activity, R.id.pkg_super_currentPrice));
        assertEquals("¥199", text(activity, R.id.pkg_super_rawPrice));
        // The asserted saving is the raw price less the current one: 199 − 129 = 70.
        assertEquals("立省¥70", text(activity, R.id.price_discount));
        assertEquals("kid", text(activity, R.id.child_member_capsule_text));
        // No purchase exists yet for this account, so the days-left block is expected to be gone.
        assertEquals(View.GONE, activity.findViewById(R.id.child_member_left_day_layout).getVisibility());
        assertTrue(Host.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("-: 小猪佩奇", "-: 超级飞侠")));

        // ENTER on the initial focus must start the order screen with the package's id and order
        // type, the same query that OrderQRCodeActivityTest opens.
        Host.key(activity, "ENTER");
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.yunos.tv.edu.bundle.other.activity.OrderQRCodeActivity", order.getComponent().getClassName());
        assertEquals("pkg_vip", order.getData().getQueryParameter("order_id"));
        assertEquals("5", order.getData().getQueryParameter("order_type"));
    }

    @Test
    public void signedOutShowsTheDefaultText() {
        ChildMemberActivity activity = open(null);
        assertEquals(activity.getString(R.string.child_member_default_text), text(activity, R.id.child_member_capsule_text));
        assertEquals(View.GONE, activity.findViewById(R.id.child_member_capsule_icon).getVisibility());
    }

    @Test
    public void aPurchaseResultRefreshesTheHeaderWithDaysAndExpiry() {
        ChildMemberActivity activity = open("kid");
        // The purchase must be recorded before onActivityResult, so that the reload that result
        // triggers sees 365 days left; 1001 with isPurchased true is the result the screen is
        // expected to refresh on.
        gateway.addPurchase("kid", "pkg_vip", 365);
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("isPurchased", true));
        Host.settle();
        LinearLayout days = (LinearLayout) activity.findViewById(R.id.child_member_left_day);
        // The days are shown one digit per TextView, so 365 gives three children that read back as
        // "365" when joined.
        assertEquals(3, days.getChildCount());
        assertEquals("365", ((TextView) days.getChildAt(0)).getText() + "" + ((TextView) days.getChildAt(1)).getText()
                + ((TextView) days.getChildAt(2)).getText());
        // Rebuilds the date that addPurchase stored, now plus 365 × 86,400,000 ms, using the
        // screen's own expiry format string.
        String expiry = new SimpleDateFormat(activity.getString(R.string.child_member_time_expire_format))
                .format(new Date(System.currentTimeMillis() + 365 * 86400000L));
        assertEquals(expiry, text(activity, R.id.child_member_expire_date));
    }

    @Test
    public void benefitsDialogOpensAndAnyKeyClosesIt() {
        ChildMemberActivity activity = open("kid");
        // Focus is moved right first; ENTER on that element is expected to show the benefits
        // dialog.
        Host.key(activity, "DPAD_RIGHT");
        Host.key(activity, "ENTER");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // DPAD_DOWN is just one key; the test expects any key to dismiss the dialog.
        Host.key(activity, "DPAD_DOWN");
        assertFalse(dialog.isShowing());
    }
}

/*
 * Drives the blacklist page with key presses and checks both the screen and the record stored by
 * the gateway. Signed out, a login dialog appears and closes the page. A history card's button
 * blocks a program, and edit mode unblocks programs and stars. Failed list loads count as empty
 * but still accept changes. An account with nothing blocked shows no-data texts on both tabs.
 */
package com.yunos.tv.edu.bundle.other.activity;

import static com.yunos.tv.edu.bundle.other.activity.ChildCollectActivityTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.yunos.tv.edu.bundle.other.R;

import host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ChildBlackListActivityTest extends ScreenTest {

    /**
     * Presses each comma-separated key name in order, with one Host.key call for each.
     */
    private static void keys(ChildBlackListActivity activity, String keys) {
        for (String key : keys.split(",")) {
            Host.key(activity, key);
        }
    }

    @Test
    public void signedOutShowsLoginDialogThatClosesThePage() {
        ChildBlackListActivity activity = open(ChildBlackListActivity.class, null, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = Host.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("-: 登录后才能管理黑名单哦"));
        assertFalse(activity.isFinishing());
        // The dialog's focused view is its button, so clicking it confirms, and the page finishes
        // once pending work settles.
        dialog.getWindow().getDecorView().findFocus().performClick();
        Host.settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addButtonOfAHistoryCardBlocksTheProgram() throws Exception {
        ChildBlackListActivity activity = open(ChildBlackListActivity.class, null, "kid");
        View blocked = activity.findViewById(R.id.blacklist_view);
        View history = activity.findViewById(R.id.historylist_view);
        // Starting state of the kid account: two blocked programs and four history programs, in
        // list order.
        assertEquals(List.of("p6", "p8"), ids(blocked));
        assertEquals(List.of("p2", "p3", "p7", "p5"), ids(history));
        // These keys focus p3, the second history card, whose block button then shows.
        keys(activity, "DPAD_DOWN,DPAD_DOWN,DPAD_RIGHT");
        assertTrue(Host.texts(history).contains("button: 屏蔽"));
        Host.key(activity, "ENTER");
        // p3 lands ahead of p6 and p8 both in the gateway's record and in the blocked list, and it
        // leaves the history.
        assertEquals(List.of("p3", "p6", "p8"), gateway.record("kid", "blacklist"));
        assertEquals(List.of("p3", "p6", "p8"), ids(blocked));
        assertEquals(List.of("p2", "p7", "p5"), ids(history));
    }

    @Test
    public void editModeUnblocksAProgramWhichReturnsToHistory() throws Exception {
        ChildBlackListActivity activity = open(ChildBlackListActivity.class, null, "kid");
        // Down focuses the first blocked card and MENU enters edit mode, which shows the edit tip;
        // enter then unblocks p6.
        keys(activity, "DPAD_DOWN,MENU");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tip_edit).getVisibility());
        Host.key(activity, "ENTER");
        assertEquals(List.of("p8"), gateway.record("kid", "blacklist"));
        assertEquals(List.of("p8"), ids(activity.findViewById(R.id.blacklist_view)));
        View history = activity.findViewById(R.id.historylist_view);
        // The unblocked p6 goes back into history between p3 and p7, and no history card keeps the
        // edit layout.
        assertEquals(List.of("p2", "p3", "p6", "p7", "p5"), ids(history));
        assertFalse(Host.texts(history).toString(), Host.texts(history).toString().contains("edit_layout"));
        // Back leaves edit mode and hides the tip without closing the page.
        Host.key(activity, "BACK");
        assertEquals(View.GONE, activity.findViewById(R.id.tip_edit).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void starTabUnblocksAStar() throws Exception {
        ChildBlackListActivity activity = open(ChildBlackListActivity.class, null, "kid");
        // Right switches to the star tab; the rest of the keys focus a blocked star and unblock it
        // in edit mode, leaving only s4 on the gateway.
        keys(activity, "DPAD_RIGHT,DPAD_DOWN,DPAD_RIGHT,MENU,ENTER");
        assertEquals(List.of("s4"), gateway.record("kid", "blacklistStars"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroller_layout_star).getVisibility());
        assertTrue(Host.texts(activity.findViewById(R.id.blacklist_star_view)).contains("program_card_title: 熊大"));
    }

    @Test
    public void failedListsCountAsEmptyAndStillTakeChanges() throws Exception {
        // With the program list call refused, the page opens as if nothing were blocked; blocking
        // p3 still reaches the gateway, whose record keeps p6 and p8, while the screen shows only
        // p3.
        gateway.refuse("mtop.youku.kids.ykzk.blacklist.list");
        ChildBlackListActivity activity = open(ChildBlackListActivity.class, null, "kid");
        keys(activity, "DPAD_DOWN,DPAD_RIGHT,ENTER");
        assertEquals(List.of("p3", "p6", "p8"), gateway.record("kid", "blacklist"));
        assertEquals(List.of("p3"), ids(activity.findViewById(R.id.blacklist_view)));

        // the stars fail on the reload that an unblocked star starts, while their row has the focus
        gateway.refuse("mtop.youku.kids.ykzk.blacklist.star.list");
        // The keys move up to the tabs and over to the star tab, then unblock a star; the star
        // reload this starts now fails, and the page must stay open and show the star no-data
        // text.
        keys(activity, "DPAD_UP,DPAD_UP,DPAD_UP,DPAD_RIGHT,DPAD_DOWN,MENU,ENTER");
        assertEquals(List.of("s5"), gateway.record("kid", "blacklistStars"));
        assertFalse(activity.isFinishing());
        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("txt_noblack_list_title1: 还没有屏蔽的卡通明星"));
    }

    @Test
    public void emptyAccountShowsNoDataTexts() {
        ChildBlackListActivity activity = open(ChildBlackListActivity.class, null, "newkid");
        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("txt_noblack_list_title1: 还没有屏蔽的节目"));
        // Right moves to the star tab, whose empty text differs from the program tab's.
        Host.key(activity, "DPAD_RIGHT");
        texts = Host.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("txt_noblack_list_title1: 还没有屏蔽的卡通明星"));
    }
}

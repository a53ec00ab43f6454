/*
 * Checks the favourites page and holds list helpers that the history and blacklist tests share.
 * The favourites list shows the account's programs and opens the focused one. An empty account
 * shows a tip with recommendations. A program put on the blacklist leaves the list.
 */
package com.yunos.tv.edu.bundle.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.yunos.tv.edu.base.entity.program.Program;
import com.yunos.tv.edu.base.userdata.UserDataManager;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.ui.app.widget.HListView;

import host.Host;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ChildCollectActivityTest extends ScreenTest {

    /** The program ids the list shows. */
    static List<String> ids(View list) {
        // Reads the ids from the list's adapter rather than from its child views, so items that
        // are not laid out count too; every item must be a Program.
        ListAdapter adapter = ((HListView) list).getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((Program) adapter.getItem(i)).programId);
        }
        return ids;
    }

    /** Empty view shown with its tip and the recommended programs, the list hidden. */
    static void assertEmptyWithRecommendations(Activity activity, View list, String tip) {
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_listview).getVisibility());
        assertTrue(Host.texts(activity.getWindow().getDecorView()).contains("tip_title: " + tip));
        // Every empty view is expected to show the same three recommended programs, in this order.
        assertEquals(List.of("p4", "p7", "p1"), ids(activity.findViewById(R.id.empty_listview)));
    }

    @Test
    public void showsFavouritesAndOpensTheFocusedOne() {
        ChildCollectActivity activity = open(ChildCollectActivity.class, null, "kid");
        View list = activity.findViewById(R.id.child_collect_list);
        assertEquals(List.of("p1", "p3", "p4"), ids(list));
        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("program_card_title: 小猪佩奇") && texts.contains("program_card_title: 超级飞侠"));
        // Right moves focus from p1 to p3, so enter opens p3's detail link with the collect
        // source.
        Host.key(activity, "DPAD_RIGHT");
        Host.key(activity, "ENTER");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("yunostv_child://detail?id=p3&from=collect", started.getDataString());
    }

    @Test
    public void emptyFavouritesShowTipAndRecommendations() {
        ChildCollectActivity activity = open(ChildCollectActivity.class, null, "newkid");
        assertEmptyWithRecommendations(activity, activity.findViewById(R.id.child_collect_list), "还没有收藏的节目哦");
    }

    @Test
    public void programPutOnBlacklistLeavesTheList() {
        ChildCollectActivity activity = open(ChildCollectActivity.class, null, "kid");
        // Blocking through the user data manager must reach the open page and drop p3 once pending
        // work settles.
        UserDataManager.getInstance().addProgramToBlackList("p3", null);
        Host.settle();
        assertEquals(List.of("p1", "p4"), ids(activity.findViewById(R.id.child_collect_list)));
    }
}

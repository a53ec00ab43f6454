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

import host.Gateway;
import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChildCollectActivityTest {

    private Gateway gateway;

    @Before
    public void setUp() throws Exception {
        gateway = Gateway.start();
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty("passport.account");
    }

    static <T extends Activity> T open(Class<T> type, String account, String uri) {
        if (account != null) {
            System.setProperty("passport.account", account);
        }
        Host.remoteOnly();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri == null ? null : android.net.Uri.parse(uri));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.settle();
        return activity;
    }

    /** The program ids the list shows. */
    static List<String> ids(View list) {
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
        assertEquals(List.of("p4", "p7", "p1"), ids(activity.findViewById(R.id.empty_listview)));
    }

    @Test
    public void showsFavouritesAndOpensTheFocusedOne() {
        ChildCollectActivity activity = open(ChildCollectActivity.class, "kid", null);
        View list = activity.findViewById(R.id.child_collect_list);
        assertEquals(List.of("p1", "p3", "p4"), ids(list));
        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("program_card_title: 小猪佩奇") && texts.contains("program_card_title: 超级飞侠"));
        Host.key(activity, "DPAD_RIGHT");
        Host.key(activity, "ENTER");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("yunostv_child://detail?id=p3&from=collect", started.getDataString());
    }

    @Test
    public void emptyFavouritesShowTipAndRecommendations() {
        ChildCollectActivity activity = open(ChildCollectActivity.class, "newkid", null);
        assertEmptyWithRecommendations(activity, activity.findViewById(R.id.child_collect_list), "还没有收藏的节目哦");
    }

    @Test
    public void programPutOnBlacklistLeavesTheList() {
        ChildCollectActivity activity = open(ChildCollectActivity.class, "kid", null);
        UserDataManager.getInstance().addProgramToBlackList("p3", null);
        Host.settle();
        assertEquals(List.of("p1", "p4"), ids(activity.findViewById(R.id.child_collect_list)));
    }
}

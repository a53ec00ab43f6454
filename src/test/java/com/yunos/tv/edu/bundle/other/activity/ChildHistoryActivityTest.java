package com.yunos.tv.edu.bundle.other.activity;

import static com.yunos.tv.edu.bundle.other.activity.ChildCollectActivityTest.assertEmptyWithRecommendations;
import static com.yunos.tv.edu.bundle.other.activity.ChildCollectActivityTest.ids;
import static com.yunos.tv.edu.bundle.other.activity.ChildCollectActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.yunos.tv.edu.BuildConfig;
import com.yunos.tv.edu.bundle.other.R;

import host.Gateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChildHistoryActivityTest {

    private Gateway gateway;

    @Before
    public void setUp() throws Exception {
        gateway = Gateway.start();
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty("passport.account");
        BuildConfig.showVersion = false;
    }

    @Test
    public void showsHistoryWithoutBlockedOrForeignPrograms() {
        ChildHistoryActivity activity = open(ChildHistoryActivity.class, "kid", null);
        assertEquals(List.of("p2", "p3", "p7"), ids(activity.findViewById(R.id.history_list)));
        assertEquals(View.GONE, activity.findViewById(R.id.text_version).getVisibility());
    }

    @Test
    public void languageFilterFalseKeepsForeignPrograms() {
        ChildHistoryActivity activity = open(ChildHistoryActivity.class, "kid", "yunostv_child://history?languageFilter=false");
        assertEquals(List.of("p2", "p3", "p7", "p5"), ids(activity.findViewById(R.id.history_list)));
    }

    @Test
    public void signedOutShowsTipAndRecommendations() {
        ChildHistoryActivity activity = open(ChildHistoryActivity.class, null, null);
        assertEmptyWithRecommendations(activity, activity.findViewById(R.id.history_list), "还没有看过的节目哦");
    }

    @Test
    public void showVersionShowsTheVersionLine() {
        BuildConfig.showVersion = true;
        ChildHistoryActivity activity = open(ChildHistoryActivity.class, "newkid", null);
        String version = ((TextView) activity.findViewById(R.id.text_version)).getText().toString();
        assertTrue(version, version.endsWith("_Edu_Release_1.0-kids YUNOS"));
    }
}

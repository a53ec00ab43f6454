/*
 * Checks the history page. Blocked and foreign-language programs are left out unless the link
 * turns the language filter off. A signed-out user gets the shared empty tip and recommendations.
 * The showVersion build flag shows a version line.
 */
package com.yunos.tv.edu.bundle.other.activity;

import static com.yunos.tv.edu.bundle.other.activity.ChildCollectActivityTest.assertEmptyWithRecommendations;
import static com.yunos.tv.edu.bundle.other.activity.ChildCollectActivityTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.yunos.tv.edu.BuildConfig;
import com.yunos.tv.edu.bundle.other.R;

import org.junit.After;
import org.junit.Test;

import java.util.List;

public class ChildHistoryActivityTest extends ScreenTest {

    @After
    public void tearDown() {
        // showVersion is a static flag, so it is reset after each test to keep it from leaking
        // into the next one.
        BuildConfig.showVersion = false;
    }

    @Test
    public void showsHistoryWithoutBlockedOrForeignPrograms() {
        ChildHistoryActivity activity = open(ChildHistoryActivity.class, null, "kid");
        // p5 is missing here because the language filter drops it, as the next test shows by
        // turning the filter off.
        assertEquals(List.of("p2", "p3", "p7"), ids(activity.findViewById(R.id.history_list)));
        assertEquals(View.GONE, activity.findViewById(R.id.text_version).getVisibility());
    }

    @Test
    public void languageFilterFalseKeepsForeignPrograms() {
        ChildHistoryActivity activity = open(ChildHistoryActivity.class, "yunostv_child://history?languageFilter=false", "kid");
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
        ChildHistoryActivity activity = open(ChildHistoryActivity.class, null, "newkid");
        String version = ((TextView) activity.findViewById(R.id.text_version)).getText().toString();
        // Only the ending of the version line is checked.
        assertTrue(version, version.endsWith("_Edu_Release_1.0-kids YUNOS"));
    }
}

/*
 * Checks the cartoon star detail page by reading its visible texts. It covers a star's profile and
 * its programs grouped by catalog, and the last played program shown as a header that opens on
 * enter. It also covers a star whose programs are all blocked and an unknown star id.
 */
package com.yunos.tv.edu.bundle.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.yunos.tv.edu.bundle.other.R;

import host.Host;

import org.junit.Test;

import java.util.List;

public class CartoonStarDetailActivityTest extends ScreenTest {

    private CartoonStarDetailActivity open(String starId, String account) {
        // Opens the detail page through its link, with the star id as the query value; a null
        // account means nobody is signed in.
        return open(CartoonStarDetailActivity.class, "yunostv_child://cartoon_star_detail?starId=" + starId, account);
    }

    /**
     * Each entry reads "view id name: text", which is the form the asserts below match.
     */
    private static List<String> texts(CartoonStarDetailActivity activity) {
        return Host.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void showsTheStarAndItsProgramsByCatalog() {
        List<String> texts = texts(open("3", null));
        assertTrue(texts.toString(), texts.contains("tv_cartoon_star_detail_item_title: 阿奇"));
        assertTrue(texts.contains("tv_cartoon_star_detail_item_gender: 性别：男"));
        assertTrue(texts.contains("tv_cartoon_star_detail_item_birthday: 生日：2013-08-12"));
        assertTrue(texts.contains("tv_cartoon_star_detail_item_desc: 汪汪队的警犬。"));
        // Two catalogs: each one's name is on its first program.
        String shown = String.join("|", texts);
        assertTrue(shown, shown.contains("item_category: 中文节目|item_title: 汪汪队立大功|"));
        assertTrue(shown, shown.contains("item_category: 外语节目|item_title: 汪汪队英文版"));
        // Signed out there is no watch history, so no last-played header appears.
        assertTrue(!shown.contains("lastplay_title"));
    }

    @Test
    public void aWatchedProgramIsTheLastPlayedHeaderAndOpens() {
        CartoonStarDetailActivity activity = open("1", "kid");
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("cartoon_star_detail_lastplay_title: 上次看到：小猪佩奇第二季"));
        assertTrue(texts.contains("item_title: 小猪佩奇"));
        // The watched program moves into the header and leaves the program list, while the other
        // program of the star stays in the list.
        assertTrue(!texts.contains("item_title: 小猪佩奇第二季"));

        Host.key(activity, "ENTER");
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Enter on the page opens the watched program, p2.
        assertEquals("yunostv_child://program_detail?id=p2", started.getDataString());
    }

    @Test
    public void aStarWithAllProgramsBlockedShowsItsProfileAndNoData() {
        CartoonStarDetailActivity activity = open("4", "kid");
        assertTrue(texts(activity).contains("tv_cartoon_star_detail_item_title: 熊大"));
        // The profile still shows while the program area falls back to the no-data view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata_lay).getVisibility());
    }

    @Test
    public void anUnknownStarShowsNoData() {
        CartoonStarDetailActivity activity = open("99", null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata_lay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gallery).getVisibility());
    }
}

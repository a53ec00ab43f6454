/*
 * Tests the other search screen with the helpers of ChildSearchActivityTest. Remote keys type "CJ"
 * on its keypad, the two programs matching those letters are expected in the grid in catalogue
 * order, and ENTER on a result must start that program's detail URI.
 */
package com.yunos.tv.edu.bundle.other.activity;

import static com.yunos.tv.edu.bundle.other.activity.ChildSearchActivityTest.input;
import static com.yunos.tv.edu.bundle.other.activity.ChildSearchActivityTest.keys;
import static com.yunos.tv.edu.bundle.other.activity.ChildSearchActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class SearchActivityTest extends ScreenTest {
    /** C from key 2's pop-up (right), J from key 5's (left); then Enter on the second result. */
    @Test
    public void typedLettersFindProgramsAndEnterOpensOne() {
        SearchActivity activity = open(SearchActivity.class, "yunostv_child://search", null);
        keys(activity, "DPAD_UP", "ENTER", "DPAD_RIGHT", "DPAD_DOWN", "ENTER", "DPAD_LEFT");
        assertEquals("CJ", input(activity));
        assertEquals("[item_title: 超级飞侠, item_title: 超级宝贝]", shown(activity).toString());

        keys(activity, "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "ENTER");
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The expected id p8 belongs to the second result.
        assertEquals("yunostv_child://detail?id=p8", started.getDataString());
    }
}

/*
 * Tests of the child search screen's keypad entry. The helper keys sends each key and then
 * advances the clock 300 ms; input reads the query box; shown lists the result grid's texts in the
 * form "resource-name: text". SearchActivityTest reuses these three helpers for the other search
 * screen. The expected matches follow the gateway's search, which compares the keyword, in any
 * case, with program names and initials in catalogue order.
 */
package com.yunos.tv.edu.bundle.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.yunos.tv.edu.bundle.other.R;

import host.Host;

import org.junit.Test;

import java.util.List;

public class ChildSearchActivityTest extends ScreenTest {
    /** Presses the keys, each followed by the pause a person makes. */
    static void keys(Activity activity, String... keys) {
        for (String key : keys) {
            Host.key(activity, key);
            Host.advance(300);
        }
    }

    static String input(Activity activity) {
        return ((TextView) activity.findViewById(R.id.search_input_key)).getText().toString();
    }

    static List<String> shown(Activity activity) {
        return Host.texts(activity.findViewById(R.id.result_gridview));
    }

    /** Keypad and letter pop-up: key 9 with its centre X, key 9 again and down to Z; then the first result. */
    @Test
    public void typedLettersFindProgramsAndEnterOpensOne() {
        ChildSearchActivity activity = open(ChildSearchActivity.class, "yunostv_child://search", null);
        keys(activity, "DPAD_DOWN", "DPAD_RIGHT", "ENTER");
        // The letter pop-up is its own window, so its texts are read from the focused window
        // rather than from the activity's views.
        assertEquals("[ime_py_top: 9, ime_py_left: W, ime_py_center: X, ime_py_right: Y, ime_py_bottom: Z]",
                Host.texts(Host.focusedWindow(activity)).toString());
        keys(activity, "ENTER", "ENTER", "DPAD_DOWN");
        assertEquals("XZ", input(activity));
        // Both programs match "XZ" through the gateway's check of names and initials, and appear
        // in catalogue order.
        assertEquals("[item_title: 小猪佩奇, item_title: 小猪佩奇第二季]", shown(activity).toString());

        // The started intent must carry the chosen program's detail URI and its title as the
        // "title" extra.
        keys(activity, "DPAD_RIGHT", "ENTER");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("yunostv_child://detail?id=p1", started.getDataString());
        assertEquals("小猪佩奇", started.getStringExtra("title"));
    }

    @Test
    public void noMatchShowsNoResultTextAndClearShowsTheDefaultPanel() {
        // The keyword in the URI is searched at load, so two results show before any key is
        // pressed.
        ChildSearchActivity activity = open(ChildSearchActivity.class, "yunostv_child://search?keyword=cj", null);
        assertEquals(2, shown(activity).size());
        // Up then left from the initial focus types a 1, giving "cj1", which matches no program
        // and brings up the no-result panel.
        keys(activity, "DPAD_UP", "DPAD_LEFT", "ENTER");
        assertEquals("cj1", input(activity));
        assertTrue(activity.findViewById(R.id.nodata_lay).isShown());
        assertEquals(activity.getString(R.string.no_search_result),
                ((TextView) activity.findViewById(R.id.nodata_text1)).getText().toString());
        // Three downs reach the control that empties the input; an empty query must bring back the
        // default right panel and hide the no-data panel.
        keys(activity, "DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "ENTER");
        assertEquals("", input(activity));
        assertTrue(activity.findViewById(R.id.search_right_layout).isShown());
        assertTrue(!activity.findViewById(R.id.nodata_lay).isShown());
    }
}

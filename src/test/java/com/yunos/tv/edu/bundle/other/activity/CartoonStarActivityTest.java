/*
 * Checks the cartoon star hall page. It loads star covers into a cover flow, and the right key
 * moves the selection. Only the selected cover is both selected and focusable, and enter opens the
 * selected star's detail page. An emptied star list shows the no-data view in place of the cover
 * flow.
 */
package com.yunos.tv.edu.bundle.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.view.entertainment.AliCoverFlow;

import host.Host;

import org.junit.Test;

public class CartoonStarActivityTest extends ScreenTest {

    @Test
    public void showsStarsMovesAndOpensTheSelectedStar() {
        CartoonStarActivity activity = open(CartoonStarActivity.class, null, null);
        AliCoverFlow list = activity.findViewById(R.id.gallery_cartoon_star);
        int icons = 0;
        // Counts the covers whose image has loaded; at least three must show, without asserting
        // which children the cover flow has laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = ((ViewGroup) list.getChildAt(i)).findViewById(R.id.gallery_item_imageview);
            icons += icon.getDrawable() != null ? 1 : 0;
        }
        assertTrue("icons shown: " + icons, icons >= 3);
        TextView name = activity.findViewById(R.id.tv_cartoon_star_name);
        // Five stars start at virtual position 5 * 100 + 2: the third star.
        assertEquals("阿奇", name.getText().toString());

        Host.key(activity, "DPAD_RIGHT");
        // One step right from the start position 502 gives 503, the fourth star.
        assertEquals(503, list.getSelectedItemPosition());
        assertEquals("熊大", name.getText().toString());
        for (int i = 0; i < list.getChildCount(); i++) {
            View cover = list.getChildAt(i);
            // The selected cover is the only one that is both selected and focusable; every other
            // cover must fail at least one of the two.
            assertEquals(cover == list.getSelectedView(), cover.isSelected() && cover.isFocusable());
        }

        Host.key(activity, "ENTER");
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The selected star has id 4, and the intent's link must resolve to the detail activity
        // through the package manager.
        assertEquals("yunostv_child://cartoon_star_detail?starId=4", started.getDataString());
        assertEquals("com.yunos.tv.edu.bundle.other.activity.CartoonStarDetailActivity",
                activity.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void anEmptyHallShowsNoData() {
        gateway.list("starHall").clear();
        CartoonStarActivity activity = open(CartoonStarActivity.class, null, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata_lay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gallery_cartoon_star).getVisibility());
    }
}

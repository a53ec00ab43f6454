package com.yunos.tv.edu.bundle.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.view.entertainment.AliCoverFlow;

import host.Gateway;
import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartoonStarActivityTest {

    private Gateway gateway;

    @Before
    public void setUp() throws Exception {
        new Instrumentation().setInTouchMode(false);
        gateway = Gateway.start();
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    private CartoonStarActivity start() {
        CartoonStarActivity activity = Robolectric.buildActivity(CartoonStarActivity.class).setup().get();
        Host.settle();
        return activity;
    }

    @Test
    public void showsStarsMovesAndOpensTheSelectedStar() {
        CartoonStarActivity activity = start();
        AliCoverFlow list = activity.findViewById(R.id.gallery_cartoon_star);
        int icons = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = ((ViewGroup) list.getChildAt(i)).findViewById(R.id.gallery_item_imageview);
            icons += icon.getDrawable() != null ? 1 : 0;
        }
        assertTrue("icons shown: " + icons, icons >= 3);
        TextView name = activity.findViewById(R.id.tv_cartoon_star_name);
        // Five stars start at virtual position 5 * 100 + 2: the third star.
        assertEquals("阿奇", name.getText().toString());

        Host.key(activity, "DPAD_RIGHT");
        assertEquals(503, list.getSelectedItemPosition());
        assertEquals("熊大", name.getText().toString());

        Host.key(activity, "ENTER");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("yunostv_child://cartoon_star_detail?starId=4", started.getDataString());
        assertEquals("com.yunos.tv.edu.bundle.other.activity.CartoonStarDetailActivity",
                activity.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void anEmptyHallShowsNoData() {
        gateway.list("starHall").clear();
        CartoonStarActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata_lay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gallery_cartoon_star).getVisibility());
    }
}

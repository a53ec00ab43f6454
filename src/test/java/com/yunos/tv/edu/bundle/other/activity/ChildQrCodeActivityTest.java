package com.yunos.tv.edu.bundle.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yunos.tv.edu.bundle.other.R;

import host.Gateway;
import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChildQrCodeActivityTest {

    private Gateway gateway;

    @Before
    public void setUp() throws Exception {
        gateway = Gateway.start();
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    private ChildQrCodeActivity open(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri == null ? null : Uri.parse(uri));
        ChildQrCodeActivity activity = Robolectric.buildActivity(ChildQrCodeActivity.class, intent).setup().get();
        Host.settle();
        return activity;
    }

    static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void showsPosterAndQrCodeOfTheEvent() throws Exception {
        ChildQrCodeActivity activity = open("yunostv_child://activity?activityId=vote2");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.root_layout).getVisibility());
        assertEquals("https://kids.example.com/vote?id=vote2", decode((ImageView) activity.findViewById(R.id.iv_qrcode)));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_background)).getDrawable());
    }

    @Test
    public void unknownOrMissingEventShowsEmptyView() {
        for (String uri : new String[] {"yunostv_child://activity?activityId=nope", "yunostv_child://activity", null}) {
            ChildQrCodeActivity activity = open(uri);
            assertEquals(uri, View.VISIBLE, activity.findViewById(R.id.edu_base_empty).getVisibility());
            assertEquals(uri, View.GONE, activity.findViewById(R.id.root_layout).getVisibility());
        }
    }
}

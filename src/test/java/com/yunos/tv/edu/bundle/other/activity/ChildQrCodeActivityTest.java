/*
 * Tests of the event QR screen. A known activityId in the data URI makes the screen show its
 * poster and a QR code, which decode reads back to text. An unknown id, a URI without one, or no
 * URI at all makes it show the empty view and hide the content instead. The expected text is the
 * jumpUrl that the test gateway returns for that id.
 */
package com.yunos.tv.edu.bundle.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yunos.tv.edu.bundle.other.R;

import org.junit.Test;

public class ChildQrCodeActivityTest extends ScreenTest {

    /**
     * Copies the ARGB pixels of the view's bitmap into a ZXing luminance source and decodes it
     * with QRCodeReader, which throws when no code is found. The cast assumes the drawable is a
     * BitmapDrawable. OrderQRCodeActivityTest reuses this method for its pay and login codes.
     */
    static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void showsPosterAndQrCodeOfTheEvent() throws Exception {
        ChildQrCodeActivity activity = open(ChildQrCodeActivity.class, "yunostv_child://activity?activityId=vote2", null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.root_layout).getVisibility());
        assertEquals("https://kids.example.com/vote?id=vote2", decode((ImageView) activity.findViewById(R.id.iv_qrcode)));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_background)).getDrawable());
    }

    @Test
    public void unknownOrMissingEventShowsEmptyView() {
        // The cases are an id the gateway does not know, a URI with no activityId parameter, and
        // no data URI at all. The uri is passed as the assertion message so that a failure names
        // its case.
        for (String uri : new String[] {"yunostv_child://activity?activityId=nope", "yunostv_child://activity", null}) {
            ChildQrCodeActivity activity = open(ChildQrCodeActivity.class, uri, null);
            assertEquals(uri, View.VISIBLE, activity.findViewById(R.id.edu_base_empty).getVisibility());
            assertEquals(uri, View.GONE, activity.findViewById(R.id.root_layout).getVisibility());
        }
    }
}

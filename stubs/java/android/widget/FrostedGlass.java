package android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Stand-in for the TV platform's FrostedGlass (a framework class that AOSP lacks): a blurred
 * capture of the current screen. Here the activity's window is drawn at 1/8 size, which the
 * window then scales up soft; null when there is nothing to capture.
 */
public class FrostedGlass {

    public Bitmap getFrostedGlassBitmap(Context context) {
        View root = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : null;
        if (root == null || root.getWidth() < 8 || root.getHeight() < 8) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth() / 8, root.getHeight() / 8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1 / 8f, 1 / 8f);
        root.draw(canvas);
        return bitmap;
    }
}

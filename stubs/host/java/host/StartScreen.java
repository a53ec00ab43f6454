package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the gateway stand-in, builds the screen named by
 * -Dscreen with the data URI -Duri, lets its clock run -Dwait milliseconds, sends the keys -Dkeys, prints what the window shows and
 * writes a PNG of it to target/screens/. It is the host's part, not a test of the suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        Gateway gateway = Gateway.start();
        String screen = System.getProperty("screen", "ChildQrCodeActivity");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (System.getProperty("uri", "").length() > 0) {
            intent.setData(Uri.parse(System.getProperty("uri")));
        }
        Class<? extends Activity> type = Class.forName("com.yunos.tv.edu.bundle.other.activity." + screen)
                .asSubclass(Activity.class);
        Host.remoteOnly();
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.advance(Long.getLong("wait", 0L));
        for (String key : System.getProperty("keys", "").split(",")) {
            if (key.trim().length() > 0) {
                Host.key(activity, key);
                Host.advance(300); // the time a person takes to the next key
                System.out.println("key " + key.trim());
            }
        }
        View root = activity.getWindow().getDecorView();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            for (String line : Host.texts(window)) {
                System.out.println("text " + line);
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("started " + started.getAction() + " " + started.getData() + " " + started.getComponent()
                    + " extras " + started.getExtras());
        }
        System.out.println("finishing " + activity.isFinishing());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        java.lang.reflect.Method frameTime = ShadowView.class.getDeclaredMethod("setDrawingTime", long.class);
        frameTime.setAccessible(true); // the frame's time, as the host's renderer sets it
        frameTime.invoke(Shadow.extract(root), SystemClock.uptimeMillis());
        root.draw(new Canvas(bitmap)); // a first frame starts the views' animations
        Host.advance(1000);
        frameTime.invoke(Shadow.extract(root), SystemClock.uptimeMillis());
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + screen + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + png.getAbsolutePath());
        gateway.stop();
    }
}

package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of running a screen under Robolectric: letting the main looper and the
 * background work settle, sending keys, and reading what the window shows.
 */
public class Host {

    /** Runs the main looper until nothing new arrives and no background task runs for a while (bounded). */
    public static void settle() {
        long end = System.currentTimeMillis() + 8000;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < end) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && com.yunos.tv.edu.TaskExecutor.pending() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Lets the main looper's clock run on by that many milliseconds, then settles. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** Sends a key (a KeyEvent name without KEYCODE_) down and up, then settles. */
    public static void key(Activity activity, String name) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name.trim());
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        settle();
    }

    /** The shown TextViews under the view, as "id: text". */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            out.add(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yunos.tv.edu.TaskExecutor;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The host's part of running a screen under Robolectric: letting the main looper and the
 * background work settle, sending keys, and reading what the window shows.
 */
public class Host {

    /** Takes the device out of touch mode, as a TV (remote keys only) is; call before building the screen. */
    public static void noTouch() {
        android.app.ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(false);
    }

    /**
     * Runs the main looper until it and the background pools (TaskExecutor's and AsyncTask's)
     * have been idle for a while (bounded).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && idle(AsyncTask.THREAD_POOL_EXECUTOR)
                    && idle(ReflectionHelpers.getStaticField(TaskExecutor.class, "POOL"));
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static boolean idle(Object pool) {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) pool;
        return executor.getActiveCount() == 0 && executor.getQueue().isEmpty();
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
        if (!activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0))) {
            navigate(activity, code);
        }
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        settle();
    }

    /** What the window does with an arrow key no view took: it moves the focus that way. */
    private static void navigate(Activity activity, int code) {
        int direction = code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT
                : code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
        View focused = activity.getWindow().getDecorView().findFocus();
        View next = direction == 0 || focused == null ? null : focused.focusSearch(direction);
        if (next != null) {
            next.requestFocus(direction);
        }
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

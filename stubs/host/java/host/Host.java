package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.yunos.tv.edu.TaskExecutor;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The host's part of running a screen under Robolectric: letting the main looper and the
 * background work settle, sending keys, and reading what the window shows.
 */
public class Host {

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

    /**
     * Sends a key (a KeyEvent name without KEYCODE_) down and up to the focused window (the top
     * focusable one: a focusable pop-up over the activity gets it), then settles. As Android does,
     * an arrow key the window leaves unhandled moves the focus to the next view that way, or, when
     * nothing has the focus, gives it to the window's default view.
     */
    public static void key(Activity activity, String name) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name.trim());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(now, now, action, code, 0);
            View root = focusedWindow(activity);
            boolean handled = root == activity.getWindow().getDecorView()
                    ? activity.dispatchKeyEvent(event) : root.dispatchKeyEvent(event);
            int direction = code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                    : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT
                    : code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                    : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
            View focused = root.findFocus();
            if (!handled && action == KeyEvent.ACTION_DOWN && direction != 0) {
                if (focused == null) {
                    root.restoreDefaultFocus();
                } else {
                    View next = focused.focusSearch(direction);
                    if (next != null && next != focused) {
                        next.requestFocus(direction);
                    }
                }
            }
        }
        settle();
    }

    /** Leaves touch mode, as on a TV that has only a remote control (call it before building the activity). */
    public static void remoteOnly() {
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(false);
    }

    /**
     * The root view of the top window that takes keys: as Android stacks them, an activity's base
     * window lies under its other windows (dialogs, pop-ups), whatever the order they were added in.
     */
    public static View focusedWindow(Activity activity) {
        View top = activity.getWindow().getDecorView();
        boolean topIsBase = true;
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown() && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                boolean base = params.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                if ((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 && (topIsBase || !base)) {
                    top = root;
                    topIsBase = base;
                }
            }
        }
        return top;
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

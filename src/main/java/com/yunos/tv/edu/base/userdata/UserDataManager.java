/*
 * Sends changes to the child's blacklist through MtopRequestBuilder on a TaskExecutor thread and
 * reports each result on the main thread. A program add or remove first updates
 * ProgramDataLoader's blacklist mark. A successful add then tells every listener that the program
 * left the child's records. Star removal touches only the gateway.
 */
package com.yunos.tv.edu.base.userdata;

import android.os.Handler;
import android.os.Looper;

import com.yunos.tv.edu.TaskExecutor;
import com.yunos.tv.edu.base.callback.DataCallback;
import com.yunos.tv.edu.base.entity.CartoonStar;
import com.yunos.tv.edu.base.entity.program.ProgramDataLoader;
import com.yunos.tv.edu.base.exception.BaseException;
import com.yunos.tv.edu.base.mtopsdk.MtopRequestBuilder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The child's blacklist of programs and cartoon stars on the gateway, and the listeners told of
 * changes to the child's records (on the main thread).
 */
public class UserDataManager {

    /** Event: the program of that id left the child's records (it was put on the blacklist). */
    public static final int EVENT_PROGRAM_REMOVED = 1;

    static final String API_ADD = "mtop.youku.kids.ykzk.blacklist.add";
    static final String API_REMOVE = "mtop.youku.kids.ykzk.blacklist.remove";
    static final String API_STARS = "mtop.youku.kids.ykzk.blacklist.star.list";
    static final String API_STAR_REMOVE = "mtop.youku.kids.ykzk.blacklist.star.remove";

    private static final UserDataManager INSTANCE = new UserDataManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write, so a listener may unregister itself while an event is being delivered.
     */
    private final List<UserDataListener> listeners = new CopyOnWriteArrayList<UserDataListener>();

    public interface UserDataListener {
        void onDataChanged(int type, String id);
    }

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    public void addListener(UserDataListener listener) {
        // Registering the same listener twice keeps one entry, so it hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(UserDataListener listener) {
        listeners.remove(listener);
    }

    public void loadBlackListStars(DataCallback<List<CartoonStar>, Integer> cb) {
        // The builder demands a sign-in; it is passed to ProgramDataLoader without being run here.
        ProgramDataLoader.loadList(MtopRequestBuilder.create(API_STARS).needLogin(true), CartoonStar.class, cb, null);
    }

    public void addProgramToBlackList(String programId, DataCallback<String, Integer> cb) {
        change(API_ADD, "programId", programId, cb);
    }

    public void removeProgramFromBlackList(String programId, DataCallback<String, Integer> cb) {
        change(API_REMOVE, "programId", programId, cb);
    }

    public void removeStarFromBlackList(String starId, DataCallback<String, Integer> cb) {
        change(API_STAR_REMOVE, "starId", starId, cb);
    }

    /** Runs a blacklist change; the callback gets the id. */
    private void change(final String api, final String key, final String id, final DataCallback<String, Integer> cb) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                BaseException error = null;
                try {
                    // Blocks the worker thread and ignores the returned data; only whether the
                    // call threw counts. Without a sign-in it fails with FAIL_SYS_SESSION_EXPIRED.
                    MtopRequestBuilder.create(api).needLogin(true).usePost(true).addParam(key, id).syncRequest();
                } catch (Exception e) {
                    // Every failure, a gateway code or an I/O error, reaches the callback wrapped
                    // in one BaseException.
                    error = new BaseException(e);
                }
                final boolean success = error == null;
                final BaseException failure = error;
                if (success && "programId".equals(key)) {
                    // Set on the worker before posting, so the mark is in place when listeners and
                    // cb run; it is true for an add and false for a remove.
                    ProgramDataLoader.markBlackList(id, api.equals(API_ADD));
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a successful program add fires the event; a removal or a star
                        // change notifies no listener.
                        if (success && api.equals(API_ADD)) {
                            for (UserDataListener listener : listeners) {
                                listener.onDataChanged(EVENT_PROGRAM_REMOVED, id);
                            }
                        }
                        if (cb != null) {
                            // The third argument is always 0, and id is passed back on failure
                            // too.
                            cb.onFinish(success, id, 0, failure);
                        }
                    }
                });
            }
        });
    }
}

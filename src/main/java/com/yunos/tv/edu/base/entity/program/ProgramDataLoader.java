package com.yunos.tv.edu.base.entity.program;

import com.alibaba.fastjson.JSON;
import com.yunos.tv.edu.TaskExecutor;
import com.yunos.tv.edu.base.callback.DataCallback;
import com.yunos.tv.edu.base.exception.BaseException;
import com.yunos.tv.edu.base.mtopsdk.MtopRequestBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads the signed-in child's program records from the gateway off the main thread. The
 * callback's extra is the page index (always 0: one page holds the whole record). The last
 * loaded history is kept so that blacklist changes can update its entries' flags.
 */
public class ProgramDataLoader {

    static final String API_FAVORITES = "mtop.youku.kids.ykzk.favor.list";
    static final String API_HISTORY = "mtop.youku.kids.ykzk.history.list";
    static final String API_BLACKLIST = "mtop.youku.kids.ykzk.blacklist.list";
    static final String API_RECOMMEND = "mtop.youku.kids.ykzk.recommend.list";

    /**
     * volatile, so markBlackList on another thread sees the list the pool thread stored last.
     */
    private static volatile List<ProgramHistory> lastHistory;

    public static void loadFavorites(DataCallback<List<ProgramFavor>, Integer> cb) {
        loadList(MtopRequestBuilder.create(API_FAVORITES).needLogin(true), ProgramFavor.class, cb, null);
    }

    /**
     * @param dropBlocked leaves out the entries whose program is on the blacklist
     * @param languageFilter asks for the programs in the app's language only
     */
    public static void loadHistory(final DataCallback<List<ProgramHistory>, Integer> cb, final boolean dropBlocked,
                                   boolean languageFilter) {
        // The filter flag goes as the string "true" or "false".
        loadList(MtopRequestBuilder.create(API_HISTORY).needLogin(true)
                .addParam("languageFilter", String.valueOf(languageFilter)), ProgramHistory.class, cb, new Filter<ProgramHistory>() {
            @Override
            public List<ProgramHistory> apply(List<ProgramHistory> list) {
                // The whole list is kept, blocked entries included, so markBlackList also reaches
                // entries the caller never saw.
                lastHistory = list;
                // Copied so that dropping entries leaves lastHistory whole.
                List<ProgramHistory> shown = new ArrayList<ProgramHistory>(list);
                // With dropBlocked false the loop ends at once and the full copy is returned.
                for (Iterator<ProgramHistory> it = shown.iterator(); dropBlocked && it.hasNext(); ) {
                    if (it.next().isBlackList()) {
                        it.remove();
                    }
                }
                return shown;
            }
        });
    }

    public static void loadBlackList(DataCallback<List<Program>, Integer> cb) {
        loadList(MtopRequestBuilder.create(API_BLACKLIST).needLogin(true), Program.class, cb, null);
    }

    /** Programs recommended to the child (those not on its blacklist). */
    public static void loadRecommend(DataCallback<List<Program>, Integer> cb) {
        loadList(MtopRequestBuilder.create(API_RECOMMEND), Program.class, cb, null);
    }

    /** Sets the blacklist flag of the last loaded history's entries of that program. */
    public static void markBlackList(String programId, boolean blocked) {
        List<ProgramHistory> history = lastHistory;
        for (int i = 0; history != null && i < history.size(); i++) {
            // programId must not be null; entries whose id is null never match.
            if (programId.equals(history.get(i).programId)) {
                // Changed in place: lists already handed to callbacks hold the same objects and
                // see the new flag.
                history.get(i).blackList = blocked;
            }
        }
    }

    public interface Filter<T> {
        List<T> apply(List<T> list);
    }

    /** Runs the request and hands the "result" list of its data, through the filter if any, to the callback. */
    public static <T> void loadList(final MtopRequestBuilder request, final Class<T> type,
                             final DataCallback<List<T>, Integer> cb, final Filter<T> filter) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // No answer, no "result" array or an item that cannot be read all land in the
                    // catch and reach the callback as a failure.
                    List<T> list = JSON.parseObject((String) request.syncRequest()).getJSONArray("result").toJavaList(type);
                    // The filter runs on the pool thread, before the result goes to the main
                    // thread.
                    cb.onFinish(true, filter == null ? list : filter.apply(list), 0, null);
                } catch (Exception e) {
                    cb.onFinish(false, null, 0, new BaseException(e));
                }
            }
        });
    }
}

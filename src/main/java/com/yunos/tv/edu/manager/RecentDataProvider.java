package com.yunos.tv.edu.manager;

import com.yunos.tv.edu.base.callback.DataCallback;
import com.yunos.tv.edu.base.entity.program.ProgramDataLoader;
import com.yunos.tv.edu.base.entity.program.ProgramHistory;
import com.yunos.tv.edu.base.exception.BaseException;
import com.yunos.tv.edu.recently.entity.DbItemProgram;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The signed-in child's recently played programs, synced from the history loader and then read
 * locally, most recent first.
 */
public class RecentDataProvider {

    private static final RecentDataProvider INSTANCE = new RecentDataProvider();

    /**
     * Volatile, so readers on other threads see the list the sync put in. The list is replaced
     * whole, never changed in place.
     */
    private volatile List<DbItemProgram> recentPrograms = new ArrayList<DbItemProgram>();

    public static RecentDataProvider getInstance() {
        return INSTANCE;
    }

    /** Loads the history (not the blocked programs); blocks, so it runs off the main thread. */
    public void syncRecentPrograms() {
        // The latch turns the loader's callback into a blocking call.
        final CountDownLatch done = new CountDownLatch(1);
        final List<DbItemProgram> synced = new ArrayList<DbItemProgram>();
        ProgramDataLoader.loadHistory(new DataCallback<List<ProgramHistory>, Integer>() {
            @Override
            public void onFinish(boolean success, List<ProgramHistory> data, Integer extra, BaseException e) {
                // A failed or empty load leaves the synced list empty, and that empty list then
                // replaces the old one.
                for (int i = 0; success && data != null && i < data.size(); i++) {
                    DbItemProgram item = new DbItemProgram();
                    item.id = data.get(i).programId;
                    item.name = data.get(i).name;
                    item.picHorizontal = data.get(i).picUrl;
                    synced.add(item);
                }
                // Counted down on failure too, so the wait ends.
                done.countDown();
            }

            @Override
            public void onResult(boolean success, List<ProgramHistory> data, Integer extra, BaseException e) {
            }
        }, true, false);
        try {
            // After 15 seconds without an answer the old list is kept, and a late callback only
            // fills the discarded list.
            if (done.await(15, TimeUnit.SECONDS)) {
                recentPrograms = synced;
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller, and keeps the old list.
            Thread.currentThread().interrupt();
        }
    }

    /** The most recently played of the programs, or null when none of them was played. */
    public DbItemProgram queryLastplayProgram(List<String> programIds) {
        // The list is most recent first, so the first match is the last played. programIds must
        // not be null.
        for (DbItemProgram item : recentPrograms) {
            if (programIds.contains(item.id)) {
                return item;
            }
        }
        return null;
    }
}

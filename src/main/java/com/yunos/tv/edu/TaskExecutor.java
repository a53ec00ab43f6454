package com.yunos.tv.edu;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work off the main thread on a shared pool.
 */
public class TaskExecutor {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);
    private static final AtomicInteger PENDING = new AtomicInteger();

    public static void execute(final Runnable runnable) {
        PENDING.incrementAndGet();
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    PENDING.decrementAndGet();
                }
            }
        });
    }

    /** How many tasks are queued or running. */
    public static int pending() {
        return PENDING.get();
    }
}

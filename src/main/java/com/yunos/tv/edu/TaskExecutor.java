package com.yunos.tv.edu;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs work off the main thread on a shared pool.
 */
public class TaskExecutor {

    private static final ThreadPoolExecutor POOL = (ThreadPoolExecutor) Executors.newFixedThreadPool(4);

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    /** True when no work is running or waiting. */
    public static boolean isIdle() {
        return POOL.getActiveCount() == 0 && POOL.getQueue().isEmpty();
    }
}

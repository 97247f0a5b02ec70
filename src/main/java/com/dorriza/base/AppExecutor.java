/*
 * Pairs a background executor with one that runs tasks on the main thread, so callers can work off
 * the UI thread and post results back. Both executors are fixed at construction and read through
 * getters.
 */
package com.dorriza.base;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * App executor : 应用的执行器
 *
 */
public class AppExecutor {
    private final Executor backgroundExecutor;
    private final Executor mainThreadExecutor;

    private AppExecutor(Executor backgroundExecutor, Executor mainThreadExecutor) {
        this.backgroundExecutor = backgroundExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
    }

    /**
     * 设置默认的后台线程池
     */
    public AppExecutor() {
        // The default background executor uses a single thread, so submitted tasks run one at a
        // time in submission order.
        this(Executors.newSingleThreadExecutor(), new MainThreadExecutor());
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    /**
     * UI线程执行器
     */
    private static class MainThreadExecutor implements Executor {
        /**
         * `MainThreadExecutor`的`Handler`
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // The task is queued on the main looper and runs later, even when execute is called
            // from the main thread.
            handler.post(command);
        }
    }
}

/*
 * Publishes the milliseconds left in a countdown, keeping its begin time and duration in shared
 * preferences under key-specific names so the countdown outlives its observers. While observers
 * are active, a background ticker thread posts the remaining time about once a second and posts 0
 * when time is up. onInactive saves state and stops the thread; onActive restores state and starts
 * a fresh thread. start and reset change the stored values and restart or stop the ticker.
 */
package com.torvador.lvnuo.components.livedata;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.MainThread;

public class CountDownLiveData extends LiveData<Long> {

    private static final String prefsName = "count_down_timer";

    private static final String beginTimeKeyPrefix = "begin_time_";

    private static final String durationKeyPrefix = "duration_";

    private final SharedPreferences prefs;

    private final String key;

    private long beginTime;

    private long duration;

    private Ticker ticker = new Ticker();

    public CountDownLiveData(Context context, String key) {

        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        this.key = key;
    }

    private static long now() {

        return System.currentTimeMillis();
    }

    @Override
    protected void onActive() {

        super.onActive();

        restore();

        // The previous thread is cancelled before it is replaced, so the old ticker stops posting.
        ticker.cancel();

        ticker = new Ticker();

        ticker.start();
    }

    @Override
    protected void onInactive() {

        super.onInactive();

        persist();

        ticker.cancel();
    }

    @MainThread
    public void start(long duration) {

        this.beginTime = now();

        this.duration = duration;

        persist();

        ticker.cancel();

        ticker = new Ticker();

        ticker.start();
    }

    @MainThread
    public void reset() {

        // A zero duration makes isExpired true as soon as any time has passed since beginTime.
        this.duration = 0;

        persist();

        ticker.cancel();

        postValue(0L);
    }

    public boolean isFinished() {

        return isExpired(now());
    }

    private boolean isExpired(long now) {

        // The check is strict: with beginTime 1000 and duration 5000, the countdown is expired
        // only from 6001; at 6000 the ticker still posts a remaining time of 0.
        return (now - beginTime) > duration;
    }

    private class Ticker extends Thread {

        private volatile boolean cancelled = false;

        @Override
        public void run() {

            super.run();

            while (!cancelled) {

                long now = CountDownLiveData.now();

                if (isExpired(now)) {

                    // Posts 0 once and ends the thread, after which isFinished keeps returning
                    // true until start is called again.
                    postValue(0L);

                    cancel();

                    return;

                } else {

                    // For example, begin 1000, duration 5000 and now 3500 give 2500 ms left.
                    long delta = (beginTime + duration) - now;

                    postValue(delta);

                    try {

                        // The interrupt sent by cancel wakes this sleep, which ends the thread
                        // through the catch below.
                        Thread.sleep(1000);

                    } catch (InterruptedException e) {

                        return;
                    }
                }
            }
        }

        void cancel() {

            cancelled = true;

            interrupt();
        }
    }

    private void persist() {

        prefs.edit()
                .putLong(beginTimeKeyPrefix + key, beginTime)
                .putLong(durationKeyPrefix + key, duration)
                .apply();
    }

    private void restore() {

        // With nothing stored, the begin time defaults to now and the duration keeps its in-memory
        // value.
        this.beginTime = prefs.getLong(beginTimeKeyPrefix + key, now());

        this.duration = prefs.getLong(durationKeyPrefix + key, duration);
    }
}

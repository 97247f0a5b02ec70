package com.dorriza.base.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Per-key refetch gate: a key may fetch the first time and again once the timeout has passed
 * since its last fetch. reset(key) lets that key fetch at once; clear() does so for all keys.
 */
public class RateLimiter<K> {
    private static final long TIMEOUT = TimeUnit.MINUTES.toMillis(10);

    private final Map<K, Long> timestamps = new HashMap<>();

    public synchronized boolean shouldFetch(K key) {
        Long lastFetched = timestamps.get(key);
        long now = SystemClock.uptimeMillis();
        if (lastFetched == null || now - lastFetched > TIMEOUT) {
            timestamps.put(key, now);
            return true;
        }
        return false;
    }

    public synchronized void reset(K key) {
        timestamps.remove(key);
    }

    public synchronized void clear() {
        timestamps.clear();
    }
}

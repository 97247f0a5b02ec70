package com.dorriza.base.util;

/**
 * The repositories' request gate: shouldRequest lets a key through once per timeout, release
 * opens it again after a failed request, and reset() opens all keys.
 */
public class RequestGuard<K> extends RateLimiter<K> {

    public boolean shouldRequest(K key) {
        return shouldFetch(key);
    }

    public void release(K key) {
        reset(key);
    }

    public void reset() {
        clear();
    }
}

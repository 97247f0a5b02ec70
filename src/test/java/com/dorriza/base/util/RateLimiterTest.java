/*
 * Checks two per-key gates: RateLimiter lets a key through once and then refuses it until it is
 * reset or its timeout passes, and RequestGuard lets a key through until it is released, with
 * reset freeing every key. Keys are tracked apart in both.
 */
package com.dorriza.base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateLimiterTest {

    @Test
    public void keyFetchesOncePerTimeoutUnlessReset() {
        RateLimiter<String> limiter = new RateLimiter<>();
        assertTrue(limiter.shouldFetch("user"));
        // A second request for the same key inside the timeout is refused, while a new key still
        // passes.
        assertFalse(limiter.shouldFetch("user"));
        assertTrue(limiter.shouldFetch("wallet"));

        limiter.reset("user");
        assertTrue(limiter.shouldFetch("user"));

        // Robolectric's clock is moved 11 minutes, after which "wallet" passes again, so its
        // timeout must be shorter than that.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        assertTrue(limiter.shouldFetch("wallet"));
    }

    @Test
    public void guardReleasesOneKeyOrAll() {
        RequestGuard<String> guard = new RequestGuard<>();
        assertTrue(guard.shouldRequest("a"));
        assertTrue(guard.shouldRequest("b"));
        // "a" is still held, so it is refused until released.
        assertFalse(guard.shouldRequest("a"));

        guard.release("a");
        assertTrue(guard.shouldRequest("a"));
        // Releasing "a" leaves "b" held.
        assertFalse(guard.shouldRequest("b"));

        guard.reset();
        assertTrue(guard.shouldRequest("a"));
        assertTrue(guard.shouldRequest("b"));
    }
}

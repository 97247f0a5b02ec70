/*
 * Checks SplashActivity, the launcher entry, under Robolectric's main-looper clock. open asserts
 * that the package's launch intent targets SplashActivity and builds the activity from that
 * intent. idle advances the clock by a given time so the ad and the timed hand-off run. A
 * signed-out user is expected to reach LoginActivity in a fresh task and a signed-in user
 * MainActivity, whether the ad shows, fails to load or is clicked and returned from.
 */
package com.torvador.lvnuo.home.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.home.login.LoginActivity;
import com.torvador.lvnuo.home.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<SplashActivity> open() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup();
    }

    private void idle(long millis) {
        // idleFor advances the looper clock and runs every task due within that span, so the
        // delays in SplashActivity pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertWentToLogin(SplashActivity splash) {
        assertTrue(splash.isFinishing());
        Intent login = TestServer.started(LoginActivity.class);
        assertEquals("com.torvador.lvnuo.action_login", login.getAction());
        // The flags must equal exactly these two, so any extra flag on the login intent fails this
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void showsTheAdThenGoesToLoginWhenSignedOut() {
        ActivityController<SplashActivity> splash = open();
        // 600 ms is expected to be enough for the ad to appear but not for the hand-off; 3000 ms
        // more, 3600 in all, is expected to pass it.
        idle(600);
        ViewGroup ad = splash.get().findViewById(R.id.splash_ad);
        assertEquals(1, ad.getChildCount());
        assertFalse(splash.get().isFinishing());

        idle(3000);
        assertWentToLogin(splash.get());
    }

    @Test
    public void goesToMainWhenSignedIn() {
        TestServer.signIn("splash");
        ActivityController<SplashActivity> splash = open();
        idle(3600);
        Intent next = TestServer.started(MainActivity.class);
        assertEquals(MainActivity.TARGET_INFORMATION, next.getStringExtra(MainActivity.EXTRA_TARGET));
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void failedAdLoadGoesStraightOn() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the ad load fails. idle(0) runs only tasks already due, so the
        // hand-off must happen without any delay.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            ActivityController<SplashActivity> splash = open();
            idle(0);
            assertWentToLogin(splash.get());
        } finally {
            // Restored in finally so the missing network does not outlast this test, even when an
            // assertion throws.
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
    }

    @Test
    public void comingBackFromAClickedAdGoesOn() {
        ActivityController<SplashActivity> splash = open();
        idle(600);
        ViewGroup ad = splash.get().findViewById(R.id.splash_ad);
        ad.getChildAt(0).performClick();
        // Pausing after the ad click mimics leaving the app: the splash must not move on while
        // paused, and must move on when resumed.
        splash.pause();
        assertFalse(splash.get().isFinishing());

        splash.resume();
        assertWentToLogin(splash.get());
    }
}

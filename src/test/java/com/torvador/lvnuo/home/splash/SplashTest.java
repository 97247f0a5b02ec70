package com.torvador.lvnuo.home.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertLogin(Intent next) {
        assertEquals(LoginActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void showsTheAdThenGoesToLoginWhenSignedOut() {
        ActivityController<SplashActivity> splash = open();
        idle(600);
        ViewGroup ad = splash.get().findViewById(R.id.splash_ad);
        assertEquals(1, ad.getChildCount());
        assertNull(next());

        idle(3000);
        assertLogin(next());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void goesToMainWhenSignedIn() {
        TestServer.signIn("splash");
        ActivityController<SplashActivity> splash = open();
        idle(3600);
        Intent next = next();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.TARGET_INFORMATION, next.getStringExtra(MainActivity.EXTRA_TARGET));
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void failedAdLoadGoesStraightOn() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = open();
        idle(0);
        assertLogin(next());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void comingBackFromAClickedAdGoesOn() {
        ActivityController<SplashActivity> splash = open();
        idle(600);
        ViewGroup ad = splash.get().findViewById(R.id.splash_ad);
        ad.getChildAt(0).performClick();
        splash.pause();
        assertNull(next());

        splash.resume();
        assertLogin(next());
        assertTrue(splash.get().isFinishing());
    }
}

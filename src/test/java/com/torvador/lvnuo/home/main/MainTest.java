/*
 * Covers MainActivity's four-page pager: switching by bar and by swipe, picking a page through the
 * start helpers while the screen is open, the double-back exit, the work done on resume and the
 * jump to login once the session has expired. open signs a user in, builds the activity with
 * TestServer.mainIntent and drains the main looper so posted work has run. tab reads the selected
 * tab from MainViewModel's state for that same activity, which lets the tests compare it with the
 * pager's current item.
 */
package com.torvador.lvnuo.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.diacovery.DiscoveryFragment;
import com.torvador.lvnuo.home.HomeFragment;
import com.torvador.lvnuo.home.login.LoginActivity;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.protection.ProtectionFragment;
import com.torvador.lvnuo.video.VideoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;
    /**
     * Set by open so tests can look up the same account in the server store.
     */
    private UserProfile user;

    private MainActivity open() {
        user = TestServer.signIn("main");
        main = Robolectric.buildActivity(MainActivity.class, TestServer.mainIntent()).setup();
        // Runs what setup posted to the main looper before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    private int tab() {
        // ViewModelProviders.of returns the view model scoped to this activity, the same one the
        // bar and the pager update.
        return ViewModelProviders.of(main.get()).get(MainViewModel.class).getState().tab.get();
    }

    @Test
    public void barAndSwipeSwitchTheFourPagesInStep() {
        MainActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.container);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().map(Object::getClass)
                .collect(java.util.stream.Collectors.toList()).containsAll(java.util.Arrays.asList(
                        HomeFragment.class, VideoFragment.class, DiscoveryFragment.class, ProtectionFragment.class)));

        ((ViewGroup) activity.findViewById(R.id.linearLayout3)).getChildAt(1).performClick();
        // The bar's click is expected to move the pager only after posted work runs.
        shadowOf(Looper.getMainLooper()).idle();
        // The view model numbers tabs from one while the pager counts from zero. So this bar click
        // gives pager item 3 and tab 4, and the swipe and second bar below give 2 → 3 and 1 → 2.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(4, tab());

        pager.setCurrentItem(2); // as a swipe does
        // No idle here: a page change on the pager is expected to update the tab at once.
        assertEquals(3, tab());

        ((ViewGroup) activity.findViewById(R.id.linearLayout2)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, tab());
    }

    @Test
    public void startWithVediosAndWithInformationSelectTheirPageOnAnOpenMainScreen() {
        MainActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.container);

        MainActivity.startWithVedios(activity);
        // The helper starts MainActivity again, and that intent is fed to the existing controller
        // as a new intent. This checks that the open screen switches page instead of a second
        // screen opening.
        main.newIntent(TestServer.started(MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        MainActivity.startWithInformation(activity);
        main.newIntent(TestServer.started(MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backTwiceWithinTheToastTimeLeaves() {
        MainActivity activity = open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The clock does not advance between the two presses, so the second one falls within the
        // toast time and finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.sign_out_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onResumeTheAccountsPushTokenBecomesTheAliasAndCookiesAreSynced() {
        open();
        String pushToken = server.store().user(user.id).pushToken;
        // The push alias is written asynchronously, so the test waits until the stored alias
        // equals the pushToken the server holds for the user.
        TestServer.await("push alias", () -> pushToken.equals(
                app.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("alias", null)));
        assertTrue(CookieManager.getInstance().getCookie("http://app.example").contains("PHPSESSID="));
    }

    @Test
    public void anExpiredSessionLeadsToLogin() {
        TestServer.signIn("expired");
        // The local session survives while the server drops it, so MainActivity's first
        // authenticated request is expected to fail and lead to login.
        TestServer.server().reset(); // the server forgets every session
        main = Robolectric.buildActivity(MainActivity.class, TestServer.mainIntent()).setup();

        TestServer.await("login", () -> TestServer.started(LoginActivity.class) != null);
    }
}

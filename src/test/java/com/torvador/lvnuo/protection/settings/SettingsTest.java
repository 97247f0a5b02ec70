/*
 * Robolectric tests of SettingsActivity for a signed-in user. Each entry is clicked in turn and
 * the activity it started or the fragment it put on top is checked. Sign-out should finish the
 * screen, start LoginActivity with FLAG_ACTIVITY_CLEAR_TASK, drop the push alias and leave seven
 * named SharedPreferences files empty.
 */
package com.torvador.lvnuo.protection.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dorriza.base.ui.activies.WebViewActivity;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.home.about.aboutus.AboutUsFragment;
import com.torvador.lvnuo.home.login.LoginActivity;
import com.torvador.lvnuo.protection.accountmanager.AccountManagerActivity;
import com.torvador.lvnuo.protection.qa.FAQFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    private FragmentActivity open() {
        TestServer.signIn("settings");
        return Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
    }

    /**
     * Gives the last fragment in the support manager's list, after idling the looper so that
     * pending transactions are committed. It throws if the activity holds no fragment.
     */
    private static Fragment top(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    @Test
    public void eachEntryOpensItsPage() {
        FragmentActivity settings = open();
        settings.findViewById(R.id.account_manager).performClick();
        assertNotNull(TestServer.started(AccountManagerActivity.class));
        settings.findViewById(R.id.feedback).performClick();
        // Feedback and offer both start WebViewActivity, so they are told apart only by the
        // EXTRA_TITLE extra.
        assertEquals("意见反馈", TestServer.started(WebViewActivity.class).getStringExtra("EXTRA_TITLE"));
        settings.findViewById(R.id.offer).performClick();
        assertEquals("招贤纳士", TestServer.started(WebViewActivity.class).getStringExtra("EXTRA_TITLE"));
        settings.findViewById(R.id.q_a).performClick();
        assertTrue(top(settings) instanceof FAQFragment);
        // Pops the FAQ fragment first, so top() cannot still return it once about us has been
        // clicked.
        settings.getSupportFragmentManager().popBackStackImmediate();
        settings.findViewById(R.id.about_us).performClick();
        assertTrue(top(settings) instanceof AboutUsFragment);
    }

    @Test
    public void signOutClearsEveryStoreRemovesThePushAliasAndOpensLogin() {
        FragmentActivity settings = open();
        // An alias is set and two stores are seeded before sign-out. The emptiness checks below
        // then show that sign-out cleared them, not just that they were never written.
        JPushInterface.setAlias(app, 1, "u1");
        app.getSharedPreferences("task", Context.MODE_PRIVATE).edit().putString("PREF_KEY_TASK", "[]").commit();
        app.getSharedPreferences("repo_help", Context.MODE_PRIVATE).edit().putString("PREF_KEY_HELP_USER", "{}").commit();

        settings.findViewById(R.id.logout).performClick();
        // The awaited condition is the settings activity finishing.
        TestServer.await("login", settings::isFinishing);

        Intent login = TestServer.started(LoginActivity.class);
        assertNotNull(login);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The alias key in that preferences file must read null after sign-out.
        assertNull(app.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("alias", null));
        // getAll().isEmpty() requires every key in each file to be gone, not only the two seeded
        // above.
        for (String store : new String[]{"user_repository", "session", "task", "repo_help", "article", "official", "upload"}) {
            assertTrue(store, app.getSharedPreferences(store, Context.MODE_PRIVATE).getAll().isEmpty());
        }
    }
}

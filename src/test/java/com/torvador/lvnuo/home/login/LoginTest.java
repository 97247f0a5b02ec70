/*
 * Drives LoginActivity under Robolectric against the TestServer rule, covering WeChat and QQ
 * sign-in, a cancelled sign-in and the agreement link. signInWith clicks a sign-in button, runs
 * the platform activity that click starts and feeds its result back into the login screen. Each
 * test then checks what reached the server store, the session and the saved profile. storedProfile
 * reads the profile from the same preferences the app writes, so a null result means nothing was
 * saved.
 */
package com.torvador.lvnuo.home.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dorriza.base.data.SessionManager;
import com.dorriza.base.livedata.prefs.PreferenceStore;
import com.dorriza.base.ui.activies.WebViewActivity;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.home.main.MainActivity;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.platform.share.QQLoginActivity;
import com.torvador.lvnuo.platform.share.WeChatLoginActivity;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();
    private LoginActivity login;

    @Before
    public void open() {
        // Each test gets a fresh LoginActivity built with the login action and taken through
        // setup, so it is created, started and resumed before any click.
        login = Robolectric.buildActivity(LoginActivity.class, new Intent("com.torvador.lvnuo.action_login")).setup().get();
    }

    /** Clicks a sign-in button and runs the platform activity it starts (the Umeng stand-in answers). */
    private Intent signInWith(int button, Class<? extends Activity> platform) {
        login.findViewById(button).performClick();
        // The click must have started an activity for result; this request's intent is the key
        // that receiveResult later matches.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(platform.getName(), request.intent.getComponent().getClassName());
        Activity signIn = Robolectric.buildActivity(platform, request.intent).setup().get();
        // The platform screen answers asynchronously, so the helper waits until it finishes before
        // reading its result code and intent.
        TestServer.await("platform sign-in", signIn::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        Intent identity = shadowOf(signIn).getResultIntent();
        // Hands the platform identity back to the login screen as an OK result, then waits for
        // login to finish, which it does only once the server sign-in is done.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, identity);
        TestServer.await("sign-in", login::isFinishing);
        return identity;
    }

    private UserProfile storedProfile() {
        // Returns null when no profile is stored, which the cancelled test relies on.
        return PreferenceStore.getObject(app.getSharedPreferences("user_repository", Context.MODE_PRIVATE),
                "PREF_USER", UserProfile.class);
    }

    @Test
    public void firstWeChatSignInRegistersSavesTheSessionAndOpensMain() {
        Intent identity = signInWith(R.id.login_with_wechat, WeChatLoginActivity.class);

        assertNotNull(TestServer.started(MainActivity.class));
        String session = SessionManager.getInstance(app).getSession();
        // The stored session is a cookie string, and the regex keeps only the value after
        // PHPSESSID=. For example, "PHPSESSID=abc; path=/" becomes "abc", the key the store uses
        // to find the session's user.
        Store.User user = server.store().sessionUser(session.replaceAll("^PHPSESSID=([^;]+).*$", "$1"));
        assertEquals(identity.getStringExtra("openid"), user.wxOpenId);
        assertEquals(identity.getStringExtra("name"), user.nickname);
        assertEquals(user.id, storedProfile().id);
    }

    @Test
    public void qqSignInSendsTheQqOpenid() {
        Intent identity = signInWith(R.id.login_with_qq, QQLoginActivity.class);

        assertNotNull(TestServer.started(MainActivity.class));
        assertTrue(identity.getStringExtra("openid").startsWith("qq-"));
        assertEquals(identity.getStringExtra("openid"), storedProfile().qqOpenid);
    }

    @Test
    public void cancelledSignInShowsItsFailureToast() {
        login.findViewById(R.id.login_with_wechat).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // A cancelled result carries no data, so no identity reaches the login screen.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, null);

        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(storedProfile());
    }

    @Test
    public void agreementLinkOpensTheWebViewer() {
        // The agreement link is expected to start WebViewActivity with the protocol address in
        // EXTRA_LINK.
        login.findViewById(R.id.note_link).performClick();

        Intent web = TestServer.started(WebViewActivity.class);
        assertEquals("http://app.example/protocol", web.getStringExtra("EXTRA_LINK"));
    }
}

/*
 * Tests AccountManagerActivity: showing the profile, binding WeChat, QQ and Alipay accounts
 * through their platform sign-in screens, refusing a QQ account already held by another user,
 * saving nickname and avatar, and binding a phone with an SMS code. open(name) signs a user in,
 * and open() builds the screen and waits until the nickname field shows the profile's nickname, so
 * each test starts with the profile loaded. Tests then act on the screen and wait on the server
 * store, read fresh through onServer, for the change to arrive.
 */
package com.torvador.lvnuo.protection.accountmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.platform.share.AlipayLoginActivity;
import com.torvador.lvnuo.platform.share.QQLoginActivity;
import com.torvador.lvnuo.platform.share.WeChatLoginActivity;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();
    private UserProfile user;
    private FragmentActivity screen;

    private FragmentActivity open(String name) {
        // open() reads user, so user must be set here, or by the test itself as the binding test
        // does, before open() is called.
        user = TestServer.signIn(name);
        return open();
    }

    private FragmentActivity open() {
        screen = Robolectric.buildActivity(AccountManagerActivity.class, new Intent(app, AccountManagerActivity.class)).setup().get();
        EditText nickname = screen.findViewById(R.id.nickname);
        // Returns only once the profile has loaded into the nickname field; later checks would
        // otherwise race the profile request.
        TestServer.await("profile", () -> user.nickname.equals(nickname.getText().toString()));
        return screen;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Store.User onServer() {
        // Looks the user up again on every call, so waits see the store's latest fields.
        return server.store().user(user.id);
    }

    /** Clicks a row, runs the platform sign-in it starts and hands its answer back. */
    private Intent bindThrough(int row, Class<? extends Activity> platform) {
        screen.findViewById(row).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(platform.getName(), request.intent.getComponent().getClassName());
        Activity signIn = Robolectric.buildActivity(platform, request.intent).setup().get();
        TestServer.await("platform sign-in", signIn::isFinishing);
        Intent answer = shadowOf(signIn).getResultIntent();
        // Passes on the platform's own result code instead of forcing OK, so a refused binding
        // follows the same path. Unlike the login helper, it does not wait for this screen to
        // finish.
        shadowOf(screen).receiveResult(request.intent, shadowOf(signIn).getResultCode(), answer);
        return answer;
    }

    @Test
    public void profileShowsAndEachBindingRowBindsItsAccount() {
        user = TestServer.signIn("binder");
        // Clearing unionId in the store before open makes the WeChat row start unbound, even
        // though the user signed in through WeChat.
        onServer().unionId = null; // signed in by WeChat, the union id not yet bound
        open();
        // Waits for the server profile, not just the local one, before checking the rows.
        TestServer.await("server profile", () -> app.getString(R.string.bind_account).equals(text(R.id.we_chat)));
        assertEquals(app.getString(R.string.bind_account), text(R.id.qq));

        Intent weChat = bindThrough(R.id.bg_we_chat, WeChatLoginActivity.class);
        TestServer.await("wechat bound", () -> onServer().unionId != null);
        assertEquals(weChat.getStringExtra("unionid"), onServer().unionId);
        TestServer.await("wechat row", () -> app.getString(R.string.bound_account).equals(text(R.id.we_chat)));
        // A bound row must stop accepting clicks.
        assertFalse(screen.findViewById(R.id.bg_we_chat).isClickable());

        Intent qq = bindThrough(R.id.bg_qq, QQLoginActivity.class);
        TestServer.await("qq bound", () -> onServer().qqOpenid != null);
        assertEquals(qq.getStringExtra("openid"), onServer().qqOpenid);
        // QQ openids carry the qq- prefix, as in the login test.
        assertTrue(onServer().qqOpenid.startsWith("qq-"));
        TestServer.await("qq row", () -> app.getString(R.string.bound_account).equals(text(R.id.qq)));

        bindThrough(R.id.bg_ali_pay, AlipayLoginActivity.class);
        // The Alipay binding is checked only in the store, not on its row.
        TestServer.await("alipay bound", () -> onServer().alipayId != null);
    }

    @Test
    public void aQqAccountBoundToAnotherUserIsRefused() {
        // An install id is stored before the screen opens. The QQ sign-in is expected to return
        // "qq-" followed by it, which is the openid registered to another user just below.
        app.getSharedPreferences("umeng_standin", 0).edit().putString("install_id", "0123456789abcdef").commit();
        JsonObject other = new JsonObject();
        other.addProperty("qqOpenid", "qq-0123456789abcdef");
        server.store().register(other);
        open("refused");

        bindThrough(R.id.bg_qq, QQLoginActivity.class);
        TestServer.await("refusal", () -> "该账号已绑定其他用户".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the user's QQ field stays empty and the row still offers binding.
        assertNull(onServer().qqOpenid);
        assertEquals(app.getString(R.string.bind_account), text(R.id.qq));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs the app
    public void aNewNicknameAloneIsSavedThenAPickedAvatarIsUploadedAndSavedWithIt() throws Exception {
        open("avatar");
        ((EditText) screen.findViewById(R.id.nickname)).setText("新昵称");
        screen.findViewById(R.id.confirm).performClick();
        // Confirming with only a new nickname finishes the screen, and the avatar on the server
        // must stay as it was.
        TestServer.await("nickname saved", screen::isFinishing);
        assertEquals("新昵称", onServer().nickname);
        assertEquals(user.avatar, onServer().avatar);

        // Granted before the avatar click, which is then expected to start an ACTION_PICK request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picked = new File(app.getCacheDir(), "picked.png");
        // A 64 by 64 red PNG written to the cache dir is the file handed back as the picked image.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.bg_avatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked file comes back as an OK result whose data is its file Uri.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ((EditText) screen.findViewById(R.id.nickname)).setText("又一个昵称");
        screen.findViewById(R.id.confirm).performClick();

        // An uploaded avatar URL is the server base, then /oss/lvnuo/, then the object name. For
        // example, base + "/oss/lvnuo/a.png" maps to the stored upload key "lvnuo/a.png".
        String prefix = server.server().baseUrl() + "/oss/lvnuo/";
        TestServer.await("avatar saved", () -> onServer().avatar.startsWith(prefix) && "又一个昵称".equals(onServer().nickname));
        assertNotNull(server.store().upload("lvnuo/" + onServer().avatar.substring(prefix.length())));
        // Fetching the saved URL checks that the server also serves the uploaded file.
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(onServer().avatar).openConnection();
        assertEquals(200, served.getResponseCode());
    }

    @Test
    public void aPhoneIsBoundWithItsSmsCode() {
        open("phone");
        screen.findViewById(R.id.bg_bind_phone).performClick();
        // The bind-phone row is expected to show the phone fields only after posted work runs.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.phone)).setText("13900000002");
        screen.findViewById(R.id.send_sms_code).performClick();
        // Phone binding uses SMS kind 4, not the kind 3 the help application uses. The send button
        // must be disabled once a code has gone out.
        TestServer.await("sms", () -> server.store().smsCode(4, "13900000002") != null);
        assertFalse(screen.findViewById(R.id.send_sms_code).isEnabled());

        ((EditText) screen.findViewById(R.id.sms_code)).setText("000000".equals(server.store().smsCode(4, "13900000002")) ? "111111" : "000000");
        // The code typed just above always differs from the real one: it is 111111 when the real
        // code is 000000, and 000000 otherwise.
        screen.findViewById(R.id.bind_phone).performClick();
        TestServer.await("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code must leave the phone unbound before the right code is tried.
        assertNull(onServer().phone);

        ((EditText) screen.findViewById(R.id.sms_code)).setText(server.store().smsCode(4, "13900000002"));
        screen.findViewById(R.id.bind_phone).performClick();
        TestServer.await("bound", () -> "13900000002".equals(onServer().phone));
    }
}

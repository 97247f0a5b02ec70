package com.torvador.lvnuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dorriza.base.data.Resource;
import com.dorriza.base.data.Status;
import com.dorriza.base.livedata.prefs.PreferenceStore;
import com.torvador.lvnuo.home.login.login.LoginViewModel;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.stubserver.Store;
import com.torvador.lvnuo.stubserver.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * Test support shared by the job tests: the replacement backend (stubs/server), started once for the
 * JVM (once per Robolectric sandbox) on a free loopback port. As a rule,
 * {@code @Rule public TestServer server = new TestServer();}, it reloads the server's seed before each
 * test, drops the app's singletons that still hold an earlier test's Application, and points the
 * app's base_url at the server before the app makes its first call.
 */
public class TestServer extends ExternalResource {

    private static StubServer server;

    /** Static fields that keep objects built on an earlier test's Application. */
    private static final String[] SINGLETONS = {
            "com.torvador.lvnuo.api.repository.DataRepository#instance",
            "com.dorriza.base.data.SessionManager#instance",
            "com.torvador.lvnuo.util.HistoryManager#instance",
            "com.torvador.lvnuo.api.db.AppDatabase#instance",
            "com.umeng.socialize.UMShareAPI#instance",
            "android.arch.lifecycle.ViewModelProvider$AndroidViewModelFactory#sInstance",
    };

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        return server;
    }

    public Store store() {
        return server().store();
    }

    @Override
    protected void before() {
        server().reset();
        for (String name : SINGLETONS) {
            try {
                String[] classAndField = name.split("#");
                Field field = Class.forName(classAndField[0]).getDeclaredField(classAndField[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException | LinkageError ignored) {
                // not on this test's classpath
            }
        }
        useServer(RuntimeEnvironment.getApplication());
    }

    /** Puts the server's address under the app's base_url (default SharedPreferences). */
    public static void useServer(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("base_url", server().baseUrl()).commit();
    }

    /**
     * Signs a WeChat user in as the login screen does (LoginViewModel.loginWithWeChat and its
     * LoginFlow: login-with-openid, registration on code 7, login again), so the session cookie and
     * the profile are stored by the app itself. Returns the stored profile.
     */
    public static UserProfile signIn(String name) {
        Application app = RuntimeEnvironment.getApplication();
        LoginViewModel viewModel = new LoginViewModel(app);
        LiveData<Resource<Void>> result = call(viewModel, "getLoginResult");
        Resource<?>[] last = new Resource<?>[1];
        result.observeForever(r -> last[0] = r);
        call(viewModel, "loginWithWeChat", "union-" + name, "weixin-" + name, name, "");
        await("sign-in of " + name, () -> last[0] != null && last[0].getStatus() != Status.LOADING);
        if (last[0].getStatus() != Status.SUCCESS) {
            throw new AssertionError("sign-in failed: " + last[0].getError().getMessage());
        }
        return PreferenceStore.getObject(app.getSharedPreferences("user_repository", Context.MODE_PRIVATE),
                "PREF_USER", UserProfile.class);
    }

    /** Runs the main looper (answers of the server arrive there) until done, at most 10 s. */
    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(Object target, String name, String... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            Method method = target.getClass().getDeclaredMethod(name, types);
            method.setAccessible(true);
            return (T) method.invoke(target, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

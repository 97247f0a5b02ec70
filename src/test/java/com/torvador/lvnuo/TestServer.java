package com.torvador.lvnuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.Instrumentation;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.dorriza.base.data.Resource;
import com.dorriza.base.data.Status;
import com.dorriza.base.livedata.prefs.PreferenceStore;
import com.torvador.lvnuo.components.CacheVideo;
import com.torvador.lvnuo.home.login.login.LoginViewModel;
import com.torvador.lvnuo.home.main.MainActivity;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.stubserver.Store;
import com.torvador.lvnuo.stubserver.StubServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

    private final List<Activity> activities = new ArrayList<>();
    private final Set<Activity> started = new HashSet<>();
    private final Set<Activity> resumed = new HashSet<>();

    /** Static fields that keep objects built on an earlier test's Application. */
    private static final String[] SINGLETONS = {
            "com.torvador.lvnuo.api.repository.DataRepository#instance",
            "com.dorriza.base.data.SessionManager#instance",
            "com.torvador.lvnuo.util.HistoryManager#instance",
            "com.torvador.lvnuo.api.db.AppDatabase#instance",
            "com.umeng.socialize.UMShareAPI#instance",
            "android.arch.lifecycle.ViewModelProvider$AndroidViewModelFactory#sInstance",
            "com.bumptech.glide.Glide#glide",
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
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { activities.add(activity); }
            @Override public void onActivityStarted(Activity activity) { started.add(activity); }
            @Override public void onActivityResumed(Activity activity) { resumed.add(activity); }
            @Override public void onActivityPaused(Activity activity) { resumed.remove(activity); }
            @Override public void onActivityStopped(Activity activity) { started.remove(activity); }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * The user leaves: each screen the test left open is paused, stopped and destroyed, as
     * ActivityController does, which ends the work bound to it (observers, countdowns), and what is
     * still running is let end. A video's progress thread (CacheVideo) polls with
     * SystemClock.sleep, which under Robolectric moves the clock on at once instead of waiting, so
     * the videos are released first, or the thread would race the clock of every later test.
     */
    @Override
    protected void after() {
        for (Activity activity : activities) releaseVideos(activity.getWindow().getDecorView());
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.isDestroyed()) continue;
            if (resumed.contains(activity)) instrumentation.callActivityOnPause(activity);
            if (started.contains(activity)) instrumentation.callActivityOnStop(activity);
            instrumentation.callActivityOnDestroy(activity);
            View decor = activity.getWindow().getDecorView();
            if (decor.isAttachedToWindow()) activity.getWindowManager().removeViewImmediate(decor);
        }
        settle();
    }

    /** Frames of the code whose work ends in an answer on the main looper. */
    private static final String[] WORKING = {"com.torvador.", "com.dorriza.", "okhttp3.", "retrofit2.",
            "com.bumptech.glide.", "id.zelory.", "com.alibaba.sdk."};

    /**
     * Where a thread waits with nothing to do: a pool for its next task, OkHttp's pool of open
     * connections and Glide's queue of released pictures, both of which only ever clean up, and a
     * sleep on Robolectric's clock, which only the test moves.
     */
    private static final List<String> IDLE = Arrays.asList("java.util.concurrent.ThreadPoolExecutor.getTask",
            "okhttp3.ConnectionPool$1.run", "java.lang.ref.ReferenceQueue.remove", "android.os.SystemClock.sleep");

    /**
     * Lets what the test started end before the next test: calls in flight, the app's background
     * tasks and picture loads, each answer handed to the main looper as it comes. An answer that
     * arrived later would run while Robolectric sets up the next test.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 30_000;
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> busy = busyThreads();
            quiet = busy.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) throw new AssertionError("still working after the test: " + busy);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Threads running the app's or its libraries' code. */
    private static List<String> busyThreads() {
        List<String> busy = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) continue;
            boolean working = false;
            for (StackTraceElement frame : thread.getValue()) {
                if (IDLE.contains(frame.getClassName() + "." + frame.getMethodName())) {
                    working = false;
                    break;
                }
                for (String prefix : WORKING) working |= frame.getClassName().startsWith(prefix);
            }
            if (working) busy.add(thread.getKey().getName() + Arrays.toString(thread.getValue()));
        }
        return busy;
    }

    private static void releaseVideos(View view) {
        if (view instanceof CacheVideo) ((CacheVideo) view).release();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) releaseVideos(((ViewGroup) view).getChildAt(i));
        }
    }

    /** A field of the server's store that it offers no reader for. */
    @SuppressWarnings("unchecked")
    public <T> T storeField(String name) {
        try {
            Field field = Store.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(store());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts the server's address under the app's base_url (default SharedPreferences). */
    public static void useServer(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("base_url", server().baseUrl()).commit();
    }

    /**
     * Signs a WeChat user in as the login screen does (LoginViewModel.loginWithWeChat and its
     * LoginFlow: login-with-openid, registration on code 7, login again), so the session cookie and
     * the profile are stored by the app itself. The avatar is a picture URL, as WeChat gives.
     * Returns the stored profile.
     */
    public static UserProfile signIn(String name) {
        Application app = RuntimeEnvironment.getApplication();
        LoginViewModel viewModel = new LoginViewModel(app);
        LiveData<Resource<Void>> result = call(viewModel, "getLoginResult");
        Resource<?>[] last = new Resource<?>[1];
        result.observeForever(r -> last[0] = r);
        call(viewModel, "loginWithWeChat", "union-" + name, "weixin-" + name, name, server().baseUrl() + "/media/grey.png");
        await("sign-in of " + name, () -> last[0] != null && last[0].getStatus() != Status.LOADING);
        if (last[0].getStatus() != Status.SUCCESS) {
            throw new AssertionError("sign-in failed: " + last[0].getError().getMessage());
        }
        return PreferenceStore.getObject(app.getSharedPreferences("user_repository", Context.MODE_PRIVATE),
                "PREF_USER", UserProfile.class);
    }

    /**
     * The next activity started for the given class (by name or by an action it answers), skipping
     * others; null when none. Answers of an earlier test can still arrive, so look for the one meant.
     */
    public static Intent started(Class<?> activity) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) return next;
            ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
            if (info != null && info.activityInfo.name.equals(activity.getName())) return next;
        }
        return null;
    }

    /** Every text shown under the view, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    /** Lays the list out tall enough to show all its rows. */
    public static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The main screen's intent as the splash starts it (MainActivity.startWithInformation). */
    public static Intent mainIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(MainActivity.EXTRA_TARGET, MainActivity.TARGET_INFORMATION);
    }

    /** The fragment of the given type among the manager's. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The screen started last (forgetting the earlier ones), or null. */
    public static Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    /** The view of the row at position, scrolled into the list's window first. */
    public static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    /** The holder of the row at position, scrolled into the list's window first. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " not laid out");
        return holder;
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

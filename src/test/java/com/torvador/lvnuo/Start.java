package com.torvador.lvnuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README "Start"): {@code mvn -B test -Dtest=Start -Dsigned=true|false}.
 * Starts the replacement server, lets Robolectric create the app from the manifest, launches the
 * launcher activity and follows each activity it starts; for each screen it saves a PNG under
 * target/start/ and prints the texts it shows. The user allows the permissions the app asks for;
 * with signed=true a user is signed in first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("replacement server: " + TestServer.server().baseUrl());
        // the user allows what the app asks for
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        if (Boolean.getBoolean("signed")) {
            System.out.println("signed in as " + TestServer.signIn("start").nickname);
        }
        File dir = new File("target/start");
        dir.mkdirs();
        for (File old : dir.listFiles()) old.delete();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Activity activity = Robolectric.buildActivity(appActivity(intent), intent).setup().get();
            // lets the screen load and show (the splash shows its ad after 500 ms)
            Intent next = run(2000);
            String name = activity.getClass().getSimpleName();
            System.out.println("== screen " + screen + ": " + name);
            printTexts(activity.getWindow().getDecorView());
            File png = new File(dir, screen + "-" + name + ".png");
            shoot(activity.getWindow().getDecorView(), png);
            System.out.println("saved " + png.getPath());
            intent = next != null ? next : run(5000);
        }
    }

    /** The app's activity an intent starts, or null when it goes outside the app. */
    private static Class<? extends Activity> appActivity(Intent intent) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) return null;
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    /** Runs the main looper for up to millis of its clock; returns the first app activity started meanwhile. */
    private static Intent run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50); // answers of the server arrive from other threads
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && appActivity(next) != null) return next;
            if (next != null) System.out.println("(asks the system: " + next.getAction() + ")");
        }
        return null;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static void shoot(View view, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Starts the real App as Robolectric builds it from the manifest and checks what it sets up at
 * once: an executor, a disk cache and a disk_cache directory under the files dir. It then checks
 * that isForeground follows an activity's life: false before any screen, true once the login
 * screen is set up, and false again after that screen is paused and stopped.
 */
package com.torvador.lvnuo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torvador.lvnuo.home.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void mainProcessIsSetUpAndTracksActivities() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppExecutor());
        assertNotNull(app.getDiskCache());
        assertTrue(new File(app.getFilesDir(), "disk_cache").isDirectory());

        assertFalse(app.isForeground());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent("com.torvador.lvnuo.action_login")).setup();
        assertTrue(app.isForeground());
        login.pause().stop();
        assertFalse(app.isForeground());
    }
}

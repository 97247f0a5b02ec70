/*
 * Robolectric tests of how the app handles a JPush custom message. push() broadcasts one and
 * checks that a single notification shows its title and content, then returns the intent saved in
 * that notification's content PendingIntent. With LoginActivity set up, the tap should open
 * MessageActivity and a MESSAGE_UPDATE broadcast should be sent. With no activity, the tap should
 * open MainActivity with IS_PUSH set, and MainActivity, given that intent, should start
 * MessageActivity.
 */
package com.torvador.lvnuo.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.diacovery.message.MessageActivity;
import com.torvador.lvnuo.home.login.LoginActivity;
import com.torvador.lvnuo.home.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** A custom message as JPush broadcasts it; returns the tap intent of the notification it shows. */
    private Intent push() {
        // The payload also carries type, targetId and messageType; only title and content are
        // asserted here.
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .addCategory("com.torvador.lvnuo")
                .putExtra("cn.jpush.android.MESSAGE",
                        "{\"type\":1,\"targetId\":7,\"messageType\":\"reply\",\"title\":\"新回复\",\"content\":\"有人回复了你\"}");
        // Sent with a receiver permission, so only receivers holding that permission get it.
        app.sendBroadcast(message, "com.torvador.lvnuo.permission.JPUSH_MESSAGE");
        // Idling lets the receiver run and post its notification before the notification manager
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification is expected, so a broadcast that posts two fails here.
        assertEquals(1, shown.size());
        assertEquals("新回复", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("有人回复了你", shadowOf(shown.get(0)).getContentText().toString());
        // The shadow of the content PendingIntent gives back the intent it wraps, which is the
        // intent a tap would send.
        return shadowOf(shown.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void inFrontTheNotificationOpensMessages() {
        // setup() runs LoginActivity through resume, so it is the running screen when the push
        // arrives.
        Robolectric.buildActivity(LoginActivity.class, new Intent("com.torvador.lvnuo.action_login")).setup();

        Intent tap = push();
        assertEquals(MessageActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "MESSAGE_UPDATE".equals(i.getAction())));
    }

    @Test
    public void otherwiseItOpensMainWhichOpensMessages() {
        Intent tap = push();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("IS_PUSH", false));

        // The sign-in and MainActivity come only after the push, so the routing asserted above is
        // chosen while no screen exists.
        TestServer.signIn("push");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        // Delivers the tap intent to the running MainActivity; its IS_PUSH extra is what should
        // lead to MessageActivity being started.
        main.newIntent(tap);
        assertNotNull(TestServer.started(MessageActivity.class));
    }
}

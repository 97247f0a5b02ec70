/*
 * Robolectric tests of InviteFriendActivity against the TestServer rule. Started as
 * startByInviteFrend starts it, the screen should show the share dialog at once and list both
 * registered friends with their count, and the dialog should be gone after the WeChat button is
 * clicked. Opened with a plain intent, the screen should show no dialog until the bottom button is
 * clicked. dialog() is called afresh after each step because the dialog is added or removed
 * between calls.
 */
package com.torvador.lvnuo.protection.invitefriend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.model.UserProfile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Runs pending main-looper tasks so that committed fragment transactions take effect, then
     * searches the child fragments of the activity's first fragment. Gives null when no
     * InviteFriendDialogFragment is attached; get(0) throws if the activity holds no fragment.
     */
    private static Fragment dialog(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = screen.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : list.getChildFragmentManager().getFragments()) {
            if (f instanceof InviteFriendDialogFragment) return f;
        }
        return null;
    }

    @Test
    public void fromTheInviteTaskTheFriendsAndTheirTotalShowAndTheDialogSharesAtOnce() {
        UserProfile user = TestServer.signIn("inviter");
        for (String name : new String[]{"阿明", "阿红"}) {
            JsonObject friend = new JsonObject();
            friend.addProperty("wxOpenid", "wx-" + name);
            friend.addProperty("nickname", name);
            // Each friend names the signed-in user as its inviter under the key inviteUerId, so
            // the total expected below is 2.
            friend.addProperty("inviteUerId", user.id);
            server.store().register(friend);
        }
        android.app.Activity task = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        InviteFriendActivity.startByInviteFrend(task); // as the invite task does
        // Takes the intent that startByInviteFrend started from the plain activity and builds the
        // screen from it, so whatever extras it sets reach the screen.
        Intent intent = shadowOf(task).getNextStartedActivity();
        FragmentActivity screen = Robolectric.buildActivity(InviteFriendActivity.class, intent).setup().get();
        assertNotNull(dialog(screen));

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestServer.await("friends", () -> {
            String shown = TestServer.texts(TestServer.layOut(list));
            return shown.contains("阿明") && shown.contains("阿红") && shown.contains("已邀请|2|位好友");
        });

        dialog(screen).getView().findViewById(R.id.bg_wechat).performClick();
        // The share counts as done once the dialog has left the child fragments.
        TestServer.await("shared", () -> dialog(screen) == null);
    }

    @Test
    public void openedPlainTheDialogWaitsForTheButton() {
        TestServer.signIn("plain");
        FragmentActivity screen = Robolectric.buildActivity(InviteFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteFriendActivity.class)).setup().get();
        assertNull(dialog(screen));
        // Clicks the bottom container and then its first child, so whichever of the two holds the
        // click listener gets a click.
        screen.findViewById(R.id.flBottom).performClick();
        ((android.view.ViewGroup) screen.findViewById(R.id.flBottom)).getChildAt(0).performClick();
        assertNotNull(dialog(screen));
    }
}

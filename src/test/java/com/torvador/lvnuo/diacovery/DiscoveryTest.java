/*
 * Drives the main screen under Robolectric against the seeded TestServer data. Each test signs in,
 * switches to the tab holding DiscoveryFragment and waits for its list to hold ROWS items before
 * it taps anything. Row 0 is a header with shortcut views, and task k's group row sits at 1 + 2k
 * with its child row at 2 + 2k. After each tap the main looper is idled, and the result is read
 * back through TestServer.lastStarted, Rows, the shadowed dialog, the clipboard or the toast.
 */
package com.torvador.lvnuo.diacovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorriza.base.ui.activies.WebViewActivity;
import com.dorriza.uicomponents.button.JButton;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.diacovery.collection.CollectionActivity;
import com.torvador.lvnuo.diacovery.comment.MyCommentsActivity;
import com.torvador.lvnuo.diacovery.history.HistoryActivity;
import com.torvador.lvnuo.diacovery.joinoffical.JoinOfficalActivity;
import com.torvador.lvnuo.diacovery.message.MessageActivity;
import com.torvador.lvnuo.diacovery.subscription.SubscriptionActivity;
import com.torvador.lvnuo.home.main.MainActivity;
import com.torvador.lvnuo.protection.accountmanager.AccountManagerActivity;
import com.torvador.lvnuo.protection.invitefriend.InviteFriendActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The discovery tab of the main screen, its header grid and its daily tasks. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    @Rule
    public TestServer server = new TestServer();

    /** Header, then a group row and its one child row for each of the seed's 7 tasks. */
    private static final int ROWS = 1 + 7 * 2;

    private RecyclerView list;

    /**
     * Shared setup of all three tests; it stores the list in the field as well as returning it,
     * and the tests read the field.
     */
    private RecyclerView openDiscovery() {
        TestServer.signIn("discovery");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestServer.mainIntent()).setup().get();
        ((ViewGroup) main.findViewById(R.id.linearLayout3)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment discovery = TestServer.fragment(main.getSupportFragmentManager(), DiscoveryFragment.class);
        list = discovery.getView().findViewById(R.id.container);
        // Rows arrive after loading, so the condition that the adapter holds all 15 rows (1 + 7 *
        // 2) goes to TestServer.await before any row is fetched.
        TestServer.await("tasks", () -> list.getAdapter().getItemCount() == ROWS);
        // The result is dropped; this read comes after every start made while opening the tab and
        // before any test taps.
        TestServer.lastStarted();
        return list;
    }

    @Test
    public void theHeaderGridOpensEachScreenAndThePointsWall() {
        openDiscovery();
        ViewGroup header = (ViewGroup) TestServer.row(list, 0);
        // The two arrays are paired by index, so a click on ids[i] must start screens[i], and both
        // arrays must keep the same order and length.
        int[] ids = {R.id.subscription, R.id.history, R.id.collection, R.id.message, R.id.my_comment, R.id.join_official};
        Class<?>[] screens = {SubscriptionActivity.class, HistoryActivity.class, CollectionActivity.class,
                MessageActivity.class, MyCommentsActivity.class, JoinOfficalActivity.class};
        for (int i = 0; i < ids.length; i++) {
            header.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), Rows.startedScreen());
        }

        // This view shows a dialog instead of starting a screen, so it is read from
        // ShadowAlertDialog's latest dialog, whose title is a custom view.
        header.findViewById(R.id.game_center).performClick();
        AlertDialog wall = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(wall.isShowing());
        assertEquals("秒取积分", ((TextView) shadowOf(wall).getCustomTitleView()).getText().toString());
    }

    @Test
    public void eachTaskButtonDoesWhatItsTypeMapsTo() {
        openDiscovery();
        Context app = RuntimeEnvironment.getApplication();
        String[] labels = new String[7];
        Intent[] started = new Intent[7];
        for (int task = 0; task < 7; task++) {
            // Child rows sit at 2 + 2k, so task 3 uses row 8 and task 6 uses row 14, the last of
            // the 15.
            JButton action = TestServer.row(list, 2 + task * 2).findViewById(R.id.action);
            labels[task] = action.getTitle().toString();
            action.performClick();
            // Idled before lastStarted, so the click's queued work has run when the start is read.
            shadowOf(Looper.getMainLooper()).idle();
            started[task] = TestServer.lastStarted();
        }
        // seed task types 1, 2, 3, 4, 5, 7, 8
        assertEquals("[立即邀请, 立即阅读, 立即观看, 立即完善, 立即关注, 立即分享, 立即参与]", java.util.Arrays.toString(labels));
        assertEquals(InviteFriendActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getBooleanExtra(InviteFriendActivity.EXTRA_BY_INVITE_FRIEND, false));
        assertEquals(MainActivity.TARGET_INFORMATION, started[1].getStringExtra(MainActivity.EXTRA_TARGET));
        assertEquals("TARGET_VEDIOS", started[2].getStringExtra(MainActivity.EXTRA_TARGET));
        assertEquals(AccountManagerActivity.class.getName(), started[3].getComponent().getClassName());
        // Task index 4, which is type 5 in the seed list, is checked through the clipboard text
        // and the latest toast instead of through started[4].
        assertEquals("YOUR_OFFICIAL_ACCOUNT_ID", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制示例微信公众号，请前往微信搜索关注", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.TARGET_INFORMATION, started[5].getStringExtra(MainActivity.EXTRA_TARGET));
        assertEquals(WebViewActivity.class.getName(), started[6].getComponent().getClassName());
        assertEquals("http://app.example/question/index.html", started[6].getStringExtra("EXTRA_LINK"));
    }

    @Test
    public void aTaskCollapsesOnItsRowAndTheMissionBarTogglesThemAll() {
        openDiscovery();
        // Row 1 is the first task's group row; tapping it removes its child row, so the count goes
        // from 15 to 14, and a second tap brings the row back.
        Rows.tap(list, 1);
        assertEquals(ROWS - 1, list.getAdapter().getItemCount());
        Rows.tap(list, 1);
        assertEquals(ROWS, list.getAdapter().getItemCount());

        TestServer.row(list, 0).findViewById(R.id.bg_mission).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bg_mission view in the header collapses every task at once, which leaves the header
        // and 7 group rows; a second click restores all 15.
        assertEquals(1 + 7, list.getAdapter().getItemCount());
        TestServer.row(list, 0).findViewById(R.id.bg_mission).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ROWS, list.getAdapter().getItemCount());
    }
}

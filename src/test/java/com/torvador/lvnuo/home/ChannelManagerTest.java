/*
 * Goes from the Home tab's + to ChannelManagerActivity, built from the intent the tap started, and
 * reads its adapter's rows. In those rows, null names are the two header rows, at 0 and 7 at
 * first, with followed channels between them and the rest after. Clicking tabAll on the header row
 * toggles editing. Adds, removals and the order set by a drag are checked in the stub store, and
 * the screen's result is handed back to Home, whose tabs are expected to reload.
 */
package com.torvador.lvnuo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.binding.ChannelTitleBinding;
import com.torvador.lvnuo.comment.ChannelAdapter;
import com.torvador.lvnuo.comment.CommentDragCallback;
import com.torvador.lvnuo.home.channel.ChannelManagerActivity;
import com.torvador.lvnuo.model.Channel;
import com.torvador.lvnuo.model.UserProfile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    @Rule
    public TestServer server = new TestServer();

    private UserProfile user;
    private HomeFragment home;
    private Intent request;
    private ChannelManagerActivity manager;
    private RecyclerView list;

    /** From the Home tab's "+" to the channel screen, its lists loaded. */
    private void openManager() {
        user = TestServer.signIn("channels");
        Home.locateIn("上海市");
        home = Home.open();
        TestServer.await("channels", () -> home.tabAdapter.getItemCount() > 2);
        home.getView().findViewById(R.id.more).performClick();
        request = TestServer.lastStarted();
        assertEquals(ChannelManagerActivity.class.getName(), request.getComponent().getClassName());
        // Home passes the city as 上海, though the location was set as 上海市.
        assertEquals("上海", request.getStringExtra("city"));
        manager = Robolectric.buildActivity(ChannelManagerActivity.class, request).setup().get();
        list = manager.findViewById(R.id.recycler);
        TestServer.await("all channels", () -> list.getAdapter().getItemCount() > 0);
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        for (Channel c : ((ChannelAdapter) list.getAdapter()).getItems()) names.add(c.name);
        return names;
    }

    private List<String> tabs() {
        List<String> names = new ArrayList<>();
        for (Channel c : home.tabAdapter.getItems()) names.add(c.name);
        return names;
    }

    private void tap(int position) {
        TestServer.row(list, position).performClick();
        Home.idle();
    }

    /** Hands the channel screen's result back to the Home tab as the system does. */
    private void returnToHome() {
        // Requires the screen to have finished, then delivers its result code and intent to Home's
        // activity against the original request intent.
        assertTrue(manager.isFinishing());
        shadowOf(home.getActivity()).receiveResult(request, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
    }

    @Test
    public void addRemoveAndDragAreSentAndTheFeedReloadsItsChannels() {
        openManager();
        assertEquals(Arrays.asList(null, "关注", "推荐", "热点", "科技", "体育", "上海", null, "财经", "健康"), rows());

        tap(8); // 财经 joins the followed channels
        // The store counts 5 after one add although 6 followed rows show. Its list leaves out 关注
        // and 推荐, the first two rows, so store index = row - 3.
        TestServer.await("add", () -> server.store().followedChannels(server.store().user(user.id), null).size() == 5);

        ((ChannelTitleBinding) ((ChannelAdapter.ItemHolder) TestServer.holder(list, 0)).binding).tabAll.performClick(); // edit
        // In edit mode a tap on 科技 at row 4 moves it to the top of the unfollowed section at row
        // 8, and 财经 becomes the last followed row, 6.
        tap(4); // 科技 leaves them
        TestServer.await("remove", () -> server.store().followedChannels(server.store().user(user.id), null).size() == 4);
        assertEquals(Arrays.asList(null, "关注", "推荐", "热点", "体育", "上海", "财经", null, "科技", "健康"), rows());

        // drags 上海 before 体育, as the ItemTouchHelper reports the move, then ends editing
        new CommentDragCallback().onMove(list, TestServer.holder(list, 5), TestServer.holder(list, 4));
        ((ChannelTitleBinding) ((ChannelAdapter.ItemHolder) TestServer.holder(list, 0)).binding).tabAll.performClick();
        // Dragging row 5 onto row 4 puts 上海 above 体育. 上海 is stored as 本地, and at row 4 its store
        // index is 4 - 3 = 1.
        TestServer.await("sort", () -> server.store().followedChannels(server.store().user(user.id), null)
                .get(1).getAsJsonObject().get("name").getAsString().equals("本地"));

        // Back sets RESULT_OK, the code that Home then receives.
        manager.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        returnToHome();
        TestServer.await("reloaded channels", () -> tabs().contains("财经"));
        // Home's tabs have no header entries and follow the stored order: 上海 before 体育, 财经 added
        // and 科技 gone.
        assertEquals(Arrays.asList("关注", "推荐", "热点", "上海", "体育", "财经"), tabs());
    }

    @Test
    public void aChannelDroppedOnTheLastFollowedSlotIsSortedLast() {
        openManager();
        // a drop on the last followed slot (上海, just above the divider title) sorts the channel after it
        ((ChannelTitleBinding) ((ChannelAdapter.ItemHolder) TestServer.holder(list, 0)).binding).tabAll.performClick(); // edit
        // Row 4, 科技, is dropped on row 6, 上海, the slot just above the header at 7. It lands at row
        // 6, and 6 - 3 = 3 makes it the last of the four stored.
        new CommentDragCallback().onMove(list, TestServer.holder(list, 4), TestServer.holder(list, 6));
        assertEquals(Arrays.asList(null, "关注", "推荐", "热点", "体育", "上海", "科技", null, "财经", "健康"), rows());
        ((ChannelTitleBinding) ((ChannelAdapter.ItemHolder) TestServer.holder(list, 0)).binding).tabAll.performClick();
        TestServer.await("科技 last of the 4 followed", () -> server.store().followedChannels(server.store().user(user.id), null)
                .get(3).getAsJsonObject().get("name").getAsString().equals("科技"));
    }

    @Test
    public void tappingAChannelReturnsToTheFeedOnIt() {
        openManager();
        // Tapping 体育 at row 5 outside editing finishes the screen with that choice. Home's tabs
        // lack the header at row 0, so 体育 becomes pager item 5 - 1 = 4.
        tap(5); // 体育

        returnToHome();
        ViewPager pager = home.getView().findViewById(R.id.pager);
        TestServer.await("selected channel", () -> pager.getCurrentItem() == 4);
        assertEquals("体育", home.tabAdapter.getItems().get(4).name);
    }
}

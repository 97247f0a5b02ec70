/*
 * Exercises the subscription screens, which replace one another in android.R.id.content: the
 * followed list, the more-accounts host reached from its header, and the account search reached
 * from the host. Follows are seeded into the stub store and later read back from it, so a follow
 * or unfollow counts only once the server has it. open sets screen and user and runs first in each
 * test, and shown returns whichever fragment is current.
 */
package com.torvador.lvnuo.diacovery.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.diacovery.Rows;
import com.torvador.lvnuo.diacovery.subscription.moresubscription.MoreSubscriptionHostFragment;
import com.torvador.lvnuo.diacovery.subscription.moresubscription.SearchOfficialFragment;
import com.torvador.lvnuo.home.OfficialDetails.OfficialDetailsActivity;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Followed accounts, more accounts by category, searching accounts; follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Rule
    public TestServer server = new TestServer();

    private ActivityController<SubscriptionActivity> screen;
    private Store.User user;

    private void open(long... followed) {
        user = server.store().user(TestServer.signIn("subscriber").id);
        // Follows are stored in the order given before the activity is built, so the first list
        // load already includes them.
        for (long id : followed) server.store().follow(user, id, true);
        screen = Robolectric.buildActivity(SubscriptionActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private List<Long> followed() {
        return server.store().subscribed(user).stream().map(o -> o.id).collect(Collectors.toList());
    }

    private static RecyclerView list(Fragment fragment) {
        return ((BaseRecyclerFragment<?>) fragment).getRecyclerView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens "订阅更多旅诺号" from the header of the followed list. */
    private MoreSubscriptionHostFragment openMore() {
        // The header sits in the list's flTop view, so the list must be set up before that view's
        // first child can be clicked. After the click, idle lets the replacement fragment take the
        // content slot, and three category tabs mark the categories as loaded.
        TestServer.await("followed list", () -> list(shown()).getAdapter() != null);
        ((ViewGroup) shown().getView().findViewById(R.id.flTop)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MoreSubscriptionHostFragment host = (MoreSubscriptionHostFragment) shown();
        TestServer.await("categories", () -> ((ViewGroup) host.getView().findViewById(R.id.category)).getChildCount() == 3);
        return host;
    }

    private static RecyclerView categoryList(MoreSubscriptionHostFragment host) {
        Fragment child = host.getChildFragmentManager().findFragmentById(R.id.subscriptions);
        // The category's child fragment is added later, so null is returned until it exists and
        // the awaits can keep polling.
        return child == null ? null : list(child);
    }

    @Test
    public void followedAccountsShowNewestFirstAndARowOpensTheAccount() {
        // Account 1 is followed, then 3. Newest first puts 3 (健康百科) at row 0 and 1 (旅诺新闻) at row
        // 1, whose tap passes userId 1.
        open(1, 3);
        RecyclerView list = list(shown());
        TestServer.await("followed accounts", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("健康百科", text(TestServer.row(list, 0), R.id.subscription_name));
        assertEquals("旅诺新闻", text(TestServer.row(list, 1), R.id.subscription_name));

        Rows.tap(list, 1);
        Intent next = TestServer.lastStarted();
        assertEquals(OfficialDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("userId", 0));
    }

    @Test
    public void moreAccountsShowTheFirstCategoryThenEachTabsOwnAndARowFollowsAndUnfollows() {
        open();
        MoreSubscriptionHostFragment host = openMore();
        ViewGroup tabs = host.getView().findViewById(R.id.category);
        assertEquals("新闻资讯", ((TextView) tabs.getChildAt(0)).getText().toString());
        // The first tab is selected and its list of 3 accounts is shown without any tab click.
        TestServer.await("first category", () -> categoryList(host) != null
                && categoryList(host).getAdapter().getItemCount() == 3);
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.await("second category", () -> categoryList(host).getAdapter().getItemCount() == 1);
        RecyclerView list = categoryList(host);
        assertEquals("健康百科", text(TestServer.row(list, 0), R.id.subscription_name));

        // The one account under the second tab has id 3. Following it makes the store's list
        // exactly [3] and the button read 已关注; a second click unfollows, empties the list and
        // restores 关注.
        TestServer.row(list, 0).findViewById(R.id.subscription_follow).performClick();
        TestServer.await("follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(java.util.Collections.singletonList(3L), followed());
        assertEquals("已关注", text(TestServer.row(list, 0), R.id.subscription_follow));

        TestServer.row(list, 0).findViewById(R.id.subscription_follow).performClick();
        TestServer.await("unfollow", () -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(followed().isEmpty());
        assertEquals("关注", text(TestServer.row(list, 0), R.id.subscription_follow));
    }

    @Test
    public void searchingAsOneTypesFindsAccountsThatFollowFromTheResultAndOpenOnTap() {
        open();
        openMore().getView().findViewById(R.id.search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchOfficialFragment search = (SearchOfficialFragment) shown();
        RecyclerView results = search.getView().findViewById(R.id.container);

        ((EditText) search.getView().findViewById(R.id.search)).setText("科技");
        // Setting the text alone, with no submit, is expected to run the search; 科技 matches only
        // 科技前沿, id 2, and the empty view stays hidden.
        TestServer.await("results", () -> results.getAdapter().getItemCount() == 1);
        assertEquals("科技前沿", text(TestServer.row(results, 0), R.id.subscription_name));
        assertEquals(View.GONE, search.getView().findViewById(R.id.empty_item).getVisibility());

        TestServer.row(results, 0).findViewById(R.id.subscription_follow).performClick();
        // Here the test awaits the button's text rather than a toast, and then the store must hold
        // exactly [2].
        TestServer.await("follow", () -> "已关注".equals(text(TestServer.row(results, 0), R.id.subscription_follow)));
        assertEquals(java.util.Collections.singletonList(2L), followed());

        Rows.tap(results, 0);
        assertEquals(2L, TestServer.lastStarted().getLongExtra("userId", 0));

        ((EditText) search.getView().findViewById(R.id.search)).setText("没有这个号");
        // A text with no match must clear the old result row and show the empty view.
        TestServer.await("no result", () -> results.getAdapter().getItemCount() == 0
                && search.getView().findViewById(R.id.empty_item).getVisibility() == View.VISIBLE);
    }
}

/*
 * Seeds favourites for a signed-in user in the TestServer store, opens the favourites screen and
 * checks its two ViewPager tabs, articles on tab 0 and videos on tab 1. The helpers fetch a tab's
 * fragment from the pager adapter and wait until its list shows an expected row count. The tests
 * then tap rows or their delete buttons and compare either the screen that was started or the ids
 * left in the store.
 */
package com.torvador.lvnuo.diacovery.collection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.diacovery.Rows;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Favourites, articles and videos, removing one, opening one. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Rule
    public TestServer server = new TestServer();

    private Store.User user;

    /**
     * Favourites are written before the activity is built, so its first load already sees them.
     */
    private CollectionActivity open(long... favourites) {
        user = server.store().user(TestServer.signIn("collector").id);
        for (long id : favourites) server.store().favourite(user, id, true);
        return Robolectric.buildActivity(CollectionActivity.class).setup().get();
    }

    private static CollectionFragment page(CollectionActivity activity, int index) {
        return (CollectionFragment) ((android.support.v4.app.FragmentPagerAdapter)
                ((ViewPager) activity.findViewById(R.id.container)).getAdapter()).getItem(index);
    }

    private static RecyclerView tab(CollectionActivity activity, int index, int rows) {
        CollectionFragment page = page(activity, index);
        // The fragment's RecyclerView can be null before its view exists, so the null check must
        // come before the count check.
        TestServer.await("tab " + index, () -> page.getRecyclerView() != null
                && page.getRecyclerView().getAdapter().getItemCount() == rows);
        return page.getRecyclerView();
    }

    @Test
    public void articlesAndVideosEachOpenAndOneIsRemoved() {
        // Ids 4, 1 and 2 give the articles tab 3 rows, and 12 gives the videos tab 1 row; row 0
        // opens article 2, the last one added.
        CollectionActivity activity = open(4, 1, 12, 2);
        assertEquals("收藏", ((TextView) ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(1)).getText().toString());
        RecyclerView articles = tab(activity, 0, 3);
        Rows.tap(articles, 0);
        Intent article = TestServer.lastStarted();
        assertEquals(InformationDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2L, article.getLongExtra("articleId", 0));

        TestServer.row(articles, 1).findViewById(R.id.delete).performClick();
        TestServer.await("removed", () -> articles.getAdapter().getItemCount() == 2);
        // Deleting row 1 leaves 2 and 4, so the rows ran 2, 1, 4 and the store has dropped id 1.
        assertEquals(java.util.Arrays.asList(2L, 4L), ids(server.store().favourites(user, 1)));

        ((ViewGroup) activity.findViewById(R.id.tab_titles)).getChildAt(1).performClick();
        // Idled so the pager's switch to tab 1 has run before its list is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        Rows.tap(tab(activity, 1, 1), 0);
        assertEquals(VideoDetailsActivity.class.getName(), Rows.startedScreen());
    }

    @Test
    public void removingTheLastOneReloadsToTheEmptyView() {
        CollectionActivity activity = open(12);
        RecyclerView videos = tab(activity, 1, 1);
        TestServer.row(videos, 0).findViewById(R.id.delete).performClick();
        // The count stays 1 after the delete because the empty view takes that row, so only tvDesc
        // tells the two states apart.
        TestServer.await("empty view", () -> videos.getAdapter().getItemCount() == 1
                && TestServer.row(videos, 0).findViewById(R.id.tvDesc) != null);
        assertEquals("暂无数据", ((TextView) TestServer.row(videos, 0).findViewById(R.id.tvDesc)).getText().toString());
    }

    /**
     * Keeps the store's order, so the comparison above checks that order too.
     */
    private static java.util.List<Long> ids(java.util.List<Store.Article> articles) {
        return articles.stream().map(a -> a.id).collect(java.util.stream.Collectors.toList());
    }
}

/*
 * Records reads for a signed-in user in the stub store, builds HistoryActivity, then waits on each
 * ViewPager page until its list holds the expected rows before tapping. Articles land in tab 0 and
 * open InformationDetailsActivity by articleId. Videos land in tab 1 and open VideoDetailsActivity
 * with the tapped position as index.
 */
package com.torvador.lvnuo.diacovery.history;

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

/** The articles and videos read, one tab each. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Reads are stored in the order given, so the last id is the latest read and comes first in
     * its tab.
     */
    private HistoryActivity open(long... read) {
        Store.User user = server.store().user(TestServer.signIn("reader").id);
        for (long id : read) server.store().readArticle(user, id);
        return Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    /**
     * The page loads after the activity is set up, so this waits until the page's view exists and
     * its list holds rows items before returning it.
     */
    private static RecyclerView tab(HistoryActivity activity, int index, int rows) {
        HistoryFragment page = (HistoryFragment) ((android.support.v4.app.FragmentPagerAdapter)
                ((ViewPager) activity.findViewById(R.id.container)).getAdapter()).getItem(index);
        TestServer.await("tab " + index, () -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.container)).getAdapter().getItemCount() == rows);
        return page.getView().findViewById(R.id.container);
    }

    @Test
    public void eachTabListsWhatWasReadLatestFirstAndOpensIt() {
        HistoryActivity activity = open(4, 12, 2, 16);
        RecyclerView articles = tab(activity, 0, 2);
        assertEquals("春运首日客流平稳，铁路部门加开临客",
                ((TextView) TestServer.row(articles, 0).findViewById(R.id.item_title)).getText().toString());
        // Article 4 is the earlier of the two articles read, so latest-first puts it at row 1.
        Rows.tap(articles, 1);
        Intent article = TestServer.lastStarted();
        assertEquals(InformationDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(4L, article.getLongExtra("articleId", 0));

        ((ViewGroup) activity.findViewById(R.id.tab_titles)).getChildAt(1).performClick();
        // Idling lets the tab click's page change take effect before getCurrentItem is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.container)).getCurrentItem());
        Rows.tap(tab(activity, 1, 2), 1);
        Intent video = TestServer.lastStarted();
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        // The video screen gets the tapped row's position, 1, as index, not an article id.
        assertEquals(1, video.getIntExtra("index", -1));
    }
}

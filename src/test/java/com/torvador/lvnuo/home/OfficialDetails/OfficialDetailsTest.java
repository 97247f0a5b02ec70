/*
 * Robolectric tests of an official account's screen, opened with a userId extra and sometimes an
 * articleId, against the TestServer store. open signs in a reader and builds the activity, then
 * waits until the nickname shows the account's name. tab takes a DetailsFragment from the pager
 * adapter and waits for its list to hold a given number of rows. The tests then tap rows, switch
 * tabs and toggle following, checking the screens started and the subscriptions the store records.
 */
package com.torvador.lvnuo.home.OfficialDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.torvador.lvnuo.home.OfficialDetails.Details.DetailsFragment;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An official account's profile, its article and video tabs, the follow toggle. */
@RunWith(RobolectricTestRunner.class)
public class OfficialDetailsTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Store record of the signed-in reader, set by open, used later to read its subscriptions.
     */
    private Store.User user;

    private OfficialDetailsActivity open(Intent intent) {
        user = server.store().user(TestServer.signIn("reader").id);
        OfficialDetailsActivity activity = Robolectric.buildActivity(OfficialDetailsActivity.class, intent).setup().get();
        // Every test starts only after the profile has loaded, shown by the nickname text.
        TestServer.await("profile", () -> "旅诺新闻".equals(text(activity, R.id.nickname)));
        return activity;
    }

    private static Intent intent(long userId) {
        return new Intent(RuntimeEnvironment.getApplication(), OfficialDetailsActivity.class).putExtra("userId", userId);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list of the tab at index (0 articles, 1 videos) once its first page is in. */
    private static RecyclerView tab(OfficialDetailsActivity activity, int index, int rows) {
        // getItem is called on the pager's adapter directly. The wait repeats until that fragment
        // has a list and the list holds exactly rows items.
        DetailsFragment page = (DetailsFragment) ((android.support.v4.app.FragmentPagerAdapter)
                ((ViewPager) activity.findViewById(R.id.container)).getAdapter()).getItem(index);
        TestServer.await("tab " + index, () -> page.getRecyclerView() != null
                && page.getRecyclerView().getAdapter().getItemCount() == rows);
        return page.getRecyclerView();
    }

    @Test
    public void theProfileItsArticleAndVideoTabsAndTheFollowToggle() {
        OfficialDetailsActivity activity = open(intent(1));
        // Account 1 has three articles on its first tab, and the first row opens article id 1.
        RecyclerView articles = tab(activity, 0, 3);
        assertFalse("the top bar waits for the header to collapse", activity.findViewById(R.id.display_name).isShown());
        Rows.tap(articles, 0);
        Intent article = TestServer.lastStarted();
        assertEquals(InformationDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1L, article.getLongExtra("articleId", 0));

        ViewGroup tabs = activity.findViewById(R.id.tab);
        // The second child of the tab strip is the video tab. Clicking it and running the looper
        // must move the pager to index 1.
        assertEquals("视频", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.container)).getCurrentItem());
        Rows.tap(tab(activity, 1, 1), 0);
        assertEquals(VideoDetailsActivity.class.getName(), Rows.startedScreen());

        assertEquals("关注", text(activity, R.id.follow_label));
        // Following is turned on through follow_label and off through follow_button. Each click
        // waits for the text to change, then checks the store holds one subscription, then none.
        activity.findViewById(R.id.follow_label).performClick();
        TestServer.await("followed", () -> "已关注".equals(text(activity, R.id.follow_label)));
        assertEquals(1, server.store().subscribed(user).size());
        activity.findViewById(R.id.follow_button).performClick();
        TestServer.await("unfollowed", () -> "关注".equals(text(activity, R.id.follow_button)));
        assertTrue(server.store().subscribed(user).isEmpty());
    }

    @Test
    public void tappingTheArticleItCameFromReturnsToIt() {
        OfficialDetailsActivity activity = open(intent(1).putExtra("articleId", 2L));
        RecyclerView articles = tab(activity, 0, 3);
        // Opened from article 2, the rows are tapped in order, stopping once the activity is
        // finishing. Ending with RESULT_OK shows that tapping the source article returns to it
        // instead of opening another details screen.
        for (int i = 0; i < 3 && !activity.isFinishing(); i++) {
            Rows.tap(articles, i);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}

/*
 * Robolectric tests of search, started from the Home tab's search box or opened directly. The home
 * box passes the first hot title, or an empty string, as the keyword. searchFor types a keyword,
 * taps search and returns the intent for the result screen. closeResults builds that screen,
 * closes it and hands its result back so the search screen refreshes its history. Results, history
 * and the hot list are read from the live view tree, and articles are added to or removed from the
 * store's private map by reflection.
 */
package com.torvador.lvnuo.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sunfusheng.marqueeview.MarqueeView;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.home.search.SearchActivity;
import com.torvador.lvnuo.home.search.SearchResultActivity;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * The current search screen. searchFor, history and closeResults all act on it, so one of the
     * openSearch methods must run first.
     */
    private SearchActivity search;

    private SearchActivity openSearch(Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        return search;
    }

    private SearchActivity openSearch() {
        TestServer.signIn("search");
        return openSearch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    /** Types the keyword and taps search; returns the result screen's intent. */
    private Intent searchFor(String keyword) {
        ((EditText) search.findViewById(R.id.search)).setText(keyword);
        // The looper is run after the click so the result screen's intent has been recorded before
        // lastStarted reads it.
        search.findViewById(R.id.searchButton).performClick();
        Home.idle();
        return TestServer.lastStarted();
    }

    private List<String> history() {
        List<String> words = new ArrayList<>();
        ViewGroup list = search.findViewById(R.id.list_history);
        // Each history row's keyword is the first TextView found inside that row.
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(firstText(list.getChildAt(i)).getText().toString());
        }
        return words;
    }

    /**
     * Depth-first in child order: returns the view itself if it is a TextView, otherwise the first
     * TextView any child yields, or null if there is none.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) view).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Returns from the result screen by its close button, as the user does. */
    private void closeResults(Intent results) {
        // The back button sets the result screen's result code, and that code is passed to the
        // search screen as its activity result. The looper is then run so the history list
        // redraws.
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        screen.findViewById(R.id.back).performClick();
        shadowOf(search).receiveResult(results, shadowOf(screen).getResultCode(), null);
        Home.idle();
    }

    @SuppressWarnings("unchecked")
    private void addArticles(String title, int count) throws ReflectiveOperationException {
        // The store's articles map is private and is reached by reflection. It is changed while
        // holding the store's monitor.
        Field articles = Store.class.getDeclaredField("articles");
        articles.setAccessible(true);
        Store store = server.store();
        synchronized (store) {
            Map<Long, Store.Article> map = (Map<Long, Store.Article>) articles.get(store);
            for (int i = 0; i < count; i++) {
                Store.Article a = new Store.Article();
                // Ids start at 1000. Even i gives type 1 and odd i gives type 2, and times step
                // back one minute each. So 1000 is the newest, a type 1 article, and 1001 a video.
                a.id = 1000 + i;
                a.type = i % 2 == 0 ? 1 : 2;
                a.title = title + i;
                a.createTime = System.currentTimeMillis() - i * 60000L;
                a.channelId = 1;
                a.officialId = 1;
                map.put(a.id, a);
            }
        }
    }

    @Test
    public void withNoHotTitlesTheHomeSearchBoxOpensAnEmptySearch() throws Exception {
        Field articles = Store.class.getDeclaredField("articles");
        articles.setAccessible(true);
        // With no articles in the store there are no hot titles, so the search box passes an empty
        // keyword.
        synchronized (server.store()) {
            ((Map<?, ?>) articles.get(server.store())).clear();
        }
        TestServer.signIn("search");
        Home.locateIn("上海市");
        Home.open().getView().findViewById(R.id.search).performClick();
        Intent started = TestServer.lastStarted();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", started.getStringExtra("search"));
    }

    @Test
    public void fromTheHomeSearchBoxASearchListsPagesOfResultsThatOpen() throws Exception {
        addArticles("湖畔公园开放日", 12);
        TestServer.signIn("search");
        Home.locateIn("上海市");
        HomeFragment home = Home.open();
        MarqueeView<?> marquee = home.getView().findViewById(R.id.marquee);
        // At least one notice must be present, because the search box passes the first one as the
        // keyword that fills the search field.
        TestServer.await("hot titles", () -> marquee.getNotices().size() > 0);
        home.getView().findViewById(R.id.search).performClick();
        Intent started = TestServer.lastStarted();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(marquee.getNotices().get(0), started.getStringExtra("search"));

        openSearch(started);
        assertEquals(marquee.getNotices().get(0), ((EditText) search.findViewById(R.id.search)).getText().toString());
        ViewGroup hot = search.findViewById(R.id.list_hot);
        TestServer.await("hot list", () -> hot.getChildCount() == 10);

        Intent results = searchFor("公园");
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("公园", results.getStringExtra("search"));

        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first result page holds 10 rows; binding row 9 loads more, and the count goes up to
        // 13.
        TestServer.await("first page", () -> list.getAdapter().getItemCount() == 10);
        TestServer.row(list, 9);
        TestServer.await("second page", () -> list.getAdapter().getItemCount() == 13);

        TestServer.row(list, 0).findViewById(R.id.layout).performClick();
        Intent article = TestServer.lastStarted();
        assertEquals(InformationDetailsActivity.class.getName(), article.getComponent().getClassName());
        // Row 0 is article 1000 of type 1 and opens the information screen. Row 1 is 1001 of type
        // 2 and opens the video screen, with the article passed as a serializable extra.
        assertEquals(1000, article.getLongExtra("articleId", 0));
        TestServer.row(list, 1).performClick();
        Intent video = TestServer.lastStarted();
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1001, ((ArticleInfo) video.getSerializableExtra("article")).id);
    }

    @Test
    public void historyKeepsTheTenNewestKeywordsNewestFirst() {
        openSearch();
        Intent last = null;
        // Eleven searches, one simulated second apart, so each has its own time. Only ten are
        // kept, newest first, so k1 drops out.
        for (int i = 1; i <= 11; i++) {
            last = searchFor("k" + i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        closeResults(last);
        assertEquals(Arrays.asList("k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3", "k2"), history());

        ViewGroup list = search.findViewById(R.id.list_history);
        // Searching k2 again from its history row moves it to the front.
        list.getChildAt(9).performClick(); // k2 again
        Intent again = TestServer.lastStarted();
        assertEquals("k2", again.getStringExtra("search"));
        closeResults(again);
        assertEquals("k2", history().get(0));

        // Deleting the first row, now k2, leaves k11 down to k3.
        list.getChildAt(0).findViewById(R.id.del).performClick();
        Home.idle();
        assertEquals(Arrays.asList("k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3"), history());

        // Clearing removes every row and hides the history title.
        search.findViewById(R.id.clear_history).performClick();
        Home.idle();
        assertEquals(0, history().size());
        assertEquals(View.GONE, search.findViewById(R.id.historyTitle).getVisibility());
    }

    @Test
    public void aSearchWithoutResultsShowsTheEmptyRow() {
        openSearch();
        Intent results = searchFor("没有这样的文章");
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A keyword that matches nothing yields one row, of the empty-item layout.
        TestServer.await("empty row", () -> list.getAdapter().getItemCount() == 1
                && list.getAdapter().getItemViewType(0) == R.layout.view_item_empty);
    }
}

/*
 * Robolectric tests of the main screen's Home tab, run against the store behind the TestServer
 * rule. They cover the channel tabs, feed pages with an ad at every fourth row, paging, the coin
 * labels, the hot-title marquee, item clicks, the fallback when location is refused, the first
 * page kept on disk, and the text scale setting. Each test signs in, may set the located city,
 * opens the main screen through Home, then polls with TestServer.await until the asynchronous
 * loads land. Expected titles are read back from the store rather than written into the test.
 */
package com.torvador.lvnuo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.TextView;

import com.dorriza.base.data.Status;
import com.sunfusheng.marqueeview.MarqueeView;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.home.homePage.HomePageFragment;
import com.torvador.lvnuo.home.main.MainActivity;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.Channel;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * A new rule for each test; its store is both the data the app loads and the source of the
     * expected values.
     */
    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Keeps adapter order, so an equality check covers both which channels are shown and where
     * each one sits.
     */
    private static List<String> tabs(HomeFragment home) {
        List<String> names = new ArrayList<>();
        for (Channel c : home.tabAdapter.getItems()) names.add(c.name);
        return names;
    }

    @Test
    public void feedOfTheLocatedCityLoadsAndOpensItsItems() throws Exception {
        UserProfile user = TestServer.signIn("home");
        Home.credit(server.store(), user.id, "crystal", 12);
        Home.credit(server.store(), user.id, "gold", 345);
        // Set before Home.open, since the channel list, including its last, city-named tab, is
        // requested as the main screen starts.
        Home.locateIn("上海市");
        HomeFragment home = Home.open();

        // open() returns before the channel response arrives, so the tab count has to be polled
        // before it is read.
        TestServer.await("channels", () -> home.tabAdapter.getItemCount() > 2);
        assertEquals(Arrays.asList("关注", "推荐", "热点", "科技", "体育", "上海"), tabs(home));
        ViewPager pager = home.getView().findViewById(R.id.pager);
        // The pager starts on the second tab, not the first.
        assertEquals(1, pager.getCurrentItem());

        HomePageFragment page = Home.loaded(home, -2);
        // Twelve rows with an ad wherever i % 4 == 3, which is rows 3, 7 and 11: nine articles and
        // three ads.
        TestServer.await("ads", () -> page.adapter.getItemCount() == 12);
        for (int i = 0; i < 12; i++) {
            assertEquals("row " + i, i % 4 == 3, page.adapter.getItem(i).isAd);
        }
        // Channel 1's page must list exactly the store's two articles for that channel, in the
        // order channelArticles returns them.
        TestServer.await("page of 热点", () -> Home.page(home, 1) != null && Home.page(home, 1).adapter.getItemCount() == 2);
        List<String> hot = new ArrayList<>();
        for (Store.Article a : server.store().channelArticles(null, 1, 0)) hot.add(a.title);
        assertEquals(hot, titles(Home.page(home, 1)));
        // Only the crystal label is awaited, so the gold check on the next line assumes both
        // labels have been filled by then.
        TestServer.await("coins", () -> "12".contentEquals(((TextView) home.getView().findViewById(R.id.crystal_label)).getText()));
        assertEquals("345", ((TextView) home.getView().findViewById(R.id.gold_label)).getText().toString());

        MarqueeView<?> marquee = home.getView().findViewById(R.id.marquee);
        TestServer.await("hot titles", () -> marquee.getNotices().size() == 10);
        // The first marquee notice is the store title of the first hot article, looked up again by
        // that article's id.
        assertEquals(server.store().article(server.store().hot(null).get(0).id).title, marquee.getNotices().get(0));

        RecyclerView list = page.getRecyclerView();
        // Binding the last row starts the next page load. The first page had 9 non-ad titles, so
        // reaching 16 means the second page added 7.
        TestServer.row(list, list.getAdapter().getItemCount() - 1);
        TestServer.await("second page", () -> titles(page).size() == 16);

        int news = -1;
        int video = -1;
        for (int i = 0; i < page.adapter.getItemCount(); i++) {
            ArticleInfo a = page.adapter.getItem(i);
            // Only the first non-ad row of type 1 and the first of type 2 are kept, one for each
            // details screen.
            if (!a.isAd && a.type == 1 && news < 0) news = i;
            if (!a.isAd && a.type == 2 && video < 0) video = i;
        }
        // A type 1 row is clicked on its inner layout view, and its intent must carry the row's
        // article id.
        TestServer.row(list, news).findViewById(R.id.layout).performClick();
        Intent article = TestServer.lastStarted();
        assertEquals(InformationDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(page.adapter.getItem(news).id, article.getLongExtra("articleId", 0));

        // A video row is clicked on the row view itself. Its intent carries index 0 and an
        // arrayData string that holds the row's title.
        TestServer.row(list, video).performClick();
        Intent videos = TestServer.lastStarted();
        assertEquals(VideoDetailsActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(0, videos.getIntExtra("index", -1));
        assertTrue(videos.getStringExtra("arrayData").contains(page.adapter.getItem(video).title));

        // a row that showed an article, bound again to an ad as the list recycles it, takes the ad's clicks
        int ad = 3;
        // Finds the first article row whose view type matches ad row 3, so that its holder can
        // legally be bound to the ad.
        int shown = 0;
        while (page.adapter.getItem(shown).isAd || page.adapter.getItemViewType(shown) != page.adapter.getItemViewType(ad)) shown++;
        RecyclerView.ViewHolder recycled = TestServer.holder(list, shown);
        // Calling onBindViewHolder directly acts out the recycling; no screen may start
        // afterwards, so the article's click target must not survive the rebind.
        page.adapter.onBindViewHolder(recycled, ad);
        recycled.itemView.findViewById(R.id.layout).performClick();
        assertNull(TestServer.lastStarted());
    }

    @Test
    public void aRefusedLocationFallsBackToBeijing() {
        TestServer.signIn("home");
        HomeFragment home = Home.open();
        // No location permission has been granted, so no tabs appear until the permission result
        // is delivered.
        assertEquals(0, home.tabAdapter.getItemCount());

        // Answers the request the activity actually made, with two denials for the two location
        // permissions, and code 100.
        String[] asked = shadowOf(home.getActivity()).getLastRequestedPermission().requestedPermissions;
        home.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestServer.await("channels", () -> home.tabAdapter.getItemCount() > 2);
        assertEquals("北京", tabs(home).get(5));
    }

    /**
     * Ads are left out, so comparisons do not depend on where the ads are placed.
     */
    private static List<String> titles(HomePageFragment page) {
        List<String> titles = new ArrayList<>();
        for (ArticleInfo a : page.adapter.getItems()) if (!a.isAd) titles.add(a.title);
        return titles;
    }

    @Test
    public void theFirstPageKeptOnDiskShowsFirstNextTime() {
        UserProfile user = TestServer.signIn("home");
        Home.locateIn("上海市");
        // The first open loads the page with channelId -2 from the server, which keeps it for the
        // next launch.
        HomePageFragment before = Home.loaded(Home.open(), -2);
        List<String> first = titles(before);
        // the server's first page changes meanwhile
        server.store().blockArticle(server.store().user(user.id), before.adapter.getItem(0).id, 1);

        // Filled when the page fragment starts, before the server's changed page can arrive, so it
        // records what was shown from disk.
        List<String> whenShown = new ArrayList<>();
        ActivityController<MainActivity> main = Home.main();
        // Registered on the new activity's fragment manager before setup, and recursively (true),
        // so the Home tab's child page fragment is reported from its first start.
        main.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment f) {
                if (f instanceof HomePageFragment && f.getArguments().getLong("channelId") == -2) {
                    whenShown.addAll(titles((HomePageFragment) f));
                }
            }
        }, true);
        HomeFragment home = Home.home(main.setup());
        // After the block, the server's page still has 9 titles but no longer has the first one.
        // Once that page arrives, comparing against whenShown proves the kept copy was shown
        // first.
        TestServer.await("server's page", () -> Home.page(home, -2) != null
                && !titles(Home.page(home, -2)).contains(first.get(0)) && titles(Home.page(home, -2)).size() == 9);
        assertEquals(first, whenShown);
    }

    @Test
    public void theTextSizeSettingScalesTheRowsTitles() {
        TestServer.signIn("home");
        Home.locateIn("上海市");
        // as the reading options store it
        Status[] saved = new Status[1];
        // The scale is stored through the same repository the reading options use. observeForever
        // records each LiveData status, and the wait ends once it is SUCCESS.
        DataRepository.getInstance(app).getArticleRepo().setTextScale(6).observeForever(r -> saved[0] = r.getStatus());
        TestServer.await("text scale saved", () -> saved[0] == Status.SUCCESS);
        HomePageFragment page = Home.loaded(Home.open(), -2);
        int row = 0;
        while (page.adapter.getItem(row).type != 1 || page.adapter.getItem(row).images.size() != 1) row++;
        // The row's title is checked only after 100 ms of looper time, once the rows have bound
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the rows rebind on the next frame
        TextView title = TestServer.row(page.getRecyclerView(), row).findViewById(R.id.item_title);
        // Expected size is the layout's 17sp converted to pixels, with the stored 6 added as
        // pixels. With a scale factor of 1 that is 17 + 6 = 23, checked within 0.01.
        float layoutSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, app.getResources().getDisplayMetrics());
        assertEquals(layoutSize + 6, title.getTextSize(), 0.01);
    }
}

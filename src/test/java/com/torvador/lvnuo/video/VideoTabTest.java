/*
 * Robolectric tests of VideoFragment, shown on page 1 of MainActivity's ViewPager, against the
 * TestServer store. They cover the channel list and its disk cache, the video lists with an ad
 * after every three videos, a tap opening VideoDetailsActivity with the videos around it, hiding
 * through ShieldDialogFragment, paging and reload on resume, the search icon, and a
 * VideoComponentFragment hosted on its own. openTab keeps the MainActivity controller in main for
 * later pause/resume and started-activity checks. Helpers find each channel's VideoPageFragment by
 * its channelId argument and read its adapter's items.
 */
package com.torvador.lvnuo.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvador.lvnuo.App;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.comment.VideoTitleAdapter;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.dialog.shield.ShieldDialogFragment;
import com.torvador.lvnuo.home.main.MainActivity;
import com.torvador.lvnuo.home.search.SearchActivity;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.Channel;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.stubserver.Store;
import com.torvador.lvnuo.video.videoPage.VideoPageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The video tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both set by openTab, which signs in as "tab" again even when a test has already signed in
     * with that name to seed videos.
     */
    private ActivityController<MainActivity> main;
    private UserProfile user;

    /**
     * Selects pager item 1, the video tab, then idles so that its fragment is created before it is
     * looked up.
     */
    private VideoFragment openTab() {
        user = TestServer.signIn("tab");
        main = Robolectric.buildActivity(MainActivity.class, TestServer.mainIntent()).setup();
        ((ViewPager) main.get().findViewById(R.id.container)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return TestServer.fragment(main.get().getSupportFragmentManager(), VideoFragment.class);
    }

    /**
     * Matches by the long channelId argument and gives null until the inner pager has created that
     * channel's page.
     */
    private static VideoPageFragment page(VideoFragment tab, long channelId) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof VideoPageFragment && f.getArguments().getLong("channelId") == channelId) {
                return (VideoPageFragment) f;
            }
        }
        return null;
    }

    /**
     * Casts without checking; awaitRows checks the adapter type before it calls this.
     */
    private static List<ArticleInfo> rows(VideoPageFragment page) {
        return ((VideoTitleAdapter) page.getRecyclerView().getAdapter()).getItems();
    }

    /**
     * page() is looked up again on every check because the page may not exist yet or may still
     * lack its adapter. The count must match exactly, so a list that passes the count never
     * satisfies the wait.
     */
    private static List<ArticleInfo> awaitRows(VideoFragment tab, long channelId, int count) {
        TestServer.await(count + " rows of channel " + channelId, () -> page(tab, channelId) != null
                && page(tab, channelId).getRecyclerView().getAdapter() instanceof VideoTitleAdapter
                && rows(page(tab, channelId)).size() == count);
        return rows(page(tab, channelId));
    }

    /** The row at position, laid out. */
    private static View row(VideoPageFragment page, int position) {
        // Scrolls, then measures and lays out the list at its current bounds so that the holder
        // for that position is bound. If it still is not, findViewHolderForAdapterPosition gives
        // null and .itemView throws.
        RecyclerView list = page.getRecyclerView();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds n videos to a channel on the server, each newer than the last. */
    private void addVideos(long channelId, int n) {
        Store store = server.store();
        // Holds the store's monitor while writing the map, so these writes do not interleave with
        // other code synchronized on the store.
        synchronized (store) {
            Map<Long, Store.Article> articles = field(store, "articles");
            for (int i = 0; i < n; i++) {
                Store.Article video = new Store.Article();
                // Ids start at 900 plus the map's current size and grow by one per put. For
                // example, a map of 6 gives 906, then 907. createTime also grows 1000 ms per
                // entry, so each added video is newer than the last.
                video.id = 900 + articles.size();
                video.createTime = System.currentTimeMillis() + articles.size() * 1000L;
                video.type = 2;
                video.channelId = channelId;
                video.officialId = 1;
                video.title = "视频" + video.id;
                // Content and cover point at media served under the store's own base URL.
                video.content = store.baseUrl() + "/media/clip.mp4";
                video.cover = store.baseUrl() + "/media/red.png";
                articles.put(video.id, video);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> titles(List<ArticleInfo> items) {
        List<String> titles = new ArrayList<>();
        // Ads become the word "ad", so a row list can be compared with a plain list of titles.
        for (ArticleInfo item : items) titles.add(item.isAd ? "ad" : item.title);
        return titles;
    }

    @Test
    public void theTabListsTheVideoChannelsAndEachChannelsVideos() {
        VideoFragment tab = openTab();
        TestServer.await("channels", () -> tab.tabAdapter.getItemCount() == 3);
        List<String> names = new ArrayList<>();
        for (Channel channel : tab.tabAdapter.getItems()) names.add(channel.name);
        assertEquals(java.util.Arrays.asList("搞笑", "生活", "影视"), names);
        // The channels should also land in the App disk cache under the key get_video_channel.
        TestServer.await("channels cached", () -> ((App) app).getDiskCache().getObjectByType("get_video_channel",
                new TypeToken<ArrayList<Channel>>() { }.getType()) != null);

        assertEquals(java.util.Arrays.asList("小猫第一次见到雪的反应", "街头魔术：路人看呆了"), titles(awaitRows(tab, 101, 2)));
        // Selecting the tab at index 2 should move the videoPage pager to item 2, whose channel
        // 103 is then awaited.
        tab.tabAdapter.onTabSelected(tab.tabAdapter.getItem(2), 2);
        assertEquals(2, ((ViewPager) tab.getView().findViewById(R.id.videoPage)).getCurrentItem());
        assertEquals(2, awaitRows(tab, 103, 2).size());
    }

    @Test
    public void everyFourthRowIsAnAdAndATapOpensTheVideoScreenOnThatVideoWithItsNeighbours() {
        user = TestServer.signIn("tab");
        // Added to the channel's two seeded videos this makes 6. With an ad after every three
        // videos the list holds 8 rows, with ads at positions 3 and 7.
        addVideos(101, 4);
        VideoFragment tab = openTab();
        List<ArticleInfo> rows = awaitRows(tab, 101, 8);
        assertEquals(java.util.Arrays.asList(false, false, false, true, false, false, false, true),
                rows.stream().map(r -> r.isAd).collect(java.util.stream.Collectors.toList()));

        // Position 4 is the fourth video, the first one after the ad.
        row(page(tab, 101), 4).findViewById(R.id.layout).performClick();
        Intent details = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        List<ArticleInfo> videos = new Gson().fromJson(details.getStringExtra("arrayData"),
                new TypeToken<List<ArticleInfo>>() { }.getType());
        // Ads are left out of the extras: 6 videos, and index 3 is position 4 minus the one ad
        // before it.
        assertEquals(6, videos.size());
        assertEquals(3, details.getIntExtra("index", -1));
        assertEquals(rows.get(4).id, videos.get(3).id);
    }

    @Test
    public void theCrossHidesAVideoWhichLeavesTheList() {
        VideoFragment tab = openTab();
        List<ArticleInfo> rows = awaitRows(tab, 101, 2);
        VideoPageFragment page = page(tab, 101);
        // The cross opens ShieldDialogFragment in the page's fragment manager; idling attaches it.
        // If it never appears, shield stays null and the next line throws.
        row(page, 0).findViewById(R.id.del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShieldDialogFragment shield = null;
        for (Fragment f : page.getFragmentManager().getFragments()) {
            if (f instanceof ShieldDialogFragment) shield = (ShieldDialogFragment) f;
        }
        shield.getView().findViewById(R.id.title_text).performClick(); // submit
        TestServer.await("hidden", () -> rows(page).size() == 1);
        assertEquals("街头魔术：路人看呆了", rows(page).get(0).title);
        // The hidden video, id 11 in the store, must also be gone from what the server now returns
        // for that user's channel 101.
        assertTrue(server.store().channelArticles(server.store().user(user.id), 101, 2).stream().noneMatch(a -> a.id == 11));
    }

    @Test
    public void pagesLoadMoreAtTheEndAndReloadOnResume() {
        user = TestServer.signIn("tab");
        addVideos(101, 10); // 12 videos: a page of 9 and one of 3
        VideoFragment tab = openTab();
        // Ads are filtered out, so the wait counts only the 9 videos of the first page.
        TestServer.await("first page", () -> page(tab, 101) != null && rows(page(tab, 101)).stream().filter(r -> !r.isAd).count() == 9);
        // Scrolling to the last row should trigger loading the next page, bringing the videos to
        // 12.
        page(tab, 101).getRecyclerView().scrollToPosition(rows(page(tab, 101)).size() - 1);
        TestServer.await("second page", () -> rows(page(tab, 101)).stream().filter(r -> !r.isAd).count() == 12);

        addVideos(101, 1);
        // After one more video is added, pause and resume should reload from the start, so the
        // first row becomes the article with the largest id.
        main.pause().resume();
        TestServer.await("reloaded", () -> !rows(page(tab, 101)).isEmpty() && rows(page(tab, 101)).get(0).id == newest());
    }

    @Test
    public void aSecondPageAfterAHiddenVideoNeedsMoreAdSlotsThanAdsAndStillLoads() {
        // after the cross shifts the ads, the next page has 4 ad slots but only 3 ads come
        user = TestServer.signIn("tab");
        addVideos(101, 20); // 22 videos: a page of 9, one hidden, then a page of 9
        VideoFragment tab = openTab();
        // 9 videos and 3 ads make 12 rows.
        awaitRows(tab, 101, 12); // 9 videos and 3 ads
        VideoPageFragment page = page(tab, 101);
        row(page, 0).findViewById(R.id.del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.fragment(page.getFragmentManager(), ShieldDialogFragment.class).getView().findViewById(R.id.title_text).performClick();
        TestServer.await("hidden", () -> rows(page).size() == 11);
        page.getRecyclerView().scrollToPosition(rows(page).size() - 1);
        // 11 rows plus 9 videos plus 3 ads gives 23 rows. The video count is 8 left on the first
        // page plus 9, which is 17.
        TestServer.await("second page and its ads", () -> rows(page).size() == 23);
        assertEquals(17, rows(page).stream().filter(r -> !r.isAd).count());
    }

    /**
     * Gives the largest key in the store's articles map, or 0 if it is empty.
     */
    private long newest() {
        Map<Long, Store.Article> articles = field(server.store(), "articles");
        long id = 0;
        for (long key : articles.keySet()) id = Math.max(id, key);
        return id;
    }

    @Test
    public void aHostRunsTheVideoComponentBuiltByItsFactory() {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        com.torvador.lvnuo.video.component.VideoComponentFragment component = new com.torvador.lvnuo.video.component.VideoComponentFragment();
        // commitNow runs the transaction at once and brings the fragment up to the host's resumed
        // state before the assertions.
        host.getSupportFragmentManager().beginTransaction().add(component, "video").commitNow();
        assertTrue(component.isResumed());
        assertEquals(null, component.getView()); // the factory's view (ContextVideoView) has none
    }

    @Test
    public void theSearchIconOpensSearch() {
        VideoFragment tab = openTab();
        tab.getView().findViewById(R.id.search).performClick();
        // The search click should start SearchActivity from MainActivity.
        assertEquals(SearchActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }
}

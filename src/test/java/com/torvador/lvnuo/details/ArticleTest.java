/*
 * Drives the article screen against the replacement server from TestServer. It covers opening from
 * the feed, follow and favourite, related items and their hide dialog, tapping body pictures, the
 * reading ring and its coin reward, sharing, and an article that cannot load. Each test signs a
 * user in with TestServer.signIn and opens the screen with launch or open. TestServer.await then
 * runs the main looper until the view model's state or the server's Store shows the expected
 * change. Most checks read the Store, so they test what the app actually sent, not only what it
 * shows.
 */
package com.torvador.lvnuo.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorriza.xwebview.js.ImageEventHandler;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.binding.DetailsFooterBinding;
import com.torvador.lvnuo.components.BigPhotoActivity;
import com.torvador.lvnuo.components.CircleProgressBar;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.details.infomation.InformationDetailsViewModel;
import com.torvador.lvnuo.dialog.shield.ShieldDialogFragment;
import com.torvador.lvnuo.home.HomeFragment;
import com.torvador.lvnuo.home.OfficialDetails.OfficialDetailsActivity;
import com.torvador.lvnuo.home.homePage.HomePageFragment;
import com.torvador.lvnuo.home.main.MainActivity;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the article screen with the intent InformationDetailsActivity.start builds from a screen. */
    static ActivityController<InformationDetailsActivity> launch(long articleId) {
        // start needs an activity to start from; taking the intent from the host's shadow means
        // the screen gets exactly the extras start puts in.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InformationDetailsActivity.start(host, articleId);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(InformationDetailsActivity.class, intent).setup();
    }

    /** As launch, then waits for the article and its first page of comments. */
    static InformationDetailsActivity open(long articleId) {
        InformationDetailsActivity activity = launch(articleId).get();
        // Loading counts as done once the view model's state holds an article; if it never does,
        // await fails after 10 s.
        TestServer.await("article " + articleId, () -> state(activity).article != null);
        return activity;
    }

    static InformationDetailsViewModel.InformationDetailsState state(InformationDetailsActivity activity) {
        // ViewModelProviders scopes the view model to the activity, so this is the same instance
        // the screen uses.
        return ViewModelProviders.of(activity).get(InformationDetailsViewModel.class).getState();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The footer's favourite icon, as VideoDetailsTest finds it through the footer binding. */
    private static View favouriteIcon(InformationDetailsActivity activity) {
        // findBinding searches up from the share view to the footer binding that holds it;
        // collectIcon is read from that binding.
        return ((DetailsFooterBinding) DataBindingUtil.findBinding(activity.findViewById(R.id.share))).collectIcon;
    }

    static Store.User user(TestServer server, UserProfile profile) {
        // Maps the app's stored profile to the server's user, so trades, favourites and follows
        // can be queried for it.
        return server.store().user(profile.id);
    }

    /** The home tab's first feed page with items, as the main screen shows it. */
    private HomePageFragment feedPage() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestServer.mainIntent()).setup().get();
        HomePageFragment[] page = new HomePageFragment[1];
        // The feed page is a child fragment of HomeFragment, so each looper pass searches the
        // nested managers until a HomePageFragment has items; the result goes into an array
        // because the lambda can only capture effectively final locals.
        TestServer.await("feed", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof HomeFragment)) continue;
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (p instanceof HomePageFragment && ((HomePageFragment) p).adapter.getItemCount() > 0) page[0] = (HomePageFragment) p;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    @Test
    public void aFeedArticleOpensAndShowsItsBodyAuthorAndRelatedItems() {
        TestServer.signIn("feed");
        HomePageFragment page = feedPage();
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recyclerView);
        int index = 0;
        while (page.adapter.getItems().get(index).type != 1 || page.adapter.getItems().get(index).images.size() != 1) index++;
        ArticleInfo item = page.adapter.getItems().get(index);
        list.scrollToPosition(index);
        // The row must be laid out before findViewHolderForAdapterPosition returns its holder, so
        // the posted layout work is run first.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.layout).performClick();

        // The click starts the article screen from the page's activity, so the intent is taken
        // from that activity's shadow.
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        InformationDetailsActivity activity = Robolectric.buildActivity(InformationDetailsActivity.class, next).setup().get();
        TestServer.await("article", () -> state(activity).article != null);
        View root = activity.getWindow().getDecorView();
        assertEquals(item.title, text(root, R.id.title));
        assertEquals(item.author.nickname, text(root, R.id.nickname));
        // The body is checked through the last loadDataWithBaseURL call: it must contain the first
        // image URL the server holds for this article.
        assertTrue(shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .contains(server.store().article(item.id).images.get(0)));
        // Related items come after the article, so the test waits for rows under orderItem.
        TestServer.await("related", () -> ((ViewGroup) activity.findViewById(R.id.orderItem)).getChildCount() > 0);

        activity.findViewById(R.id.avatar).performClick();
        Intent author = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfficialDetailsActivity.class.getName(), author.getComponent().getClassName());
        // The author's id travels in the userId extra; the default 0 makes a missing extra fail
        // the check.
        assertEquals(item.author.id, author.getLongExtra("userId", 0));
    }

    @Test
    public void followAndFavouriteGoToTheServerForThisAuthorAndArticle() {
        Store.User user = user(server, TestServer.signIn("reader"));
        InformationDetailsActivity activity = open(5);
        activity.findViewById(R.id.follow_button).performClick();
        // The follow call finishes off the main looper, so the test waits for the server's record
        // before reading it.
        TestServer.await("follow", () -> server.store().subscribed(user).size() == 1);
        assertEquals(5, server.store().subscribed(user).get(0).id);
        // Waits until the reloaded state shows the follow, so the second click acts on the updated
        // state.
        TestServer.await("reload", () -> state(activity).article.author.isFollow == 1);
        activity.findViewById(R.id.follow_button).performClick();
        TestServer.await("unfollow", () -> server.store().subscribed(user).isEmpty());

        favouriteIcon(activity).performClick();
        TestServer.await("favourite", () -> server.store().favourites(user, 0).size() == 1);
        // As with follow, the state must show the favourite before the second click.
        TestServer.await("reload", () -> state(activity).article.isFav == 1);
        favouriteIcon(activity).performClick();
        TestServer.await("unfavourite", () -> server.store().favourites(user, 0).isEmpty());
    }

    @Test
    public void relatedItemsOpenTheirPageAndTheirCrossTheHideDialog() {
        TestServer.signIn("related");
        InformationDetailsActivity activity = open(1);
        ViewGroup related = activity.findViewById(R.id.orderItem);
        TestServer.await("related", () -> related.getChildCount() > 0);
        ArticleInfo first = state(activity).article.relations.get(0);

        View item = null;
        for (int i = 0; i < related.getChildCount(); i++) {
            // The row is found by title, so the check does not depend on row order; if no title
            // matches, item stays null and the click below throws.
            if (first.title.equals(text(related.getChildAt(i), R.id.item_title))) item = related.getChildAt(i);
        }
        item.findViewById(R.id.layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The related article's id travels in the articleId extra.
        assertEquals(first.id, next.getLongExtra("articleId", 0));

        item.findViewById(R.id.del).performClick();
        // The dialog is found by its class name as tag and is shown as a fragment transaction,
        // hence the wait.
        TestServer.await("hide dialog", () -> shieldDialog(activity) != null);
    }

    @Test
    public void theHideDialogKeepsItsItemWhenTheScreenIsRecreated() {
        TestServer.signIn("related");
        ActivityController<InformationDetailsActivity> controller = launch(1);
        TestServer.await("related", () -> ((ViewGroup) controller.get().findViewById(R.id.orderItem)).getChildCount() > 0);
        ((ViewGroup) controller.get().findViewById(R.id.orderItem)).getChildAt(0).findViewById(R.id.del).performClick();
        TestServer.await("hide dialog", () -> shieldDialog(controller.get()) != null);
        // Keeps the dialog's target id to compare after the screen is rebuilt.
        long item = shieldDialog(controller.get()).getTarget().id;

        // recreate builds a new activity instance, which controller.get returns from now on; the
        // dialog must come back through the fragment manager with the same target, and a non-null
        // view means it is shown again.
        controller.recreate();
        TestServer.await("dialog again", () -> shieldDialog(controller.get()) != null && shieldDialog(controller.get()).getView() != null);
        assertEquals(item, shieldDialog(controller.get()).getTarget().id);
    }

    private static ShieldDialogFragment shieldDialog(InformationDetailsActivity activity) {
        return (ShieldDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ShieldDialogFragment.class.getName());
    }

    @Test
    public void bodyPicturesOpenTheBigPictureViewerAtTheOneTapped() {
        TestServer.signIn("pictures");
        InformationDetailsActivity activity = open(2);
        View webView = activity.findViewById(R.id.web_view);
        // The bridge is fetched under the name imgEventHandler, the same name XWebViewTest reads
        // it by.
        ImageEventHandler images = (ImageEventHandler) shadowOf((android.webkit.WebView) webView)
                .getJavascriptInterface("imgEventHandler");
        List<String> urls = server.store().article(2).images;
        // Sends what the page does for a tap on the second picture: every URL joined by commas,
        // the tapped URL, and index 1.
        images.onImageClick(String.join(",", urls), urls.get(1), 1);

        Intent next = shadowOf(activity).getNextStartedActivity();
        BigPhotoActivity viewer = Robolectric.buildActivity(BigPhotoActivity.class, next).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        // The viewer must page through all the article's pictures and open at index 1, the one
        // tapped.
        assertEquals(urls.size(), pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aReturningReaderFinishesTheRingAndTheReadTaskIsCredited() {
        Store.User user = user(server, TestServer.signIn("ring"));
        // 29.9 s read earlier: the ring resumes from there
        app.getSharedPreferences("task", Context.MODE_PRIVATE).edit().putInt("articleReadTime", 29_900).commit();
        ActivityController<InformationDetailsActivity> controller = launch(3);
        InformationDetailsActivity activity = controller.get();
        TestServer.await("article", () -> state(activity).article != null);
        // The test gives the window focus itself; the next test shows the ring counts only while
        // the window has focus.
        controller.windowFocusChanged(true);

        // With 29.9 s of a 30 s round done, only about 0.1 s is left; finishing shows +10 in
        // getGold, and the server records exactly one gold trade of 10.
        TestServer.await("coins", () -> "+10".equals(text(activity.getWindow().getDecorView(), R.id.getGold)));
        List<Store.Trx> gold = server.store().trades(user, "gold");
        assertEquals(1, gold.size());
        assertEquals(10, gold.get(0).amount);

        controller.windowFocusChanged(false);
        controller.pause().stop().destroy();
        // The default -1 marks a missing key; a saved value from 0 up to but not including 29 900
        // shows that a new round was stored on close.
        int saved = app.getSharedPreferences("task", Context.MODE_PRIVATE).getInt("articleReadTime", -1);
        assertTrue("a new round is saved: " + saved, saved >= 0 && saved < 29_900);
    }

    @Test
    public void aFirstTimeReadersRingStartsFromNothingAndCountsOnlyWithFocus() throws InterruptedException {
        Store.User user = user(server, TestServer.signIn("newcomer"));
        ActivityController<InformationDetailsActivity> controller = launch(3);
        InformationDetailsActivity activity = controller.get();
        TestServer.await("article", () -> state(activity).article != null);
        CircleProgressBar ring = activity.findViewById(R.id.circleBar);
        controller.windowFocusChanged(true);
        TestServer.await("counting", () -> ring.getProgress() > 0);
        controller.windowFocusChanged(false);
        int stopped = ring.getProgress();
        // Below 29 000 means the ring has not finished, so no reward can be due yet.
        assertTrue(stopped < 29_000);
        Thread.sleep(100); // the ring's timer ticks every millisecond
        // At one tick per millisecond, 100 ms of counting would add about 100; at most 1 allows a
        // tick already under way when focus left.
        assertTrue(ring.getProgress() - stopped <= 1);
        assertTrue(server.store().trades(user, "gold").isEmpty());
    }

    @Test
    public void theRingStopsCountingWhenTheScreenIsClosed() throws InterruptedException {
        TestServer.signIn("leaver");
        ActivityController<InformationDetailsActivity> controller = launch(3);
        TestServer.await("article", () -> state(controller.get()).article != null);
        CircleProgressBar ring = controller.get().findViewById(R.id.circleBar);
        controller.windowFocusChanged(true);
        TestServer.await("counting", () -> ring.getProgress() > 0);
        controller.pause().stop().destroy();
        int closed = ring.getProgress();
        Thread.sleep(100);
        // Same bound as with focus loss: after destroy the ring must stop counting.
        assertTrue(ring.getProgress() - closed <= 1);
    }

    @Test
    public void aSuccessfulShareCreditsTheShareTask() {
        Store.User user = user(server, TestServer.signIn("sharer"));
        InformationDetailsActivity activity = open(4);
        activity.findViewById(R.id.share).performClick();
        // Picks the share dialog's first entry, at position 0.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        TestServer.await("share credit", () -> !server.store().trades(user, "gold").isEmpty());
        // A share is credited with 20 gold, and the toast reports the share's success.
        assertEquals(20, server.store().trades(user, "gold").get(0).amount);
        assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anArticleThatCannotLoadClosesTheScreen() {
        Store.User user = user(server, TestServer.signIn("missing"));
        // Article 999 is not in the server's store, so the load fails; open is not used because it
        // would wait for an article that never arrives.
        InformationDetailsActivity activity = launch(999).get();
        // Tapping favourite before the screen closes checks that nothing reaches the server for an
        // article that did not load.
        favouriteIcon(activity).performClick();
        TestServer.await("close", activity::isFinishing);
        assertTrue(server.store().favourites(user, 0).isEmpty());
        assertFalse(state(activity).article != null);
    }
}

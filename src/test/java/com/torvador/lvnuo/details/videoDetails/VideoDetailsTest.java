/*
 * Robolectric tests of the video details screen, opened the way the video list opens it. They
 * cover playback and controls, paging between videos, header resizing, the watch reward, the
 * post-roll ad, full screen, and the comment, follow, favourite and share actions against the stub
 * server. A SystemClock shadow makes sleeps on player threads wait on the Robolectric clock, so
 * play() decides when the player polls. Each test opens the screen with open() and feeds the
 * player with prepared(); close() ends the sleeps before destroying the activity. Other helpers
 * find page fragments, dialogs and comment rows, and read the store to check what reached the
 * server.
 */
package com.torvador.lvnuo.details.videoDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.binding.DetailsFooterBinding;
import com.torvador.lvnuo.binding.DialogViewCommentBinding;
import com.torvador.lvnuo.binding.VideoDetailsTopBinding;
import com.torvador.lvnuo.binding.ViewItemProgressBinding;
import com.torvador.lvnuo.comment.CommentAdapter;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.details.comment.CommentDetailsActivity;
import com.torvador.lvnuo.details.videoDetails.videoTop.VideoTopFragment;
import com.torvador.lvnuo.dialog.ChooseDialogFragment;
import com.torvador.lvnuo.dialog.CommentDialogFragment;
import com.torvador.lvnuo.home.OfficialDetails.OfficialDetailsActivity;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.stubserver.Store;
import com.torvador.lvnuo.util.TaskTimer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The video screen, opened as the video list opens it (start(context, index, videos)). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoDetailsTest.ClockSleep.class)
public class VideoDetailsTest {

    /**
     * The player polls its position on its own thread with SystemClock.sleep(100), and the reward and
     * the controls wait with it too. Robolectric's sleep moves the clock on at once, so the poll would
     * race every clock-bound timer; here a sleep off the main thread waits until the test moves the
     * clock past its end (play()), so the test decides when the player polls. A sleep begun before
     * its test ended never returns, so no thread of a finished test reaches a later one.
     */
    @Implements(SystemClock.class)
    public static class ClockSleep extends ShadowPausedSystemClock {
        /**
         * Generation of the running test; a sleeper compares it with the value it started under to
         * notice that its test has ended.
         */
        private static volatile int test;
        /**
         * Threads that have returned from a sleep and not slept again since; endTest waits for
         * these to end.
         */
        private static final Set<Thread> awake = ConcurrentHashMap.newKeySet();

        @Implementation
        protected static void sleep(long millis) {
            // The main thread must not block, so its sleep just advances the shared clock at once.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
                return;
            }
            // A thread entering a sleep no longer counts as awake.
            awake.remove(Thread.currentThread());
            int mine = test;
            long end = SystemClock.uptimeMillis() + millis;
            // Loops while the test is unchanged and the clock is short of end, checking every 5 ms
            // of real time; for example, 100 ms asked at uptime 1000 returns once play() moves the
            // clock to 1100. After the test changes, the condition stays true and the thread
            // parks, checking once a second.
            while (mine != test || SystemClock.uptimeMillis() < end) {
                try {
                    Thread.sleep(mine == test ? 5 : 1000);
                } catch (InterruptedException e) {
                    // An interrupt restores the flag and returns early without marking the thread
                    // awake, so endTest does not wait for it.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            // Only a sleep that ran its full length marks the thread awake.
            awake.add(Thread.currentThread());
        }

        /** Ends the test's sleeps and waits for the threads woken from them to sleep again or end. */
        static void endTest() {
            // Bumping the generation strands every current sleeper in the loop above.
            test++;
            // Threads woken before the bump must either sleep again, which removes them from the
            // set and parks them, or end; the wait passes when no thread in the set is alive.
            TestServer.await("threads of the test", () -> awake.stream().noneMatch(Thread::isAlive));
            // Clearing drops the ended threads so the next test starts with an empty set.
            awake.clear();
        }
    }

    /** Moves the clock on by 100 ms, a poll of the player, and runs what it brings. */
    private static void play() {
        // idleFor advances the paused clock by 100 ms and runs the main-looper tasks due by then;
        // a player thread sleeping 100 ms reaches its end and polls once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(); close() destroys it unless a test has already done so and set it to null.
     */
    private ActivityController<VideoDetailsActivity> controller;
    private VideoDetailsActivity activity;
    /**
     * The signed-in viewer, used to find this user's trades, subscriptions, favourites, likes and
     * reports in the store.
     */
    private UserProfile user;

    private VideoDetailsActivity open(int index, String width, String height, long... ids) {
        // Signs in before the screen exists, so its requests carry the viewer's session.
        user = TestServer.signIn("viewer");
        String clip = TestServer.server().baseUrl() + "/media/clip.mp4";
        // The clip's URL on the stub server is given width and height metadata; a 720 by 1280 clip
        // leads to the vertical layout, and 1280 by 720 to the horizontal one.
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width);
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height);
        List<ArticleInfo> videos = new ArrayList<>();
        // Each id becomes a bare ArticleInfo of type 2; the screen fetches the rest, the title
        // included.
        for (long id : ids) {
            ArticleInfo video = new ArticleInfo();
            video.id = id;
            video.type = 2;
            videos.add(video);
        }
        // start() needs a context to launch from; a blank activity supplies it, and its recorded
        // intent is replayed into the video activity.
        android.app.Activity list = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        VideoDetailsActivity.start(list, index, videos);
        controller = Robolectric.buildActivity(VideoDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        activity = controller.get();
        // A non-empty title means the details request has come back.
        TestServer.await("details", () -> ((TextView) activity.findViewById(R.id.video_title)).length() > 0);
        return activity;
    }

    @After
    public void close() {
        // Sleeps are ended before the activity is destroyed, so no player thread of this test goes
        // on into the next one.
        ClockSleep.endTest();
        if (controller != null) controller.pause().stop().destroy();
    }

    private VideoDetailsViewModel viewModel() {
        return activity.obtainViewModel();
    }

    private String shownTitle() {
        return ((TextView) activity.findViewById(R.id.video_title)).getText().toString();
    }

    private VideoDetailsTopBinding top(int page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by the page argument of each VideoTopFragment, as the pager may
            // keep several alive.
            if (f instanceof VideoTopFragment && f.getArguments().getInt("page") == page) {
                // The page's binding is found through its video view.
                return DataBindingUtil.findBinding(f.getView().findViewById(R.id.video));
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** The player reports it is ready and plays, as the device's player does once the clip is loaded. */
    private VideoDetailsTopBinding prepared(int page) {
        VideoDetailsTopBinding top = top(page);
        ShadowVideoView video = shadowOf(top.cacheVideo);
        // The screen sets the video path after loading the details; until then there is nothing to
        // prepare.
        TestServer.await("video path", () -> video.getVideoPath() != null);
        MediaPlayer player = new MediaPlayer();
        try {
            // ShadowMediaPlayer needs media info for the data source before prepare() succeeds: a
            // duration of 30 000 ms and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getVideoPath()), new ShadowMediaPlayer.MediaInfo(30_000, 0));
            player.setDataSource(video.getVideoPath());
            player.prepare();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The shadow video view does not prepare by itself, so its listener is invoked with the
        // prepared player.
        video.getOnPreparedListener().onPrepared(player);
        top.cacheVideo.start(); // the view plays once its player has started, as on a device
        shadowOf(Looper.getMainLooper()).idle();
        return top;
    }

    private DetailsFooterBinding footer() {
        return DataBindingUtil.findBinding(activity.findViewById(R.id.edit));
    }

    private RecyclerView comments() {
        return activity.findViewById(R.id.recyclerView);
    }

    private <T extends DialogFragment> T dialog(Class<T> type) {
        // Idling commits pending transactions, so a dialog opened by the last tap is among the
        // fragments.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Dialogs being dismissed are skipped, so an earlier dialog of the same type is not
            // taken for the one just opened.
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks the option at position in an open ChooseDialogFragment and confirms it. */
    private void choose(int position) {
        ChooseDialogFragment choose = dialog(ChooseDialogFragment.class);
        RecyclerView options = choose.getView().findViewById(R.id.openGride);
        // A RecyclerView adds its children only in layout, so it is measured and laid out at 1000
        // by 2000 px before getChildAt can return the option.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        options.getChildAt(position).performClick();
        choose.getView().findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Store.Comment comment(long articleId, String content) {
        JsonObject request = new JsonObject();
        request.addProperty("articleId", articleId);
        request.addProperty("content", content);
        // Posted as the signed-in viewer with parent 0, making a top-level comment; user must be
        // set first.
        return server.store().postComment(server.store().user(user.id), 0, request);
    }

    private int credits(int taskType) {
        int n = 0;
        // Counts the viewer's gold trades of one task type; the tests use 3 for the watch reward
        // and 7 for sharing.
        for (Store.Trx t : server.store().trades(server.store().user(user.id), "gold")) {
            if (t.taskType == taskType) n++;
        }
        return n;
    }

    @Test
    public void opensOnTheTappedVideoPlaysItAndThePlayButtonPausesAndResumes() {
        // Opened at index 0 of two videos, so the first video is shown and the pager holds two
        // pages.
        open(0, "1280", "720", 11, 12);
        assertEquals("小猫第一次见到雪的反应", shownTitle());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.video_header_pager)).getAdapter().getCount());
        VideoDetailsTopBinding top = prepared(0);
        assertEquals(TestServer.server().baseUrl() + "/media/clip.mp4", shadowOf(top.cacheVideo).getVideoPath());
        // playerState is 1 while playing after prepared(); the play/pause button turns it to 0 and
        // back.
        assertEquals(1, viewModel().getUiState().playerState.get());
        assertEquals(View.INVISIBLE, top.loadingBar.getVisibility());

        top.shareButton.performClick(); // the play/pause button
        assertEquals(0, viewModel().getUiState().playerState.get());
        assertFalse(top.cacheVideo.isPlaying());
        top.shareButton.performClick();
        assertEquals(1, viewModel().getUiState().playerState.get());
        assertTrue(top.cacheVideo.isPlaying());
    }

    @Test
    public void losingTheWindowPausesThePlayingVideoAndRegainingItResumesIt() {
        open(0, "1280", "720", 11);
        VideoDetailsTopBinding top = prepared(0);
        // Calls the focus callback directly, as when another window takes focus.
        activity.onWindowFocusChanged(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(top.cacheVideo.isPlaying());
        activity.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top.cacheVideo.isPlaying());
        assertEquals(1, viewModel().getUiState().playerState.get());
    }

    @Test
    public void aTapOnTheVideoHidesTheControlsAndTheNextShowsThem() {
        open(0, "1280", "720", 11);
        VideoDetailsTopBinding top = prepared(0);
        tap(top.cacheVideo);
        // until its 200 ms fade is over: the looper, whose frames move the clock on, has not run yet
        assertEquals(View.VISIBLE, top.controlsLayout.getVisibility());
        // Each round advances the clock 100 ms, until the fade has ended and the controls are
        // invisible.
        TestServer.await("controls hidden", () -> {
            play();
            return top.controlsLayout.getVisibility() == View.INVISIBLE;
        });
        // The second tap brings the controls back as soon as the looper has run.
        tap(top.cacheVideo);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, top.controlsLayout.getVisibility());
    }

    private static void tap(View view) {
        // Down and up at the same point 50 ms apart make a tap rather than a drag or a long press.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void openedOnTheLastVideoASwipeBackLoadsThePreviousVideoAndItsComments() {
        // Signs in early so the comment can be posted as the viewer before the screen opens;
        // open() signs in the same user again.
        user = TestServer.signIn("viewer");
        comment(11, "第一条评论");
        // Index 1 of ids 11 and 12 opens the second video.
        open(1, "1280", "720", 11, 12);
        assertEquals("街头魔术：路人看呆了", shownTitle());

        ((ViewPager) activity.findViewById(R.id.video_header_pager)).setCurrentItem(0, false); // a swipe back
        // Changing the page loads video 11's details and then its comments, which include the one
        // seeded above.
        TestServer.await("previous video", () -> shownTitle().equals("小猫第一次见到雪的反应"));
        TestServer.await("its comments", () -> contents().contains("第一条评论"));
        assertEquals(11, viewModel().getUiState().articleId);
    }

    @Test
    public void aVerticalVideosHeaderCollapsesWhenTheDetailsAreDraggedUpAndExpandsAtTheirTop() {
        open(0, "720", "1280", 11);
        View header = activity.findViewById(R.id.top);
        // Header heights in px from 400 dp and 203 dp; at density 1 they are 400 and 203.
        int expanded = (int) (400 * activity.getResources().getDisplayMetrics().density);
        int collapsed = (int) (203 * activity.getResources().getDisplayMetrics().density);
        TestServer.await("vertical video", () -> viewModel().getUiState().verticalVideo);
        assertEquals(expanded, measuredHeight(header));

        // Dragging the comments up by 100 px collapses the header; dragging down from 200 to 400
        // at the top of the list expands it again.
        drag(comments(), 300, 200);
        assertEquals(collapsed, measuredHeight(header));
        drag(comments(), 200, 400);
        assertEquals(expanded, measuredHeight(header));
    }

    private int measuredHeight(View view) {
        // Idling runs the pending layout, so getHeight reflects the new state.
        shadowOf(Looper.getMainLooper()).idle();
        return view.getHeight();
    }

    /** A slow drag (no fling) in four steps. */
    private static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int step = 1; step <= 4; step++) {
            // Moves are 2000 ms apart, so a 100 px drag is too slow to fling; from 300 to 200 the
            // steps land at 275, 250, 225 and 200.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 2000, MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10_000, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thirtySecondsPlayedEarnTheWatchRewardOnce() {
        // 29 900 ms are already counted as watched, so a single 100 ms poll brings the total to 30
        // 000.
        TaskTimer.saveTaskTime(app, 29_900, true); // saved by an earlier visit
        open(0, "1280", "720", 11);
        prepared(0);
        ViewItemProgressBinding progress = DataBindingUtil.findBinding(activity.findViewById(R.id.circleBar));
        TestServer.await("reward", () -> {
            play();
            // Task type 3 is the watch reward; rounds of polling go on until one trade is
            // recorded.
            return credits(3) == 1;
        });
        TestServer.await("coins shown", () -> progress.getGoldText.getText().toString().equals("+10"));
        // Five more polls must not credit again; the progress ring keeps a value above zero and
        // below 30 000.
        for (int i = 0; i < 5; i++) play();
        TestServer.await("polls go on", () -> progress.circleBar.getProgress() > 0);
        assertEquals(1, credits(3));
        assertTrue(progress.circleBar.getProgress() < 30_000);
    }

    @Test
    public void theEndOfTheVideoShowsThePostRollAdWithItsCountdownAndATapSkipsIt() {
        open(0, "1280", "720", 11);
        VideoDetailsTopBinding top = prepared(0);
        // Completion is delivered by hand, since the shadow video view does not reach the end by
        // itself.
        shadowOf(top.cacheVideo).getOnCompletionListener().onCompletion(new MediaPlayer());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, top.playButton.getVisibility()); // the ad image
        assertEquals(View.VISIBLE, top.titleText.getVisibility());
        // the first tick: 15 s, less the frames drawn before it, each of which moves Robolectric's clock on
        String countdown = top.titleText.getText().toString();
        // The countdown reads 15 or 14 seconds, depending on how many frames ran before the first
        // tick.
        assertTrue(countdown, countdown.equals(activity.getString(R.string.ad_video_timer, 15L))
                || countdown.equals(activity.getString(R.string.ad_video_timer, 14L)));

        // Tapping the countdown skips the ad: the image hides, playerState becomes 2 and timeText
        // becomes the replay button, which plays again (state 1).
        top.titleText.performClick();
        assertEquals(View.GONE, top.playButton.getVisibility());
        assertEquals(2, viewModel().getUiState().playerState.get());
        assertEquals("重播", top.timeText.getText().toString());
        top.timeText.performClick(); // replay
        assertEquals(1, viewModel().getUiState().playerState.get());
    }

    @Test
    public void leavingTheScreenDuringThePostRollCountdownEndsTheCountdown() {
        // the ad's countdown is cancelled with the screen: none of its ticks reach the destroyed fragment
        open(0, "1280", "720", 11);
        VideoDetailsTopBinding top = prepared(0);
        shadowOf(top.cacheVideo).getOnCompletionListener().onCompletion(new MediaPlayer());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, top.titleText.getVisibility()); // the countdown runs
        // The countdown text at this moment is the reference; any tick after destroy would change
        // it.
        String countdown = top.titleText.getText().toString();

        controller.pause().stop().destroy();
        controller = null; // closed already
        // 16 s is past the 15 s countdown, so every tick would have fallen due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // a detached view runs what was posted to it once shown again (before Android 7: at any window's next frame)
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(top.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        // The text is unchanged, so no queued tick ran on the detached views.
        assertEquals(countdown, top.titleText.getText().toString());
    }

    @Test
    public void withoutANetworkThePostRollAdFailsAndTheVideoCanBeReplayed() {
        open(0, "1280", "720", 11);
        VideoDetailsTopBinding top = prepared(0);
        // Removing the active network before completion makes the ad fail: no ad image, only the
        // replay button.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(top.cacheVideo).getOnCompletionListener().onCompletion(new MediaPlayer());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, top.playButton.getVisibility());
        assertEquals("重播", top.timeText.getText().toString());
        top.timeText.performClick();
        assertEquals(1, viewModel().getUiState().playerState.get());
    }

    @Test
    public void fullScreenTurnsToLandscapeAndBackReturnsToPortrait() {
        open(0, "1280", "720", 11);
        VideoDetailsTopBinding top = prepared(0);
        top.muteButton.performClick(); // the full-screen button
        // A horizontal clip asks for landscape; rotate() then delivers the change a device would.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        rotate(Surface.ROTATION_90, Configuration.ORIENTATION_LANDSCAPE);
        // headerMode 1 is full screen: the footer is gone and the window carries FLAG_FULLSCREEN.
        assertEquals(1, viewModel().getUiState().headerMode.get());
        assertEquals(View.GONE, footer().getRoot().getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // In full screen, back leaves full screen instead of finishing: portrait is requested, and
        // after rotating, headerMode is 0 again and the footer is shown.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        rotate(Surface.ROTATION_0, Configuration.ORIENTATION_PORTRAIT);
        assertEquals(0, viewModel().getUiState().headerMode.get());
        assertEquals(View.VISIBLE, footer().getRoot().getVisibility());

        top.coverImage.performClick(); // the back arrow
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVerticalVideoGoesFullScreenByGrowingThePlayerInPortrait() {
        open(0, "720", "1280", 11);
        VideoDetailsTopBinding top = prepared(0);
        TestServer.await("vertical video", () -> viewModel().getUiState().verticalVideo);
        View pager = activity.findViewById(R.id.video_header_pager);
        // A vertical clip stays in portrait and goes full screen by growing the pager to the
        // height of the motion layout; the second tap returns it to 400 dp.
        top.muteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(1, viewModel().getUiState().headerMode.get());
        assertEquals(View.GONE, footer().getRoot().getVisibility());
        assertEquals(activity.findViewById(R.id.motion).getHeight(), pager.getHeight());

        top.muteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, viewModel().getUiState().headerMode.get());
        assertEquals((int) (400 * activity.getResources().getDisplayMetrics().density), pager.getHeight());
    }

    private void rotate(int rotation, int orientation) {
        // Sets the display rotation, then passes a copy of the current configuration, with only
        // the orientation changed, straight to onConfigurationChanged without recreating the
        // activity.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(rotation);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = orientation;
        activity.onConfigurationChanged(config);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAuthorOpensTheAccountAndFollowAndFavouriteToggleOnTheServer() {
        open(0, "1280", "720", 11);
        long author = viewModel().getUiState().article.author.id;
        // The avatar starts the author's account screen; only the started intent is checked.
        activity.findViewById(R.id.video_author_avatar).performClick();
        Intent official = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfficialDetailsActivity.class.getName(), official.getComponent().getClassName());

        TextView follow = activity.findViewById(R.id.video_follow);
        // The button's text before following is the reference; it changes on follow and returns on
        // unfollow, while the store's subscriptions hold just the author and then nothing.
        String notFollowing = follow.getText().toString();
        follow.performClick();
        TestServer.await("followed", () -> !follow.getText().toString().equals(notFollowing));
        assertEquals(1, server.store().subscribed(server.store().user(user.id)).size());
        assertEquals(author, server.store().subscribed(server.store().user(user.id)).get(0).id);
        follow.performClick();
        TestServer.await("unfollowed", () -> follow.getText().toString().equals(notFollowing));
        assertTrue(server.store().subscribed(server.store().user(user.id)).isEmpty());

        // The favourite icon toggles isFav between 1 and 0 on the loaded article, and adds article
        // 11 to the viewer's favourites and then removes it.
        footer().collectIcon.performClick();
        TestServer.await("favourite", () -> viewModel().getUiState().article.isFav == 1);
        assertEquals(11, server.store().favourites(server.store().user(user.id), 0).get(0).id);
        footer().collectIcon.performClick();
        TestServer.await("unfavourite", () -> viewModel().getUiState().article.isFav == 0);
        assertTrue(server.store().favourites(server.store().user(user.id), 0).isEmpty());
    }

    @Test
    public void aShareCreditsTheShareTask() {
        open(0, "1280", "720", 11);
        footer().shareIcon.performClick();
        // The share sheet is an alert dialog; picking its first item credits the share task, type
        // 7.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestServer.await("share credit", () -> credits(7) == 1);
    }

    @Test
    public void theReadingOptionsSendTheChosenLikeAndReportReasons() {
        open(0, "1280", "720", 11);
        footer().moreIcon.performClick();
        // The like option opens the reasons dialog; option 1 is stored as reason 2 under article
        // 11 and this user.
        dialog(com.torvador.lvnuo.dialog.more.MoreDialogFragment.class).getView().findViewById(R.id.like).performClick();
        choose(1);
        Map<Long, Map<Long, Integer>> likes = server.storeField("articleLikes");
        TestServer.await("like reason", () -> likes.containsKey(11L));
        assertEquals(Integer.valueOf(2), likes.get(11L).get(user.id)); // options are numbered from 1

        footer().moreIcon.performClick();
        // Dislike stores option 2 as reason 3 in articleReports, keyed 11/ followed by the user
        // id.
        dialog(com.torvador.lvnuo.dialog.more.MoreDialogFragment.class).getView().findViewById(R.id.unLike).performClick();
        choose(2);
        Map<String, Integer> reports = server.storeField("articleReports");
        TestServer.await("report reason", () -> reports.containsKey("11/" + user.id));
        assertEquals(Integer.valueOf(3), reports.get("11/" + user.id));
    }

    @Test
    public void aCommentIsWrittenLikedRepliedToReportedAndItsThreadOpened() {
        open(0, "1280", "720", 11);
        footer().editButton.performClick();
        CommentDialogFragment write = dialog(CommentDialogFragment.class);
        // The dialog's binding is found through its submit view.
        DialogViewCommentBinding input = DataBindingUtil.findBinding(write.getView().findViewById(R.id.submit));
        input.commentInput.setText("拍得真好");
        input.submitButton.performClick();
        TestServer.await("comment shown", () -> contents().contains("拍得真好"));
        // The store lists the article's comments newest first, so index 0 is the one just sent.
        Store.Comment posted = server.store().articleComments(11).get(0);
        assertEquals("拍得真好", posted.content);

        View row = row("拍得真好");
        row.findViewById(R.id.comment_like).performClick();
        Map<Long, java.util.Set<Long>> likes = server.storeField("commentLikes");
        // commentLikes maps a comment id to the ids of the users who liked it.
        TestServer.await("comment liked", () -> likes.containsKey(posted.id) && likes.get(posted.id).contains(user.id));

        // Tapping the content opens the popup with the reply and report buttons.
        row("拍得真好").findViewById(R.id.comment_content).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.reply).performClick();
        DialogViewCommentBinding reply = DataBindingUtil.findBinding(
                dialog(CommentDialogFragment.class).getView().findViewById(R.id.submit));
        reply.commentInput.setText("同感");
        reply.submitButton.performClick();
        // The reply shows among the texts of the parent's row; in the store it has the parent's id
        // as parentId.
        TestServer.await("reply shown", () -> TestServer.texts(row("拍得真好")).contains("同感"));
        assertEquals("同感", storeReplies(posted.id).get(0).content);

        row("拍得真好").findViewById(R.id.comment_content).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.report).performClick();
        // Option 0 is picked; only the presence of the report key commentId/userId is checked.
        choose(0);
        Map<String, Integer> reports = server.storeField("commentReports");
        TestServer.await("comment reported", () -> reports.containsKey(posted.id + "/" + user.id));

        // More replies starts the thread screen, passing the comment's id as the commentId extra.
        moreReplies(row("拍得真好"));
        Intent thread = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentDetailsActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(posted.id, thread.getLongExtra("commentId", 0));
    }

    private List<Store.Comment> storeReplies(long parentId) {
        Map<Long, Store.Comment> all = server.storeField("comments");
        List<Store.Comment> replies = new ArrayList<>();
        // Scans every stored comment for the given parent, so the order is the map's own.
        for (Store.Comment c : all.values()) if (c.parentId == parentId) replies.add(c);
        return replies;
    }

    private List<String> contents() {
        List<String> contents = new ArrayList<>();
        // Casts to CommentAdapter, so it must only be called once the comments have loaded.
        for (CommentInfo comment : ((CommentAdapter) comments().getAdapter()).getItems()) contents.add(comment.content);
        return contents;
    }

    /** The comment's row (after the header), scrolled into view. */
    private View row(String content) {
        // Adds one for the header row; a content missing from the list gives indexOf -1 and so the
        // header at row 0.
        return TestServer.row(comments(), contents().indexOf(content) + 1);
    }

    private static void moreReplies(View row) {
        // The row's binding is found through its content view, and its more-replies text is
        // tapped.
        com.torvador.lvnuo.binding.CommentItemBinding item = DataBindingUtil.findBinding(row.findViewById(R.id.comment_content));
        item.moreRepliesText.performClick();
    }
}

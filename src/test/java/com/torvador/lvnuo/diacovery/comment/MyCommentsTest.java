/*
 * Posts comments straight into the stub server's store as the signed-in user, then builds
 * MyCommentsActivity and inspects the list fragment it puts in android.R.id.content. signIn must
 * come before comment, which posts as the stored user. open stores the fragment that the refresh
 * checks read. The second test walks the paging of a BaseRecyclerFragment list, holding the
 * store's lock so that the disk-cached page is seen before the network's.
 */
package com.torvador.lvnuo.diacovery.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorriza.base.BaseApp;
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.google.gson.JsonObject;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.diacovery.Rows;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * My comments, each opening its article or video; and through this list, the behaviour every
 * paged list shares (BaseRecyclerFragment): the cached first page, then the network's, more at the
 * end, pull to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCommentsTest {

    @Rule
    public TestServer server = new TestServer();

    private Store.User user;
    private BaseRecyclerFragment<?> fragment;

    private void signIn() {
        user = server.store().user(TestServer.signIn("commenter").id);
    }

    /**
     * Posts as the app would, with articleId and content in the JSON body; the 0 stands where
     * MessagesTest passes the id of the comment being replied to.
     */
    private void comment(long articleId, String content) {
        JsonObject request = new JsonObject();
        request.addProperty("articleId", articleId);
        request.addProperty("content", content);
        server.store().postComment(user, 0, request);
    }

    private RecyclerView open() {
        MyCommentsActivity activity = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        fragment = (BaseRecyclerFragment<?>) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return fragment.getRecyclerView();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) TestServer.row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void myCommentsShowWithMyNameAndOpenTheirArticleOrVideo() {
        signIn();
        comment(1, "第一条");
        comment(12, "第二条");
        RecyclerView list = open();
        TestServer.await("comments", () -> list.getAdapter().getItemCount() == 2
                && "commenter".equals(text(list, 0, R.id.my_comment_nickname)));
        assertEquals("第二条", text(list, 0, R.id.my_comment_content));

        // A comment on a video starts VideoDetailsActivity with the whole ArticleInfo as the
        // serializable extra article, while a comment on an article starts
        // InformationDetailsActivity with only the long extra articleId.
        Rows.tap(list, 0);
        Intent video = TestServer.lastStarted();
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(12L, ((ArticleInfo) video.getSerializableExtra("article")).id);
        Rows.tap(list, 1);
        Intent article = TestServer.lastStarted();
        assertEquals(InformationDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1L, article.getLongExtra("articleId", 0));
    }

    @Test
    public void theListShowsTheCachedPageThenTheNetworksLoadsMoreAtTheEndAndRefreshesOnPull() {
        signIn();
        // 21 comments against a first page of 20 rows leave exactly 1 row for the second page.
        for (int i = 1; i <= 21; i++) comment(1, "评论" + i);
        CommentInfo cached = new CommentInfo();
        cached.content = "缓存的评论";
        cached.article = new ArticleInfo();
        ((BaseApp) RuntimeEnvironment.getApplication()).getDiskCache().putObject("my_comment", Collections.singletonList(cached));

        RecyclerView list;
        // While the store's monitor is held the network cannot answer, so the single row seen
        // inside the block can only be the cached comment; leaving the block lets the request
        // complete.
        synchronized (server.store()) { // the server answers nothing meanwhile
            list = open();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("缓存的评论", text(list, 0, R.id.my_comment_content));
        }
        // The network page replaces the cache rather than adding to it: 20 rows, not 21, headed by
        // the newest comment 评论21.
        TestServer.await("first page", () -> list.getAdapter().getItemCount() == 20);
        assertEquals("评论21", text(list, 0, R.id.my_comment_content));

        // Row 19 is the last of the first page; reaching it is expected to fetch the rest, 21 - 20
        // = 1 row, which is the oldest comment 评论1 at position 20.
        TestServer.row(list, 19);
        TestServer.await("second page", () -> list.getAdapter().getItemCount() == 21);
        assertEquals("评论1", text(list, 20, R.id.my_comment_content));

        comment(1, "新评论");
        TestServer.row(list, 0);
        pullDown(fragment.getRefreshLayout());
        assertTrue(fragment.getRefreshLayout().isRefreshing());
        // With 22 comments stored, the refresh still ends at 20 rows, so it reloads the first page
        // instead of keeping the second, and the spinner must have stopped.
        TestServer.await("refreshed", () -> list.getAdapter().getItemCount() == 20 && !fragment.getRefreshLayout().isRefreshing());
        assertEquals("新评论", text(list, 0, R.id.my_comment_content));
    }

    /** A finger dragging the list down from its top by 300 px and letting go. */
    private static void pullDown(View view) {
        // All five events share the down time t and are spaced 16 ms apart. They run down the
        // middle of the view at y 20, 60, 200 and 320, then release at 320, a 300 px drag. Each
        // event is recycled after dispatch, and the final idle runs what the gesture queued on the
        // main looper before the caller checks isRefreshing.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {20, 60, 200, 320, 320};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 16, actions[i], x, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

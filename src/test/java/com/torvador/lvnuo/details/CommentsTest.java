/*
 * Robolectric tests of an article's comment section and of a comment's thread screen, run against
 * a stub server whose store the tests seed and inspect directly. The static helpers post comments
 * as a second user straight into the store, read its private like and report maps, and drive the
 * UI. Rows are offset by the article header, and popups and dialogs are looked up only after
 * idling the main looper. Each test seeds the store first, then signs in the acting user, opens
 * the screen and awaits the server's answer before tapping.
 */
package com.torvador.lvnuo.details;

import static com.torvador.lvnuo.details.ArticleTest.open;
import static com.torvador.lvnuo.details.ArticleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.CommentDetailsHeaderBinding;
import com.torvador.lvnuo.dialog.CommentDialogViewModel;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.comment.CommentAdapter;
import com.torvador.lvnuo.details.comment.CommentDetailsActivity;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.dialog.ChooseDialogFragment;
import com.torvador.lvnuo.dialog.CommentDialogFragment;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * JUnit makes a new instance, and so a new TestServer rule, for each test; the static helpers
     * take the server as a parameter, and ReadingOptionsTest reuses choose.
     */
    @Rule
    public TestServer server = new TestServer();

    /** A comment (parentId 0) or a reply of another user, straight into the server. */
    static Store.Comment post(TestServer server, Store.User author, long articleId, long parentId, String content) {
        // Only articleId and content go in the body; the author and parent are passed to
        // postComment separately, a parentId of 0 making a top-level comment.
        JsonObject request = new JsonObject();
        request.addProperty("articleId", articleId);
        request.addProperty("content", content);
        return server.store().postComment(author, parentId, request);
    }

    static Store.User other(TestServer server) {
        // Tests sign in their acting user after calling this, so UI actions come from a different
        // account than the comments seeded through this user.
        return server.store().user(TestServer.signIn("other").id);
    }

    static boolean likes(TestServer server, long commentId, Store.User user) {
        // Reads the store's private commentLikes map, from comment id to the ids of users who
        // liked it; a comment nobody has liked has no entry, hence the null check.
        Set<Long> likers = server.<Map<Long, Set<Long>>>storeField("commentLikes").get(commentId);
        return likers != null && likers.contains(user.id);
    }

    static Integer reportReason(TestServer server, long commentId, Store.User user) {
        // Reports are keyed by the string commentId/userId and map to the reason number; null
        // means that user has not reported that comment.
        return server.<Map<String, Integer>>storeField("commentReports").get(commentId + "/" + user.id);
    }

    static List<CommentInfo> comments(InformationDetailsActivity activity) {
        // Returns null while the list's adapter is not yet a CommentAdapter, which callers treat
        // as not loaded yet.
        RecyclerView.Adapter adapter = activity.getRecyclerView().getAdapter();
        return adapter instanceof CommentAdapter ? ((CommentAdapter) adapter).getItems() : null;
    }

    /** The row of comment index (the article header is row 0). */
    static View row(InformationDetailsActivity activity, int index) {
        // Adds one because row 0 is the article header, so comment 0 is row 1.
        return TestServer.row(activity.getRecyclerView(), index + 1);
    }

    /** Opens the popup of a comment's (or reply's) text and taps reply or report in it. */
    static void popup(View content, int action) {
        content.performClick();
        // Tapping the text opens a popup window; the latest one recorded by the application shadow
        // holds the reply and report buttons, looked up by the action id.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(action).performClick();
        // Idling lets the tapped action commit its dialog so write or choose can find the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the open comment dialog and sends it. */
    static void write(FragmentActivity activity, String text) {
        // Runs pending fragment transactions first, otherwise findFragmentByTag would not yet see
        // the dialog opened by the last tap.
        shadowOf(Looper.getMainLooper()).idle();
        CommentDialogFragment dialog = (CommentDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CommentDialogFragment.class.getName());
        // The dialog's binding is written directly; an empty text is sent the same way, which is
        // how a test checks that nothing gets posted.
        dialog.binding.commentInput.setText(text);
        dialog.binding.submitButton.performClick();
    }

    /** Picks option (0-based) in the open choose dialog and confirms. */
    static void choose(FragmentActivity activity, int option) {
        shadowOf(Looper.getMainLooper()).idle();
        ChooseDialogFragment dialog = (ChooseDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ChooseDialogFragment.class.getName());
        // The options are children of the openGride list in display order, so option 0 is its
        // first child.
        RecyclerView options = dialog.getView().findViewById(R.id.openGride);
        options.getChildAt(option).performClick();
        dialog.getView().findViewById(R.id.submit).performClick();
        // Idling after submit delivers the choice to the screen, which then sends it to the
        // server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesOfCommentsWithFirstRepliesAdsAndLikesUnderATopBarThatFadesInOnScroll() {
        Store.User other = other(server);
        // Twelve top-level comments on article 6, all by the other user.
        for (int i = 1; i <= 12; i++) post(server, other, 6, 0, "评论" + i);
        // articleComments lists newest first, so index 0 is the twelfth comment posted; the four
        // replies go under it.
        Store.Comment newest = server.store().articleComments(6).get(0);
        for (int i = 1; i <= 4; i++) post(server, other, 6, newest.id, "回复" + i);
        // The liker signs in after the seeding, so likes made through the UI are recorded under
        // this user.
        Store.User me = server.store().user(TestServer.signIn("liker").id);
        InformationDetailsActivity activity = open(6);
        // Fourteen items are the 12 comments plus 2 extra items the adapter mixes in, which the
        // next asserts place at positions 5 and 11.
        TestServer.await("comments and ads", () -> comments(activity) != null && comments(activity).size() == 14);
        assertTrue(comments(activity).get(5).isExtra);
        assertTrue(comments(activity).get(11).isExtra);
        // The top bar is taken as the follow button's parent: transparent at the top of the list,
        // fully opaque after scrolling 1500 px down, and transparent again once scrolled back.
        View topBar = (View) activity.findViewById(R.id.post_follow).getParent();
        assertEquals(0f, topBar.getAlpha(), 0);
        activity.getRecyclerView().scrollBy(0, 1500);
        assertEquals(1f, topBar.getAlpha(), 0);
        activity.getRecyclerView().scrollBy(0, -1500);
        assertEquals(0f, topBar.getAlpha(), 0);
        View first = row(activity, 0);
        assertEquals("评论12", text(first, R.id.comment_content));
        // Four replies were posted, but the row's secondary list shows three of them.
        assertEquals(3, ((ViewGroup) first.findViewById(R.id.secondary)).getChildCount());

        first.findViewById(R.id.comment_like).performClick();
        // Two waits: one for the store to record the like, one for the row to show the count 1;
        // the row is fetched again rather than reused, as the list may rebind it.
        TestServer.await("like", () -> likes(server, newest.id, me));
        TestServer.await("shown", () -> "1".equals(text(row(activity, 0), R.id.comment_like)));
        // A second tap on the same button withdraws the like.
        row(activity, 0).findViewById(R.id.comment_like).performClick();
        TestServer.await("unlike", () -> !likes(server, newest.id, me));

        // The first reply was posted right after the newest comment, so it is looked up by the id
        // following the newest comment's id.
        long reply = server.store().comment(newest.id + 1).id;
        ViewGroup replies = row(activity, 0).findViewById(R.id.secondary);
        // The first view in the secondary list is a reply with its own like button, which likes
        // that reply and not its parent.
        replies.getChildAt(0).findViewById(R.id.comment_like).performClick();
        TestServer.await("reply like", () -> likes(server, reply, me));
    }

    @Test
    public void anArticleWithoutCommentsShowsNoRows() {
        TestServer.signIn("first");
        InformationDetailsActivity activity = open(7);
        // The end of pull-to-refresh marks the first page as loaded; for an article without
        // comments, an unset adapter and an empty one both pass.
        TestServer.await("first page", () -> !activity.getPullToRefresh().isRefreshing());
        assertTrue(comments(activity) == null || comments(activity).isEmpty());
    }

    @Test
    public void aNewCommentGoesOnTopAReplyUnderItsCommentAndAnEmptyOneNowhere() {
        Store.User other = other(server);
        // Seeded as another user, so the screen opens with one comment the writer did not write.
        Store.Comment theirs = post(server, other, 8, 0, "楼主说得对");
        TestServer.signIn("writer");
        InformationDetailsActivity activity = open(8);
        TestServer.await("comments", () -> comments(activity) != null && comments(activity).size() == 1);

        // The edit field in the footer opens the comment dialog for a top-level comment.
        activity.findViewById(R.id.edit).performClick();
        write(activity, "第一次评论");
        TestServer.await("new comment", () -> comments(activity).size() == 2);
        // The new comment is inserted at index 0 of the list and is also the store's newest.
        assertEquals("第一次评论", comments(activity).get(0).content);
        assertEquals("第一次评论", server.store().articleComments(8).get(0).content);

        // After the insert, the seeded comment has moved to row 1; replying through its popup
        // targets it.
        popup(row(activity, 1).findViewById(R.id.comment_content), R.id.reply);
        write(activity, "同意");
        TestServer.await("reply", () -> comments(activity).get(1).replies.size() == 1);
        assertEquals("同意", comments(activity).get(1).replies.get(0).content);
        // The reply shown under the seeded comment is looked up in the store by id to check that
        // its parent is that comment.
        assertEquals(theirs.id, server.store().comment(comments(activity).get(1).replies.get(0).id).parentId);

        // After a reply, the edit field writes a top-level comment again: the store's newest has
        // parentId 0, not the earlier reply target.
        activity.findViewById(R.id.edit).performClick();
        write(activity, "再说一句");
        TestServer.await("second comment", () -> comments(activity).size() == 3);
        assertEquals("再说一句", comments(activity).get(0).content);
        assertEquals(0, server.store().articleComments(8).get(0).parentId);

        activity.findViewById(R.id.edit).performClick();
        // An empty text is submitted; after idling, the store and the list both still hold three
        // comments, the writer's two and the seeded one.
        write(activity, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, server.store().articleComments(8).size());
        assertEquals(3, comments(activity).size());
    }

    @Test
    public void aReportSendsTheChosenReasonForThatReply() {
        Store.User other = other(server);
        // A comment and one reply by the other user; only the reply gets reported.
        Store.Comment theirs = post(server, other, 9, 0, "评论");
        Store.Comment reply = post(server, other, 9, theirs.id, "广告回复");
        Store.User me = server.store().user(TestServer.signIn("reporter").id);
        InformationDetailsActivity activity = open(9);
        TestServer.await("comments", () -> comments(activity) != null && comments(activity).size() == 1);

        ViewGroup replies = row(activity, 0).findViewById(R.id.secondary);
        // The reply's own text has a popup, whose report button opens the reasons dialog.
        popup(replies.getChildAt(0).findViewById(R.id.comment_content), R.id.report);
        choose(activity, 2);
        TestServer.await("report", () -> reportReason(server, reply.id, me) != null);
        // Option 2 (counted from 0) arrives as reason 3, and the parent comment has no report.
        assertEquals(3, (int) reportReason(server, reply.id, me));
        assertNull(reportReason(server, theirs.id, me));

        // Writing afterwards checks that the report flow leaves the dialog usable: the text
        // becomes the store's newest comment on the article.
        activity.findViewById(R.id.edit).performClick();
        write(activity, "自己的评论");
        TestServer.await("comment", () -> comments(activity).size() == 2);
        assertEquals("自己的评论", server.store().articleComments(9).get(0).content);
    }

    @Test
    public void moreRepliesOpensTheThreadWhereLikeReplyAndReportWork() throws Exception {
        Store.User other = other(server);
        Store.Comment theirs = post(server, other, 10, 0, "评论");
        Store.Comment reply = post(server, other, 10, theirs.id, "回复");
        Store.User me = server.store().user(TestServer.signIn("thread").id);
        InformationDetailsActivity activity = open(10);
        TestServer.await("comments", () -> comments(activity) != null && comments(activity).size() == 1);
        // The reply list sits in a panel whose last child is the more-replies entry; tapping it
        // starts the thread screen.
        ViewGroup panel = (ViewGroup) row(activity, 0).findViewById(R.id.secondary).getParent();
        panel.getChildAt(panel.getChildCount() - 1).performClick();

        // The intent the details screen started is replayed into a built thread activity, since
        // Robolectric does not start it itself.
        CommentDetailsActivity thread = Robolectric.buildActivity(CommentDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = thread.findViewById(R.id.content);
        // Three items once the thread has loaded; position 1 is the reply, as the floor check
        // below shows.
        TestServer.await("thread", () -> list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // headerBinding is private, so reflection reaches the header's like count, which likes the
        // thread's comment itself.
        Field header = CommentDetailsActivity.class.getDeclaredField("headerBinding");
        header.setAccessible(true);
        ((CommentDetailsHeaderBinding) header.get(thread)).likeCount.performClick();
        TestServer.await("like", () -> likes(server, theirs.id, me));

        // Replying to the reply at position 1 adds a fourth item.
        popup(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.comment_content), R.id.reply);
        write(thread, "回复楼上");
        TestServer.await("reply", () -> list.getAdapter().getItemCount() == 4);
        // The viewer's only comment is the reply just sent: its parent is the thread's comment,
        // while targetFloor records the floor of the reply it answers.
        Store.Comment mine = server.store().userComments(me).get(0);
        assertEquals(theirs.id, mine.parentId);
        assertEquals(reply.floor, mine.targetFloor);
        // The dialog's activity-scoped view model carries article 10, although the thread was
        // opened by comment id.
        assertEquals(10, ViewModelProviders.of(thread).get(CommentDialogViewModel.class).getState().articleId);

        popup(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.comment_content), R.id.report);
        // Option 1 (counted from 0) is stored as reason 2.
        choose(thread, 1);
        TestServer.await("report", () -> reportReason(server, reply.id, me) != null);
        assertEquals(2, (int) reportReason(server, reply.id, me));
    }

    @Test
    public void aTapOnTheThreadsLikeBeforeItsCommentHasLoadedDoesNothing() throws Exception {
        // like and more in the thread's header wait for the comment: tapped while it loads, no crash and no like
        Store.Comment theirs = post(server, other(server), 10, 0, "评论");
        Store.User me = server.store().user(TestServer.signIn("early").id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailsActivity.class)
                .putExtra("commentId", theirs.id);
        // The header binding is read while the lock is held, right after setup, before any answer
        // has arrived.
        Field header = CommentDetailsActivity.class.getDeclaredField("headerBinding");
        header.setAccessible(true);
        CommentDetailsHeaderBinding top;
        synchronized (server.store()) { // the server answers only after the taps
            // setup() sends the comment request, but it cannot be answered while this thread holds
            // the store's lock, so both taps reach a header whose comment is still null.
            top = (CommentDetailsHeaderBinding) header.get(
                    Robolectric.buildActivity(CommentDetailsActivity.class, intent).setup().get());
            top.likeCount.performClick(); // like
            top.likeButton.performClick(); // more
        }
        // Once the lock is released the comment arrives; idling then runs anything the taps left
        // queued before checking that no like was recorded.
        TestServer.await("comment", () -> top.getComment() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(likes(server, theirs.id, me));
    }
}

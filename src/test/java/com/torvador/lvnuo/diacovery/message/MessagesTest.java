/*
 * Builds a reply in the stub store before opening MessageActivity. writer comments on article 1,
 * and replier answers that comment by passing its id as the parent. writer, who signs in last, is
 * then expected to see a reply message above the older welcome message.
 */
package com.torvador.lvnuo.diacovery.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.google.gson.JsonObject;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.details.comment.CommentDetailsActivity;
import com.torvador.lvnuo.diacovery.Rows;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The messages, newest first; a message opens its comment thread. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void aReplyToMyCommentIsListedAndOpensItsThread() {
        Store store = server.store();
        Store.User replier = store.user(TestServer.signIn("replier").id);
        Store.User user = store.user(TestServer.signIn("writer").id);
        JsonObject comment = new JsonObject();
        comment.addProperty("articleId", 1);
        comment.addProperty("content", "写得好");
        // The id of this top-level comment is both the reply's parent and the commentId that the
        // thread screen must receive.
        long commentId = store.postComment(user, 0, comment).id;
        JsonObject reply = new JsonObject();
        reply.addProperty("content", "同意");
        store.postComment(replier, commentId, reply);

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = ((BaseRecyclerFragment<?>) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getRecyclerView();
        // Two rows are expected: the reply notice titled with the replier's nickname, then the
        // welcome message.
        TestServer.await("messages", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("replier 回复了你的评论",
                ((TextView) TestServer.row(list, 0).findViewById(R.id.message_title)).getText().toString());
        assertEquals("欢迎加入", ((TextView) TestServer.row(list, 1).findViewById(R.id.message_title)).getText().toString());

        // The reply's row opens CommentDetailsActivity on the original comment, not on the reply.
        Rows.tap(list, 0);
        Intent thread = TestServer.lastStarted();
        assertEquals(CommentDetailsActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(commentId, thread.getLongExtra("commentId", 0));
    }
}

/*
 * Robolectric tests of the article screen's more dialog: its largest text size and its like and
 * dislike reasons. Results are checked in the saved preferences, the rendered views and the stub
 * server's store. Both tests open the dialog through more(), and the reason tests reuse choose()
 * from CommentsTest.
 */
package com.torvador.lvnuo.details;

import static com.torvador.lvnuo.details.ArticleTest.open;
import static com.torvador.lvnuo.details.CommentsTest.choose;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.dialog.more.MoreDialogFragment;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReadingOptionsTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Taps the more button and idles so the dialog is committed before it is looked up by its
     * class-name tag.
     */
    private static DialogFragment more(InformationDetailsActivity activity) {
        activity.findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(MoreDialogFragment.class.getName());
    }

    @Test
    public void theLargestTextSizeIsSavedAndAppliedToTheArticle() {
        TestServer.signIn("eyes");
        InformationDetailsActivity activity = open(1);
        TextView title = activity.findViewById(R.id.title);
        // The title's size in pixels before the change is the base the next wait compares against.
        float base = title.getTextSize();

        more(activity).getView().findViewById(R.id.option_two).performClick();
        // The largest option raises the title by 4 px and stores 4 under PREF_KEY_TEXT_SCALE in
        // the article preferences, while the web body zooms to 125 percent.
        TestServer.await("text size", () -> title.getTextSize() == base + 4);
        assertEquals(4, RuntimeEnvironment.getApplication().getSharedPreferences("article", Context.MODE_PRIVATE)
                .getInt("PREF_KEY_TEXT_SCALE", -1));
        assertEquals(125, ((WebView) activity.findViewById(R.id.web_view)).getSettings().getTextZoom());
    }

    @Test
    public void likeAndDislikeReasonsGoToTheServer() {
        Store.User me = server.store().user(TestServer.signIn("critic").id);
        InformationDetailsActivity activity = open(2);

        more(activity).getView().findViewById(R.id.like).performClick();
        // Option 1 in the reasons dialog is stored as reason 2 in articleLikes, a map from article
        // id to user id to reason.
        choose(activity, 1);
        Map<Long, Map<Long, Integer>> likes = server.storeField("articleLikes");
        TestServer.await("like reason", () -> likes.containsKey(2L) && likes.get(2L).containsKey(me.id));
        assertEquals(2, (int) likes.get(2L).get(me.id));

        more(activity).getView().findViewById(R.id.unLike).performClick();
        // Dislike goes to articleReports, keyed by the string article/user, such as 2/ followed by
        // the user id; option 2 becomes reason 3.
        choose(activity, 2);
        Map<String, Integer> reports = server.storeField("articleReports");
        TestServer.await("dislike reason", () -> reports.containsKey("2/" + me.id));
        assertEquals(3, (int) reports.get("2/" + me.id));
    }
}

/*
 * Robolectric tests of the feed's block dialog. Each test opens the feed page with channelId -2
 * for a signed-in user. cross taps a row's cross, runs the looper and finds the
 * ShieldDialogFragment in the page's fragment manager. Outcomes are checked through the toast
 * text, the item's presence in the adapter, whether the dialog is still attached, and the value
 * blocked reads from the store's private per-user map.
 */
package com.torvador.lvnuo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.dialog.shield.ShieldDialogFragment;
import com.torvador.lvnuo.home.homePage.HomePageFragment;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ShieldTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Set by openFeed; its id keys the store's block map.
     */
    private UserProfile user;
    private HomePageFragment page;

    private void openFeed() {
        user = TestServer.signIn("shield");
        Home.locateIn("上海市");
        page = Home.loaded(Home.open(), -2);
    }

    /** Taps the cross on a row of the feed and returns the dialog it opens. */
    private ShieldDialogFragment cross(int row) {
        TestServer.row(page.getRecyclerView(), row).findViewById(R.id.del).performClick();
        Home.idle();
        // The dialog is looked up in the page's own fragment manager; the test fails if no dialog
        // is found there.
        for (Fragment f : page.getFragmentManager().getFragments()) {
            if (f instanceof ShieldDialogFragment) return (ShieldDialogFragment) f;
        }
        throw new AssertionError("no shield dialog");
    }

    @SuppressWarnings("unchecked")
    private Integer blocked(long articleId) throws ReflectiveOperationException {
        Field blocks = Store.class.getDeclaredField("blocks");
        blocks.setAccessible(true);
        Store store = server.store();
        synchronized (store) {
            // The map goes from user id to article id to a stored value. The result is null if the
            // user has no entries or this article is not blocked.
            Map<Long, Integer> mine = ((Map<Long, Map<Long, Integer>>) blocks.get(store)).get(user.id);
            return mine == null ? null : mine.get(articleId);
        }
    }

    @Test
    public void theCrossOpensTheDialogAndTheChosenReasonBlocksTheItem() throws Exception {
        openFeed();
        ShieldDialogFragment dialog = cross(0);
        ArticleInfo item = page.adapter.getItem(0);
        assertEquals(item, dialog.getTarget());

        // Picking the author option, then tapping the title text, must store 2 for the item, show
        // the toast, drop the row and dismiss the dialog.
        dialog.getView().findViewById(R.id.author_button).performClick();
        dialog.getView().findViewById(R.id.title_text).performClick();
        TestServer.await("block", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("屏蔽成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(2), blocked(item.id));
        assertFalse(page.adapter.getItems().contains(item));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theCrossOfTheItemShownInTheDialogOnlyClosesIt() throws Exception {
        openFeed();
        ShieldDialogFragment dialog = cross(0);
        ArticleInfo item = dialog.getTarget();
        View shown = null;
        // Of the five included previews, the one left visible shows the targeted item.
        for (int id : new int[]{R.id.one, R.id.two, R.id.three, R.id.four, R.id.five}) {
            View include = dialog.getView().findViewById(id);
            if (include.getVisibility() == View.VISIBLE) shown = include;
        }
        shown.findViewById(R.id.del).performClick();
        Home.idle();

        assertFalse(dialog.isAdded());
        // No toast, no stored value and the row still present: closing from the preview blocks
        // nothing.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(blocked(item.id));
        assertTrue(page.adapter.getItems().contains(item));
    }

    @Test
    public void theCrossOfEachFeedLayoutOpensTheDialogForItsRow() {
        openFeed();
        // Loading a second page brings in more rows, so every feed layout is present.
        TestServer.row(page.getRecyclerView(), page.adapter.getItemCount() - 1); // loads the second page
        TestServer.await("second page", () -> page.adapter.getItemCount() > 16);
        Set<Integer> layouts = new HashSet<>();
        for (int i = 0; i < page.adapter.getItemCount(); i++) {
            ArticleInfo item = page.adapter.getItem(i);
            // Ads and layouts already tested are skipped, so the dialog is opened once for each
            // layout.
            if (item.isAd || !layouts.add(page.adapter.getItemViewType(i))) continue;
            ShieldDialogFragment dialog = cross(i);
            assertEquals(item, dialog.getTarget());
            dialog.dismiss();
            Home.idle();
        }
        // Exactly these four layouts have a cross that opens the dialog for the right row.
        assertEquals(new HashSet<>(Arrays.asList(R.layout.view_item_none_photo, R.layout.view_item_one_photo,
                R.layout.view_item_more_photo, R.layout.view_item_text_and_video)), layouts);
    }
}

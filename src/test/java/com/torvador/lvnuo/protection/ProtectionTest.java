/*
 * Tests ProtectionFragment, the fourth page of MainActivity: the profile and wallet it loads, the
 * screen each entry opens and how the plan card changes once the user has applied for help.
 * openTab builds MainActivity, switches to the fourth page with the bar and looks the fragment up.
 * invite and a direct applyHelp call seed the server store before the page opens, so the page
 * itself must fetch what the tests wait for. Both tests call TestServer.signIn before openTab.
 */
package com.torvador.lvnuo.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.home.main.MainActivity;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.protection.accountmanager.AccountManagerActivity;
import com.torvador.lvnuo.protection.help.apply.ApplyHelpActivity;
import com.torvador.lvnuo.protection.help.detail.HelpActivity;
import com.torvador.lvnuo.protection.help.publicity.HelpPublicityActivity;
import com.torvador.lvnuo.protection.invitefriend.InviteFriendActivity;
import com.torvador.lvnuo.protection.settings.SettingsActivity;
import com.torvador.lvnuo.protection.wallet.cystal.CrystalActivity;
import com.torvador.lvnuo.protection.wallet.gold.GoldActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProtectionTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs in, opens the main screen as the splash does and switches to the fourth page by its bar. */
    static ProtectionFragment openTab(MainActivity[] holder) {
        // The holder array must have at least one element; it receives the MainActivity so callers
        // get it alongside the returned fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestServer.mainIntent()).setup().get();
        ((ViewGroup) main.findViewById(R.id.linearLayout3)).getChildAt(1).performClick();
        // The bar switches the pager through posted work, so the looper is drained before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        holder[0] = main;
        return TestServer.fragment(main.getSupportFragmentManager(), ProtectionFragment.class);
    }

    /** Registers a friend invited by the user: the server credits the user's crystals. */
    static void invite(TestServer server, long userId, String name) {
        JsonObject friend = new JsonObject();
        friend.addProperty("wxOpenid", "wx-" + name);
        friend.addProperty("nickname", name);
        // userId goes under the key inviteUerId, which marks the new friend as invited by that
        // user.
        friend.addProperty("inviteUerId", userId);
        server.store().register(friend);
    }

    private void clickOpens(ProtectionFragment page, int id, Class<?> screen) {
        page.getView().findViewById(id).performClick();
        // The screen's simple name is the failure message, so a failing entry names the screen
        // that did not open.
        assertNotNull(screen.getSimpleName(), TestServer.started(screen));
    }

    @Test
    public void userPageShowsProfileAndWalletAndEachEntryOpensItsScreen() {
        UserProfile user = TestServer.signIn("mine");
        invite(server, user.id, "friend");
        MainActivity[] main = new MainActivity[1];
        ProtectionFragment page = openTab(main);
        TextView nickname = page.getView().findViewById(R.id.nickname);
        TextView crystals = page.getView().findViewById(R.id.crystal_count);
        // Profile and wallet load asynchronously; one invited friend is expected to show as a
        // crystal count that contains 100.
        TestServer.await("profile and wallet", () -> user.nickname.equals(nickname.getText().toString())
                && crystals.getText().toString().contains("100"));
        // Before any application, the card shows the plan offer and coin_title shows the apply
        // text; both change once an application exists.
        assertEquals("免费申请五十万大病加抗癌互助计划", ((TextView) page.getView().findViewById(R.id.status_text)).getText().toString());
        assertEquals("立即申请", ((TextView) page.getView().findViewById(R.id.coin_title)).getText().toString());

        clickOpens(page, R.id.action_setting, SettingsActivity.class);
        clickOpens(page, R.id.avatar, AccountManagerActivity.class);
        // gold_count and crystal_count are clickable too, and each opens its wallet screen.
        clickOpens(page, R.id.gold_count, GoldActivity.class);
        clickOpens(page, R.id.crystal_count, CrystalActivity.class);
        clickOpens(page, R.id.coin_title, ApplyHelpActivity.class);
        clickOpens(page, R.id.assistance_publicity, HelpPublicityActivity.class);
        // Two entries, assistance_help and what_help, open the same FAQActivity.
        clickOpens(page, R.id.assistance_help, FAQActivity.class);
        clickOpens(page, R.id.what_help, FAQActivity.class);
        clickOpens(page, R.id.invite_friend, InviteFriendActivity.class);
        // initiating_fundraising starts no screen, only a toast with the expected not-yet-open
        // text.
        page.getView().findViewById(R.id.initiating_fundraising).performClick();
        assertEquals("功能尚未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePlanCardOpensTheStatusOnceApplied() {
        UserProfile user = TestServer.signIn("member");
        // Issues an SMS code of kind 3 for the phone, the kind the help application checks, so
        // applyHelp accepts the request.
        String code = server.store().issueSms(3, "13800000001");
        JsonObject apply = new JsonObject();
        apply.addProperty("name", "张三");
        apply.addProperty("idCard", "110101199003071234");
        apply.addProperty("phone", "13800000001");
        apply.addProperty("smsCode", code);
        // Applies directly in the store instead of through the form, so the page opens with an
        // application under review.
        server.store().applyHelp(server.store().user(user.id), apply);
        MainActivity[] main = new MainActivity[1];
        ProtectionFragment page = openTab(main);
        TextView status = page.getView().findViewById(R.id.status_text);
        TestServer.await("plan state", () -> "五十万大病加抗癌互助计划审核中".equals(status.getText().toString()));

        // Once an application exists, coin_title opens HelpActivity instead of the
        // ApplyHelpActivity the first test sees.
        clickOpens(page, R.id.coin_title, HelpActivity.class);
    }
}

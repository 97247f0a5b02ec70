/*
 * Tests the help features: the application form, the status screen of an existing application with
 * its status explanation dialog, the public case list and its details, and the plan introduction
 * screen. fill signs the applicant in, opens ApplyHelpActivity, types name, ID card and phone,
 * then requests an SMS code of kind 3. It waits for the store to issue that code, then clicks
 * choose_icon, after which tests enter a code and apply. record reads the user's help record from
 * the server store and is null when no application was stored, which is how refusals are checked.
 */
package com.torvador.lvnuo.protection.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorriza.base.BaseApp;
import com.dorriza.base.livedata.prefs.PreferenceStore;
import com.dorriza.base.ui.activies.image.ImageViewerActivity;
import com.google.gson.JsonObject;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.protection.help.apply.ApplyHelpActivity;
import com.torvador.lvnuo.protection.help.apply.ApplyHelpAssistanceActivity;
import com.torvador.lvnuo.protection.help.detail.AssistanceStatusPreviewDialog;
import com.torvador.lvnuo.protection.help.detail.HelpActivity;
import com.torvador.lvnuo.protection.help.publicity.HelpPublicityActivity;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();
    private UserProfile user;
    private FragmentActivity form;

    private void fill(String name, String idCard, String phone) {
        user = TestServer.signIn("applicant");
        form = Robolectric.buildActivity(ApplyHelpActivity.class, new Intent(app, ApplyHelpActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.user_name)).setText(name);
        ((EditText) form.findViewById(R.id.card_id)).setText(idCard);
        ((EditText) form.findViewById(R.id.user_phone)).setText(phone);
        form.findViewById(R.id.request_sms_code).performClick();
        // The store issues the code asynchronously, and the request button must then be disabled.
        TestServer.await("sms", () -> server.store().smsCode(3, phone) != null);
        assertFalse(form.findViewById(R.id.request_sms_code).isEnabled());
        // Every application test clicks choose_icon before applying, so fill does it for them.
        form.findViewById(R.id.choose_icon).performClick();
    }

    private Store.HelpRecord record() {
        // Returns null when the user has no application.
        return server.store().helpRecord(server.store().user(user.id));
    }

    @Test
    public void anApplicationIsPostedAndThePlanStateKept() {
        fill("李四", "110101199003071235", "13600000004");
        ((EditText) form.findViewById(R.id.sms_code)).setText(server.store().smsCode(3, "13600000004"));
        form.findViewById(R.id.apply).performClick();

        // The form finishes only after the server accepts the application.
        TestServer.await("applied", form::isFinishing);
        assertEquals("李四", record().name);
        assertEquals("110101199003071235", record().idCard);
        UserProfile kept = PreferenceStore.getObject(app.getSharedPreferences("user_repository", Context.MODE_PRIVATE),
                "PREF_USER", UserProfile.class);
        // After applying, the saved profile's helpState is 1 and the help user is kept in its own
        // preferences file.
        assertEquals(1, kept.helpState);
        assertTrue(app.getSharedPreferences("repo_help", Context.MODE_PRIVATE).contains("PREF_KEY_HELP_USER"));
    }

    @Test
    public void aShortIdCardIsRefusedBeforePosting() {
        // A 10-digit ID card, against the 18 digits of the other tests, is refused before posting,
        // so nothing waits on the server.
        fill("李四", "1101011990", "13600000005");
        ((EditText) form.findViewById(R.id.sms_code)).setText(server.store().smsCode(3, "13600000005"));
        form.findViewById(R.id.apply).performClick();
        // Only the looper is drained, since a local refusal needs no server round trip.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertNull(record());
    }

    @Test
    public void aWrongSmsCodeIsRefusedByTheServer() {
        fill("李四", "110101199003071234", "13600000006");
        String code = server.store().smsCode(3, "13600000006");
        ((EditText) form.findViewById(R.id.sms_code)).setText(code.equals("123456") ? "654321" : "123456");
        // The code typed just above is 654321 if the real code is 123456 and 123456 otherwise, so
        // it is always wrong.
        form.findViewById(R.id.apply).performClick();
        TestServer.await("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertNull(record());
    }

    @Test
    public void theStatusShowsTheRecordAndExplainsTheStatuses() {
        user = TestServer.signIn("member");
        JsonObject apply = new JsonObject();
        apply.addProperty("name", "王五");
        apply.addProperty("idCard", "110101199003071234");
        apply.addProperty("phone", "13600000007");
        // issueSms returns the code it issued, so the application is valid without going through
        // the form.
        apply.addProperty("smsCode", server.store().issueSms(3, "13600000007"));
        server.store().applyHelp(server.store().user(user.id), apply);

        FragmentActivity status = Robolectric.buildActivity(HelpActivity.class, new Intent(app, HelpActivity.class)).setup().get();
        TextView voNumber = status.findViewById(R.id.vo_number);
        // Waits until the screen shows the record's voNumber, which means the record has loaded.
        TestServer.await("record", () -> record().voNumber.equals(voNumber.getText().toString()));
        assertEquals("王五", ((TextView) status.findViewById(R.id.name)).getText().toString());
        // 110101199003071234 is shown with its first and last four digits, 1101 and 1234, and an
        // asterisk before each of the ten middle digits and after the last one.
        assertEquals("1101*0*1*1*9*9*0*0*3*0*7*1234", ((TextView) status.findViewById(R.id.id_card)).getText().toString());
        assertEquals("180", ((TextView) status.findViewById(R.id.remaining_days)).getText().toString());

        status.findViewById(R.id.action_watch_action_statuses).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = status.getSupportFragmentManager().getFragments().get(0);
        // The dialog is expected as the only child fragment of the activity's first fragment.
        AssistanceStatusPreviewDialog dialog = (AssistanceStatusPreviewDialog) page.getChildFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming dismisses the dialog, leaving no child fragments.
        assertTrue(page.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void publicCasesListAndEachOpensItsDetailWithItsPictures() {
        TestServer.signIn("reader");
        FragmentActivity cases = Robolectric.buildActivity(HelpPublicityActivity.class,
                new Intent(app, HelpPublicityActivity.class)).setup().get();
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        // A RecyclerView creates its rows during layout, so the list is laid out before its texts
        // are read. 张** is the masked name of the expected case.
        TestServer.await("cases", () -> TestServer.texts(TestServer.layOut(list)).contains("张**"));

        View first = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestServer.texts(list.getChildAt(i)).contains("张**")) first = list.getChildAt(i);
        }
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView detail = cases.findViewById(R.id.content);
        // Detail items load asynchronously; the text 诊断证明 marks their arrival, and the region text
        // is then checked on the same list.
        TestServer.await("detail", () -> TestServer.texts(TestServer.layOut(detail)).contains("诊断证明"));
        assertTrue(TestServer.texts(detail).contains("河北省石家庄市"));

        View picture = null;
        for (int i = 0; i < detail.getChildCount() && picture == null; i++) {
            // Stops at the first detail row that holds a picture view; findViewById returns null
            // for rows without one.
            picture = detail.getChildAt(i).findViewById(R.id.picture);
        }
        assertNotNull(picture);
        ((View) picture.getParent()).performClick();
        // The click goes to the picture's parent, which is expected to open ImageViewerActivity.
        assertNotNull(TestServer.started(ImageViewerActivity.class));
    }

    @Test
    public void aCaseWhoseCachedDetailCannotBeReadIsFetchedAgain() {
        ((BaseApp) app).getDiskCache().putObject("get_help_publicity-detail-1", "corrupt");
        // The disk cache entry put just above holds a plain string under the key of detail 1, so
        // opening that case cannot use the cache and must fetch from the server.
        TestServer.signIn("reader");
        FragmentActivity cases = Robolectric.buildActivity(HelpPublicityActivity.class,
                new Intent(app, HelpPublicityActivity.class)).setup().get();
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        TestServer.await("cases", () -> TestServer.texts(TestServer.layOut(list)).contains("张**"));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks every row showing 张**; the detail must still load despite the unreadable
            // cache entry.
            if (TestServer.texts(list.getChildAt(i)).contains("张**")) list.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView detail = cases.findViewById(R.id.content);
        TestServer.await("detail", () -> TestServer.texts(TestServer.layOut(detail)).contains("诊断证明"));
    }

    @Test
    public void thePlansIntroductionShowsWhenStartedByItsIntent() {
        // No sign-in is done first, so the introduction must show from its intent alone.
        FragmentActivity intro = Robolectric.buildActivity(ApplyHelpAssistanceActivity.class,
                new Intent(app, ApplyHelpAssistanceActivity.class)).setup().get();
        assertTrue(TestServer.texts(intro.getWindow().getDecorView()).contains("计划介绍"));
    }
}

package com.torvador.lvnuo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;

import com.dorriza.base.ui.activies.WebViewActivity;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.home.about.AboutActivity;
import com.torvador.lvnuo.home.about.aboutus.AboutUsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Rule
    public TestServer server = new TestServer();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Checks only the latest started intent, so each call must directly follow the tap it
     * verifies.
     */
    private static void assertWebPage(String title, String link) {
        Intent web = TestServer.lastStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("EXTRA_TITLE"));
        assertEquals(link, web.getStringExtra("EXTRA_LINK"));
    }

    @Test
    public void theAboutPagesOpenTheirLinks() {
        // WeChat is installed
        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), weChat);

        TestServer.signIn("about");
        Home.locateIn("上海市");
        Home.open().getView().findViewById(R.id.appName).performClick();
        Intent started = TestServer.lastStarted();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent gives the activity the extras that the Home tab sent.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();

        about.findViewById(R.id.offer).performClick();
        assertWebPage("招贤纳士", "https://forms.example/recruit");

        about.findViewById(R.id.about_us).performClick();
        // Idling applies the fragment transaction before the content fragment is read.
        Home.idle();
        Fragment shown = about.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof AboutUsFragment);

        about.findViewById(R.id.contact).performClick();
        assertWebPage("官方微博", "https://weibo.example/official/");
        about.findViewById(R.id.website).performClick();
        assertWebPage("官方网站", "http://www.travelapp.example");
        about.findViewById(R.id.protocol).performClick();
        // The protocol page is opened with an empty title.
        assertWebPage("", "http://app.travelapp.example/protocol");

        about.findViewById(R.id.copyright).performClick();
        assertEquals("com.tencent.mm", TestServer.lastStarted().getComponent().getPackageName());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YOUR_WECHAT_OFFICIAL_ACCOUNT_ID", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制悦行微信公众号，请前往微信搜索关注", ShadowToast.getTextOfLatestToast());
    }
}

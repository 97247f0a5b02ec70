/*
 * Fills in the official-account application screen as a user would. JPEGs written to the cache
 * directory come back through the gallery pick result, the SMS code is requested and read from the
 * stub store, and apply is tapped. Success is judged by the screen finishing and by what the store
 * holds, with the uploaded bytes decoded to tell avatar from picture by width. The failure cases
 * require an open screen and no stored application, and the last test reopens the screen to see
 * the SMS countdown carry on.
 */
package com.torvador.lvnuo.diacovery.joinoffical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorriza.uicomponents.button.JButton;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Applying to join as an official account: pictures, the SMS code, upload to OSS, the application. */
@RunWith(RobolectricTestRunner.class)
public class JoinOfficialTest {

    @Rule
    public TestServer server = new TestServer();

    private static final String PHONE = "13800000000";
    private final Application app = RuntimeEnvironment.getApplication();
    private Store.User user;

    @Before
    public void signIn() {
        user = server.store().user(TestServer.signIn("media").id);
        // Granted before each test, since the pictures are handed back as file URIs for the screen
        // to read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private Activity open() {
        return Robolectric.buildActivity(JoinOfficalActivity.class).setup().get();
    }

    /**
     * Callers pass distinct sizes, 120 wide for the avatar and 320 for pictures, so the upload
     * checks can tell them apart; the stream is closed before the file is picked.
     */
    private File image(String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps view, then picks file in the gallery that opens. */
    private static void pick(Activity activity, View view, File file) {
        view.performClick();
        // The click must have started an ACTION_PICK for a result. Answering it with RESULT_OK and
        // the file's URI plays the gallery's part, and idling lets the screen handle that result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static JButton smsButton(Activity activity) {
        return activity.findViewById(R.id.send_sms_code);
    }

    private void requestSms(Activity activity) {
        type(activity, R.id.phone, PHONE);
        smsButton(activity).performClick();
        // A stored code for PHONE and a disabled button together show that the request reached the
        // server and the countdown began.
        TestServer.await("sms", () -> server.store().smsCode(2, PHONE) != null && !smsButton(activity).isEnabled());
    }

    /** Everything filled in, avatar and one picture picked. */
    private Activity filledIn(File avatar, File picture) {
        Activity activity = open();
        pick(activity, activity.findViewById(R.id.avatar), avatar);
        ViewGroup pictures = activity.findViewById(R.id.pictures);
        // The last child of pictures is the add slot, not a picture: after one pick, the success
        // test counts childCount - 1 == 1.
        pick(activity, pictures.getChildAt(pictures.getChildCount() - 1), picture);
        type(activity, R.id.name, "旅诺美食");
        requestSms(activity);
        type(activity, R.id.verified_code, server.store().smsCode(2, PHONE));
        type(activity, R.id.password, "secret1");
        type(activity, R.id.website, "http://food.example");
        type(activity, R.id.summary, "分享各地美食");
        return activity;
    }

    @SuppressWarnings("unchecked")
    private List<Store.JoinApplication> applications() throws ReflectiveOperationException {
        // The store keeps applications in a private map. It is copied while holding the store's
        // monitor, which MyCommentsTest shows holds the server back, so the map is not read
        // mid-change.
        Field field = Store.class.getDeclaredField("joinApplications");
        field.setAccessible(true);
        synchronized (server.store()) {
            return new ArrayList<>(((Map<Long, Store.JoinApplication>) field.get(server.store())).values());
        }
    }

    private Bitmap uploaded(String url) {
        String prefix = TestServer.server().baseUrl() + "/oss/";
        // An uploaded URL is the server's base URL plus /oss/ and a key. The key, for example abc
        // from base/oss/abc, fetches the stored bytes, which are decoded so the width can be
        // checked.
        assertTrue(url, url.startsWith(prefix));
        byte[] bytes = server.store().upload(url.substring(prefix.length())).bytes;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs the app
    public void theApplicationUploadsTheAvatarAndPicturesThenIsPostedAndTheScreenCloses() throws Exception {
        Activity activity = filledIn(image("avatar.jpg", 120, 120, Color.RED), image("licence.jpg", 320, 240, Color.BLUE));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.pictures)).getChildCount() - 1);
        activity.findViewById(R.id.apply).performClick();
        TestServer.await("posted", activity::isFinishing);

        Store.JoinApplication application = applications().get(0);
        assertEquals("旅诺美食", application.name);
        assertEquals(PHONE, application.phone);
        assertEquals(1, application.pictures.size());
        // Native graphics mode gives real bitmaps, so the decoded uploads really are 120 and 320
        // pixels wide.
        assertEquals(120, uploaded(application.avatar).getWidth());
        assertEquals(320, uploaded(application.pictures.get(0)).getWidth());
        assertEquals("入驻申请已提交", server.store().messages(user).get(0).title);
    }

    @Test
    public void aPictureThatCannotBeReadFailsTheUploadAndNothingIsPosted() throws Exception {
        File picture = image("gone.jpg", 320, 240, Color.BLUE);
        Activity activity = filledIn(image("avatar.jpg", 120, 120, Color.RED), picture);
        // The file is deleted after it was picked, so the picture can no longer be read when apply
        // uploads it.
        assertTrue(picture.delete());
        activity.findViewById(R.id.apply).performClick();
        // A failure leaves no state to await, so the main looper is idled 30 times, 50 ms apart,
        // about 1.5 s in all, before checking that nothing happened.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(activity.isFinishing());
        assertTrue(applications().isEmpty());
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessageAndTheScreenStays() throws Exception {
        Activity activity = filledIn(image("avatar.jpg", 120, 120, Color.RED), image("licence.jpg", 320, 240, Color.BLUE));
        type(activity, R.id.verified_code, "000000");
        activity.findViewById(R.id.apply).performClick();
        TestServer.await("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(applications().isEmpty());
    }

    @Test
    public void theSmsCountdownGoesOnWhenTheScreenIsOpenedAgain() {
        ActivityController<JoinOfficalActivity> first = Robolectric.buildActivity(JoinOfficalActivity.class).setup();
        requestSms(first.get());
        // The first screen is fully destroyed, so any countdown seen on the second one must have
        // outlived it.
        first.pause().stop().destroy();

        Activity again = open();
        TestServer.await("countdown", () -> !smsButton(again).getTitle().toString().isEmpty());
        assertFalse(smsButton(again).isEnabled());
        int seconds = Integer.parseInt(smsButton(again).getTitle().toString());
        // The button's title holds the seconds left. A value from 51 to 60 means the countdown is
        // still running near its start, rather than an empty title on an enabled button.
        assertTrue(String.valueOf(seconds), seconds > 50 && seconds <= 60);
    }
}

/*
 * Checks that ApiClient.handleApiError with a NOLOGIN error clears the saved session while showing
 * an alert, and that its positive button starts an activity whose action is the package name
 * followed by ".action_login".
 */
package com.dorriza.base.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.dorriza.base.data.SessionManager;
import com.dorriza.base.network.result.ApiError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpiredSessionTest {

    @Test
    public void expiredSessionDialogLeadsToLogin() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A session is saved first so that clearing it can be observed.
        SessionManager.getInstance(activity).saveSession("JSESSIONID=1");

        ApiClient.handleApiError(activity, new ApiError("expired", ApiError.ErrorType.NOLOGIN, 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The session is already empty before the button is pressed, so clearing happens when the
        // dialog is shown.
        assertEquals("", SessionManager.getInstance(activity).getSession());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the click posted before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getPackageName() + ".action_login", shadowOf(activity).getNextStartedActivity().getAction());
    }
}

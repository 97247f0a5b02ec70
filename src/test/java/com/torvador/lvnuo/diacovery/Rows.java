package com.torvador.lvnuo.diacovery;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.torvador.lvnuo.TestServer;

/** Test support of the discovery tests: taps on rows of a list, and the screen they start. */
public final class Rows {

    private Rows() {
    }

    /** Taps the row at position. */
    public static void tap(RecyclerView list, int position) {
        TestServer.row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the screen started last, or null. */
    public static String startedScreen() {
        Intent intent = TestServer.lastStarted();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}

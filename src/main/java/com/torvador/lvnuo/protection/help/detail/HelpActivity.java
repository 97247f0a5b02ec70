/*
 * Hosts HelpDetailFragment in a single-fragment activity, with a static start helper that launches
 * it.
 */
package com.torvador.lvnuo.protection.help.detail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

import java.util.Objects;

public class HelpActivity extends SingleFragmentActivity {

    public static void start(Context context) {
        // Throws NullPointerException on a null context before any Intent is built.
        Objects.requireNonNull(context);
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected Fragment createFragment() {
        return new HelpDetailFragment();
    }
}

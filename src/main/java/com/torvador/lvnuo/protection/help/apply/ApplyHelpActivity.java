/*
 * Hosts ApplyHelpFragment in a single-fragment activity, with a static start helper that launches
 * it from any Context.
 */
package com.torvador.lvnuo.protection.help.apply;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

import java.util.Objects;

public class ApplyHelpActivity extends SingleFragmentActivity {
    public static void start(@Nullable Context context) {
        // Throws NullPointerException here when context is null, before any Intent is built, even
        // though the parameter is marked @Nullable.
        Objects.requireNonNull(context);
        Intent intent = new Intent(context, ApplyHelpActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected Fragment createFragment() {
        return new ApplyHelpFragment();
    }
}

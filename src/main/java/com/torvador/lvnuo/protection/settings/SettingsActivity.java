/*
 * Hosts SettingsFragment as the only fragment of its activity. start launches the activity from
 * any Context, and createFragment returns a new fragment each time.
 */
package com.torvador.lvnuo.protection.settings;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class SettingsActivity extends SingleFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @NonNull
    @Override
    protected Fragment createFragment() {
        return new SettingsFragment();
    }
}

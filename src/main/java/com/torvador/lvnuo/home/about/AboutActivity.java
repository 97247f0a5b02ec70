/*
 * Hosts AboutFragment as the only fragment of a SingleFragmentActivity, and start launches it from
 * any Context with a plain explicit Intent that carries no extras.
 */
package com.torvador.lvnuo.home.about;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class AboutActivity extends SingleFragmentActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
    @NonNull
    @Override
    protected Fragment createFragment() {
        return new AboutFragment();
    }
}

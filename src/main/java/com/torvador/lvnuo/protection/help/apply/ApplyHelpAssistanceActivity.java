/*
 * Hosts ApplyHelpAssistanceFragment in a single-fragment activity and offers a static start helper
 * that launches it.
 */
package com.torvador.lvnuo.protection.help.apply;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class ApplyHelpAssistanceActivity extends SingleFragmentActivity {
    public static void start(Context context) {
        // Unlike ApplyHelpActivity.start, there is no explicit null check on context before it is
        // used.
        context.startActivity(new Intent(context, ApplyHelpAssistanceActivity.class));
    }

    @NonNull
    @Override
    protected Fragment createFragment() {
        return new ApplyHelpAssistanceFragment();
    }
}

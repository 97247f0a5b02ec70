/*
 * Screen that hosts a MessageListFragment as its single fragment; start opens it from any given
 * Context through an explicit intent naming this class.
 */
package com.torvador.lvnuo.diacovery.message;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class MessageActivity extends SingleFragmentActivity {
    @NonNull
    @Override
    protected Fragment createFragment() {
        return new MessageListFragment();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }
}

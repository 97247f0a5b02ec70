/*
 * Opens a single-fragment screen that hosts InvitedFriendFragment. When the screen is started
 * through startByInviteFrend, the intent carries a flag that makes the fragment open the invite
 * dialog as soon as it is created.
 */
package com.torvador.lvnuo.protection.invitefriend;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class InviteFriendActivity extends SingleFragmentActivity {

    public static final String EXTRA_BY_INVITE_FRIEND = "EXTRA_BY_INVITE_FRIEND";

    public static void startByInviteFrend(Context context) {
        final Intent intent = new Intent(context,InviteFriendActivity.class);
        intent.putExtra(EXTRA_BY_INVITE_FRIEND,true);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected Fragment createFragment() {

        // The extra defaults to false, so an intent without it gives a fragment with no arguments,
        // and no dialog opens.
        final boolean isByInviteFriend = getIntent().getBooleanExtra(EXTRA_BY_INVITE_FRIEND,false);
        final Fragment fragment = new InvitedFriendFragment();
        if (isByInviteFriend){
            fragment.setArguments(InvitedFriendFragment.createArguments());
        }

        return fragment;
    }
}

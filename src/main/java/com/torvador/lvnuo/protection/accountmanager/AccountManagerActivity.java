/*
 * Hosts a single AccountManagerFragment inside SingleFragmentActivity; start opens this screen
 * from any Context with an explicit intent, and createFragment builds a new fragment on each call.
 */
package com.torvador.lvnuo.protection.accountmanager;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class AccountManagerActivity extends SingleFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountManagerActivity.class));
    }

    @NonNull
    @Override
    protected Fragment createFragment() {
        return new AccountManagerFragment();
    }
}

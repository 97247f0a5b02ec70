/*
 * Hosts the login screen: the single-fragment base activity shows whatever createFragment returns,
 * which here is a new LoginFragment.
 */
package com.torvador.lvnuo.home.login;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;
import com.torvador.lvnuo.home.login.login.LoginFragment;

public class LoginActivity extends SingleFragmentActivity {

    @NonNull
    @Override
    protected Fragment createFragment() {
        return new LoginFragment();
    }
}

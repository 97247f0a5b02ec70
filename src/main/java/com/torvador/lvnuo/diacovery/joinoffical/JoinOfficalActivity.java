/*
 * Hands a new JoinOfficalFragment from its newInstance factory to the single-fragment base
 * activity.
 */
package com.torvador.lvnuo.diacovery.joinoffical;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class JoinOfficalActivity extends SingleFragmentActivity {


    @NonNull
    @Override
    protected Fragment createFragment() {
        return JoinOfficalFragment.newInstance();
    }

}

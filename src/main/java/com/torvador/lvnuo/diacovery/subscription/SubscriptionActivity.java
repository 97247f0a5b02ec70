/*
 * Screen whose single fragment is a SubscriptionListFragment, supplied through createFragment of
 * SingleFragmentActivity.
 */
package com.torvador.lvnuo.diacovery.subscription;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class SubscriptionActivity extends SingleFragmentActivity {
    @NonNull
    @Override
    protected Fragment createFragment() {
        return new SubscriptionListFragment();
    }
}

/*
 * Hosts GoldDetailFragment as the only fragment of its activity, creating a new instance whenever
 * the base class asks.
 */
package com.torvador.lvnuo.protection.wallet.gold;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class GoldActivity extends SingleFragmentActivity {

    @NonNull
    @Override
    protected Fragment createFragment() {
        return new GoldDetailFragment();
    }
}

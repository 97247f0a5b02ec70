/*
 * Hosts CrystalDetailFragment as the only fragment of its activity, creating a new instance
 * whenever the base class asks.
 */
package com.torvador.lvnuo.protection.wallet.cystal;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class CrystalActivity extends SingleFragmentActivity {

    @NonNull
    @Override
    protected Fragment createFragment() {
        return new CrystalDetailFragment();
    }
}

/*
 * Hosts the publicity list; the single-fragment base activity shows the HelpPublicityListFragment
 * that createFragment returns.
 */
package com.torvador.lvnuo.protection.help.publicity;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class HelpPublicityActivity extends SingleFragmentActivity {
    @NonNull
    @Override
    protected Fragment createFragment() {
        return new HelpPublicityListFragment();
    }
}

/*
 * Hosts the FAQ screen as an activity whose only content is a new FAQFragment, returned from
 * createFragment to the SingleFragmentActivity base.
 */
package com.torvador.lvnuo.protection;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;
import com.torvador.lvnuo.protection.qa.FAQFragment;

public class FAQActivity extends SingleFragmentActivity {

    @NonNull
    @Override
    protected Fragment createFragment() {
        return new FAQFragment();
    }
}

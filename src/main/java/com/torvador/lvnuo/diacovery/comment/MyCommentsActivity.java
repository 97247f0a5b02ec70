/*
 * Hosts a new MyCommentsFragment as the screen's only content whenever the SingleFragmentActivity
 * base asks for one.
 */
package com.torvador.lvnuo.diacovery.comment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.SingleFragmentActivity;

public class MyCommentsActivity extends SingleFragmentActivity {

    @NonNull
    @Override
    protected Fragment createFragment() {
        return new MyCommentsFragment();
    }
}

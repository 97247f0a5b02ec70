/*
 * Shows browsing history as two tabs, articles then videos, by giving the tab base activity a
 * title list and a fragment list of two entries each. Each fragment is built with its type string,
 * which decides which of its view model's two lists it shows.
 */
package com.torvador.lvnuo.diacovery.history;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.TabFragmentActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class HistoryActivity extends TabFragmentActivity {
    @NonNull
    @Override
    protected Collection<CharSequence> getTabTitles() {
        CharSequence[] tabTitles = new CharSequence[]{
              "","",
        };
        return Arrays.asList(tabTitles);
    }

    @NonNull
    @Override
    protected List<Fragment> getFragments() {
        // Both fragments come from the same factory and differ only in the type string each one
        // stores in its arguments.
        Fragment[] tabFragments = new Fragment[]{
              HistoryFragment.showToast(HistoryFragment.articleType),
              HistoryFragment.showToast(HistoryFragment.videoType),
        };
        return Arrays.asList(tabFragments);
    }

    @NonNull
    @Override
    protected CharSequence getTabTitle() {
        return "";
    }
}

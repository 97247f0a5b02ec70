/*
 * Supplies the two tab titles, the matching two CollectionFragment pages and the screen title that
 * the TabFragmentActivity base class asks for through these overrides.
 */
package com.torvador.lvnuo.diacovery.collection;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.components.TabFragmentActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class CollectionActivity extends TabFragmentActivity {

    @Override
    @NonNull
    protected Collection<CharSequence> getTabTitles() {
        return Arrays.asList("文章", "视频");
    }

    @Override
    @NonNull
    protected List<Fragment> getFragments() {
        // The order must match the titles: the first tab gets type 1 and the second gets type 2,
        // which each fragment uses for its query and cache key.
        return Arrays.asList(CollectionFragment.newInstance(1), CollectionFragment.newInstance(2));
    }

    @NonNull
    @Override
    protected CharSequence getTabTitle() {
        return "收藏";
    }
}

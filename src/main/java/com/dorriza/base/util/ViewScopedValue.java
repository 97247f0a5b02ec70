/*
 * Holds a value while a fragment's view exists and sets it to null when that view is destroyed,
 * after which getValue returns null.
 */
package com.dorriza.base.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class ViewScopedValue<T> {
    private T value;

    public ViewScopedValue(Fragment fragment, T value) {
        // The fragment must already be attached, since its FragmentManager registers the callback.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                if (f == fragment) {
                    ViewScopedValue.this.value = null;
                    // Unregistering after the first destroy means a recreated view does not
                    // restore the value.
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}

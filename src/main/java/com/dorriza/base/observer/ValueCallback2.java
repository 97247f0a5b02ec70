package com.dorriza.base.observer;

import android.support.annotation.NonNull;

/**
 * Callback for LiveData observer utilities that provides
 * non-null data.
 */
public interface ValueCallback2<T> {
    /**
     * Called when LiveData<Resource<T>>'s data has changed and isn't null.
     *
     * @param value LiveData data
     */
    void onChanged(@NonNull T value);
}

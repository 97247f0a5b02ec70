/*
 * Thin wrapper over Transformations.switchMap that takes a LiveDataMapper, so a null source value
 * yields an empty LiveData instead of reaching createLiveData.
 */
package com.dorriza.base.livedata2;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

public class LiveDataTransforms {

    /**
     * Must run on the main thread, as the platform switchMap requires.
     */
    @MainThread
    public static <X, Y> LiveData<Y> switchMap(@NonNull LiveData<X> source,
                                                   @NonNull LiveDataMapper<X, Y> func) {
        return Transformations.switchMap(source,func);
    }
}

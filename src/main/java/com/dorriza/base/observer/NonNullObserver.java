/*
 * Handed out by ResourceObservers.nonNullValue; the Resource's status and error are dropped and
 * only its data reaches the ValueCallback2.
 */
package com.dorriza.base.observer;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorriza.base.data.Resource;

import java.util.Objects;

/**
 * Observer that passes only non-null {@link Resource} data to the callback.
 */
class NonNullObserver<T> implements Observer {
    @NonNull
    private final ValueCallback2<T> delegate;

    NonNullObserver(@NonNull final ValueCallback2<T> callback) {
        delegate = callback;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        dispatchNonNull((Resource<T>)o);
    }

    public void dispatchNonNull(@Nullable Resource<T> value) {
        // A null Resource throws NullPointerException rather than being skipped.
        Objects.requireNonNull(value);
        T data = value.getData();
        if (data != null) {
            delegate.onChanged(data);
        }
    }
}

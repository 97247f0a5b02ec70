/*
 * Built by ResourceObservers.unwrap; status and error are dropped and only the data goes on.
 */
package com.dorriza.base.observer;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorriza.base.data.Resource;

import java.util.Objects;

/**
 * Observer that passes the data of each {@link Resource} to the wrapped observer.
 */
class ValueObserver<T> implements Observer {
    @NonNull
    private final Observer<T> delegate;

    ValueObserver(@NonNull final Observer<T> observer) {
        delegate = observer;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        dispatchValue((Resource<T>)o);
    }

    public void dispatchValue(@Nullable Resource<T> value) {
        Objects.requireNonNull(value);
        // Data is forwarded even when null, as in a loading resource without data; only a null
        // Resource itself throws.
        delegate.onChanged(value.getData());
    }
}

/*
 * A MediatorLiveData that passes each set value to at most one observer callback: setValue raises
 * a pending flag, and the first wrapped observer to run clears it and forwards the value.
 * Redelivery when a lifecycle becomes active again, and any further observers, get nothing.
 */
package com.dorriza.base.livedata;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleValueLiveData<T> extends MediatorLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {

        // Observe the internal MutableLiveData
        super.observe(owner, (T t) -> dispatch(observer, t));
    }

    private <T> void dispatch(@NonNull Observer observer, T t) {
        // compareAndSet consumes the flag atomically, so with two observers only the first one run
        // after setValue receives the value.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }


    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }

    @MainThread
    public void call() {
        setValue(null);
    }
}

package com.dorriza.base.livedata;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private static final String TAG = "SingleLiveEvent";

    /**
     * Set by every setValue and cleared by the first observer dispatch, so each value is delivered
     * at most once.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {

        // Only the first wrapped observer to run consumes the pending flag. Later observers find
        // it already cleared and are skipped.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the internal MutableLiveData
        super.observe(owner, t -> dispatch(observer, t));
    }

    private void dispatch(Observer<T> observer, T t) {
        // compareAndSet checks and clears the flag in one step.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Must be set before super.setValue, which dispatches to active observers synchronously.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    public void call() {
        setValue(null);
    }

}

/*
 * Builds observers for Resource LiveData: the guarded factories use StatusObserver, which forwards
 * a success or error only after a LOADING was seen, while the others use StatusDispatchObserver,
 * which forwards every emission by status; unwrap and nonNullValue pass the data instead of the
 * Resource.
 */
package com.dorriza.base.observer;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.dorriza.base.data.Resource;

/**
 * Factory methods for observers of {@link Resource} LiveData.
 */
public class ResourceObservers {
    private ResourceObservers() {

    }

    @NonNull
    public static <T> Observer<Resource<T>> guardedSuccess(Observer<Resource<T>> success) {
        return new StatusObserver<>(null, success, null);
    }

    @NonNull
    public static <T> Observer<Resource<T>> success(Observer<Resource<T>> success) {
        return new StatusDispatchObserver<>(null, success, null);
    }

    @NonNull
    public static <T> Observer<Resource<T>> guardedError(Observer<Resource<T>> error) {
        return new StatusObserver<>(null, null, error);
    }

    @NonNull
    public static <T> Observer<Resource<T>> error(Observer<Resource<T>> error) {
        return new StatusDispatchObserver<>(null, null, error);
    }

    public static <T> Observer<Resource<T>> guardedFinished(Observer<Resource<T>> finished) {
        // The same observer is used for both SUCCESS and ERROR, so it runs once when a load ends
        // either way.
        return new StatusObserver<>(null, finished, finished);
    }

    public static <T> Observer<Resource<T>> finished(Observer<Resource<T>> finished) {
        return new StatusDispatchObserver<>(null, finished, finished);
    }

    public static <T> Observer<Resource<T>> guardedDispatch(Observer<Resource<T>> loading, Observer<Resource<T>> success, Observer<Resource<T>> error) {
        return new StatusObserver<>(loading, success, error);
    }

    /**
     * Null data is passed on as null; use nonNullValue to skip it.
     */
    public static <T> Observer<Resource<T>> unwrap(Observer<T> observer) {
        return new ValueObserver<>(observer);
    }

    public static <T> Observer<Resource<T>> nonNullValue(ValueCallback2<T> callback) {
        return new NonNullObserver<>(callback);
    }

}

/*
 * Routes each Resource to the loading, success or error observer matching its status, keeping no
 * state between emissions, so a value delivered when observation starts is handled like a fresh
 * one.
 */
package com.dorriza.base.observer;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dorriza.base.data.Resource;

import java.util.Objects;

class StatusDispatchObserver<T> implements Observer {
    private final Observer<Resource<T>> loadingObserver;
    private final Observer<Resource<T>> successObserver;
    private final Observer<Resource<T>> errorObserver;

    StatusDispatchObserver(Observer<Resource<T>> loading, Observer<Resource<T>> success, Observer<Resource<T>> error) {
        this.loadingObserver = loading;
        this.successObserver = success;
        this.errorObserver = error;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // The raw Observer type means a value that is not a Resource fails this cast with
        // ClassCastException.
        dispatch((Resource<T>)o);
    }

    public void dispatch(@Nullable Resource<T> value) {
        // A null Resource throws NullPointerException; a null observer slot just drops that
        // status.
        switch (Objects.requireNonNull(value).getStatus()) {
            case SUCCESS:
                if (successObserver != null) {
                    successObserver.onChanged(value);
                }
                break;
            case ERROR:
                if (errorObserver != null) {
                    errorObserver.onChanged(value);
                }
                break;
            case LOADING:
                if (loadingObserver != null) {
                    loadingObserver.onChanged(value);
                }
                break;
        }
    }
}

/*
 * Routes each Resource to an observer by status, but forwards SUCCESS or ERROR only when a LOADING
 * came first since the last finished one; for LOADING, SUCCESS, SUCCESS only the first success is
 * forwarded, and a finished value already present when observing begins is ignored.
 */
package com.dorriza.base.observer;

import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;

import com.dorriza.base.data.Resource;

import java.util.Objects;

class StatusObserver<T> implements Observer {
    private final Observer<Resource<T>> loadingObserver;
    private final Observer<Resource<T>> successObserver;
    private final Observer<Resource<T>> errorObserver;
    /**
     * True between a LOADING and the next SUCCESS or ERROR; read and written only on the main
     * thread.
     */
    private boolean pending = false;

    @Override
    @MainThread
    public void onChanged(@Nullable Object o) {
        dispatch((Resource<T>)o);
    }

    public StatusObserver(Observer<Resource<T>> loading, Observer<Resource<T>> success, Observer<Resource<T>> error) {
        this.loadingObserver = loading;
        this.successObserver = success;
        this.errorObserver = error;
    }

    @MainThread
    public void dispatch(@Nullable Resource<T> value) {
        switch (Objects.requireNonNull(value).getStatus()) {
            case SUCCESS:
                if (pending) {
                    // Cleared before calling out, so a repeat of the same terminal status is
                    // dropped.
                    pending = false;
                    if (successObserver != null) {
                        successObserver.onChanged(value);
                    }
                }
                break;
            case ERROR:
                if (pending) {
                    pending = false;
                    if (errorObserver != null) {
                        errorObserver.onChanged(value);
                    }
                }
                break;
            case LOADING:
                pending = true;
                if (loadingObserver != null) {
                    loadingObserver.onChanged(value);
                }
                break;
        }
    }
}

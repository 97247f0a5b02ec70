package com.dorriza.base.livedata;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;

/**
 * LiveData that lets a subclass react to an observing owner's destruction by overriding
 * onDestroy().
 */
public class XLiveData<T> extends LiveData<T> {

    /**
     * Observes this LiveData like {@link LiveData#observe} and also registers an observer on the
     * owner's lifecycle that calls {@link #onDestroy()} when the owner is destroyed.
     *
     * @param owner    The LifecycleOwner which controls the observer
     * @param observer The observer that will receive the events
     */
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        // A new XObserver is added on every call, so onDestroy() runs once per registration when
        // that owner is destroyed.
        owner.getLifecycle().addObserver(new XObserver());
        super.observe(owner, observer);
    }

    /**
     * Hook that does nothing by default.
     */
    protected void onDestroy(){

    }

    public class XObserver implements LifecycleObserver {


        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy(){
            onDestroy();
        }
    }
}

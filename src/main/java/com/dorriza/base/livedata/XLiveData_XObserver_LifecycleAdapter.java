/*
 * Forwards lifecycle events to an XLiveData.XObserver, calling its destroy method on ON_DESTROY,
 * which in turn calls XLiveData.onDestroy.
 */
package com.dorriza.base.livedata;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class XLiveData_XObserver_LifecycleAdapter implements GeneratedAdapter {
    final XLiveData.XObserver observer;

    XLiveData_XObserver_LifecycleAdapter(XLiveData.XObserver receiver) {
        this.observer = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Returns because XObserver declares no ON_ANY handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger, destroy is called directly; with one, it runs only if approveCall
            // accepts the name with call type 1.
            if (!hasLogger || logger.approveCall("destroy", 1)) {
                observer.destroy();
            }
            return;
        }
    }
}

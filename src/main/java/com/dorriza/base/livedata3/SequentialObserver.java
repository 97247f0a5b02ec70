/*
 * Advances a SequentialMergeLiveData chain one source at a time. Each Resource is forwarded to the
 * current entry's optional observer; SUCCESS moves to the next supplier or, when none remain,
 * swaps the head's observer to emit success with its value. ERROR ends the chain at once by
 * swapping the head's observer to emit an error carrying the head's value and the failing
 * resource's error.
 */
package com.dorriza.base.livedata3;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.dorriza.base.data.Resource;

import java.util.Objects;

class SequentialObserver<T> implements Observer {


    LiveData<Resource<Object>> current;
    Observer<Resource<Object>> observer;

    final SequentialMergeLiveData<T> owner;
    final LiveData initialSource;
    final Observer initialObserver;

    SequentialObserver(SequentialMergeLiveData<T> owner, LiveData source, Observer initialObserver) {
        this.owner = owner;
        this.initialSource = source;
        this.initialObserver = initialObserver;

        this.current = initialSource;
        this.observer = initialObserver;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        onResult((Resource<Object>) o);
    }

    @SuppressWarnings("unchecked")
    public void onResult(@Nullable Resource<Object> in) {
        //消息转发
        Objects.requireNonNull(in);
        if (observer != null) {
            observer.onChanged(in);
        }

        // Loading and other non-final statuses are only forwarded and leave the chain where it is.
        switch (in.getStatus()) {
            case SUCCESS:
                // Removed before the next source is added, so a finished source can't drive the
                // chain again.
                owner.removeSource(current);
                if (owner.remaining.hasNext()) {
                    // 运行下一个任务
                    Pair<SequentialMerger.Source<LiveData<Resource<Object>>>, Observer<Resource<Object>>> next = owner.remaining.next();
                    current = next.first.getSource();
                    observer = next.second;
                    owner.addSource(current, this);
                } else {
                    // 合并完成
                    owner.removeSource(owner.builder.head);
                    owner.addSource(owner.builder.head, this::emitSuccess);
                }
                break;
            case ERROR:
                // On error no further supplier is called; remaining entries stay unconsumed in the
                // iterator.
                owner.removeSource(current);
                owner.removeSource(owner.builder.head);
                // Replacing the head observer turns its next or current value into the final error
                // result, replacing the loading output.
                owner.addSource(owner.builder.head, s -> emitError(in, s));
                break;
            default:
                break;
        }
    }

    private void emitSuccess(Object value) {
        owner.setValue(Resource.success((T) value));
    }

    @SuppressWarnings("unchecked")
    private void emitError(@Nullable Resource in, Object value) {
        // The status is always ERROR here, with the head's value as data and the failing
        // resource's error.
        owner.setValue(Resource.error((T) value, in.getError()));
    }
}

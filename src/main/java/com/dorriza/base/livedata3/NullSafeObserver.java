/*
 * Drives one NullSafeMergeLiveData chain. The instance observes the current source, forwards each
 * Resource to that entry's optional observer, and on ERROR or SUCCESS moves to the next entry from
 * the owner's shared iterator. When no entries remain it re-subscribes the head so the owner emits
 * success with the head's value; when a supplier returns null it instead emits the head's value
 * with the last resource's status and error.
 */
package com.dorriza.base.livedata3;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.dorriza.base.data.Resource;

import java.util.Objects;

class NullSafeObserver<T> implements Observer {


    /**
     * These two move forward as the chain advances, while initialSource and initialObserver keep
     * the first entry.
     */
    LiveData<Resource<Object>> current;
    Observer<Resource<Object>> observer;

    final NullSafeMergeLiveData<T> owner;
    final LiveData initialSource;
    final Observer initialObserver;

    NullSafeObserver(NullSafeMergeLiveData<T> owner, LiveData source, Observer initialObserver) {
        this.owner = owner;
        this.initialSource = source;
        this.initialObserver = initialObserver;

        this.current = initialSource;
        this.observer = initialObserver;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // Unchecked cast; a null value then fails requireNonNull in onResult with a
        // NullPointerException.
        onResult((Resource<Object>) o);
    }

    @SuppressWarnings("unchecked")
    public void onResult(@Nullable Resource<Object> in) {
        //消息转发
        Objects.requireNonNull(in);
        if (observer != null) {
            observer.onChanged(in);
        }

        // ERROR and SUCCESS both advance the chain, so an error here does not stop it; loading and
        // other statuses are only forwarded.
        switch (in.getStatus()) {
            case ERROR:
            case SUCCESS:
                // Detaching the finished source first keeps its later emissions from re-entering
                // this observer.
                owner.removeSource(current);
                if (owner.remaining.hasNext()) {
                    // 运行下一个任务
                    Pair<NullSafeMerger.NullableSource<LiveData<Resource<Object>>>, Observer<Resource<Object>>> next = owner.remaining.next();
                    LiveData<Resource<Object>> nextSource = next.first.getSource();
                    if (nextSource == null){
                        // Removing then re-adding the head replaces emitLoading, so the owner's
                        // next value is final; for example a SUCCESS resource followed by a null
                        // supplier yields SUCCESS with the head's value.
                        owner.removeSource(owner.builder.head);
                        owner.addSource(owner.builder.head, s -> emitError(in, s));
                        return;
                    }
                    current = nextSource;
                    observer = next.second;
                    owner.addSource(current, this);
                } else {
                    // 合并完成
                    owner.removeSource(owner.builder.head);
                    // Re-adding the head means its current value, if any, is delivered to
                    // emitSuccess again, so the final result appears without waiting for a new
                    // head change.
                    owner.addSource(owner.builder.head, this::emitSuccess);
                }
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
        owner.setValue(new Resource<>(in.getStatus(), (T) value, in.getError()));
    }
}

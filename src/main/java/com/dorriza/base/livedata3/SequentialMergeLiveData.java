/*
 * Runs the builder's sources strictly in order and mirrors the head's values as loading until the
 * chain ends. The constructor subscribes only the first source; its SequentialObserver then pulls
 * the rest from the shared remaining iterator, and an ERROR from any source stops the chain and
 * turns the head's value into an error result.
 */
package com.dorriza.base.livedata3;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.util.Pair;

import com.dorriza.base.data.Resource;

import java.util.Iterator;

class SequentialMergeLiveData<T> extends MediatorLiveData<Resource<T>> {


    final Iterator<Pair<SequentialMerger.Source<LiveData<Resource<Object>>>, Observer<Resource<Object>>>> remaining;
    final SequentialMerger.Builder<T> builder;

    SequentialMergeLiveData(SequentialMerger.Builder<T> builder) {
        this.builder = builder;
        // Shared with SequentialObserver; the unguarded next() below requires at least one added
        // source.
        this.remaining = builder.sources.iterator();

        // 发射加载中状态
        this.addSource(builder.head, this::emitLoading);

        // 开始合并
        Pair<SequentialMerger.Source<LiveData<Resource<Object>>>, Observer<Resource<Object>>> entry = remaining.next();
        LiveData<Resource<Object>> source = entry.first.getSource();
        Observer<Resource<Object>> initialObserver = entry.second;
        addSource(source, new SequentialObserver<>(this, source, initialObserver));
    }


    /**
     * Each head change is re-emitted as loading with the head's value until the observer replaces
     * this callback.
     */
    private void emitLoading(Object in) {
        setValue(Resource.loading((T) in));
    }
}

/*
 * Turns inputs into LiveData results: each setInput value is mapped by the transformer to a
 * LiveData, and switchMap keeps only the newest one feeding this mediator's value.
 */
package com.dorriza.base.livedata.transform;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Transformations;

import com.dorriza.base.livedata.SingleLiveEvent;

public class TransformLiveData<I, O> extends MediatorLiveData<O> {
    private SingleLiveEvent<I> source;

    public interface Transformer<I, O> {
        O func(I input);
    }

    private TransformLiveData(Transformer<I, LiveData<O>> transform) {
        source = new SingleLiveEvent<>();
        addSource(Transformations.switchMap(source, transform::func), this::setValue);
    }

    public static <I, O> TransformLiveData<I, O> create(Transformer<I, LiveData<O>> transform){
        return new TransformLiveData<>(transform);
    }

    public void setInput(I data){
        // Uses setValue, so it must be called on the main thread.
        source.setValue(data);
    }
}

/*
 * Function from an input to a LiveData, usable by Transformations.switchMap. apply delegates to
 * transform, which turns a null input into an empty LiveData and otherwise calls the implementor's
 * createLiveData.
 */
package com.dorriza.base.livedata2;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.util.EmptyLiveData;

/**
 * 把输入转换成LiveData,输入为null时返回空的LiveData
 * @param <I>
 * @param <O>
 */
public interface LiveDataMapper<I,O> extends android.arch.core.util.Function<I, LiveData<O>>{

    @Override
    default LiveData<O> apply(I input) {
        return transform(input);
    }

    /**
     * 转换
     * @param input 输入参数
     * @return 转换后的livedata
     */
    default LiveData<O> transform(I input){
        if (input == null) return EmptyLiveData.<O>create();
        return createLiveData(input);
    }

    /**
     * The only method implementors supply. Through transform it is never reached with a null
     * input.
     */
    LiveData<O> createLiveData(I input);
}

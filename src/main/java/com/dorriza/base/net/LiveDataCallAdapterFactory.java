package com.dorriza.base.net;

import android.arch.lifecycle.LiveData;

import e.n;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 转换成LiveData
 */
public class LiveDataCallAdapterFactory extends e.c_2.a_2 {

    @Override
    public e.c_2<?, ?> a(Type returnType, Annotation[] annotations, n retrofit) {

        Class<?> rawType = a(returnType);
        if (rawType != LiveData.class) {
            return null;
        }
        Type observableType = a(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = a(observableType);
        if (rawObservableType != ApiResult.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        Type bodyType = a(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<Object>(bodyType);
    }

}

/*
 * Tells Retrofit which service methods the LiveData adapter handles: only those declared to return
 * LiveData of ApiResult of some body type.
 */
package com.dorriza.base.net;

import android.arch.lifecycle.LiveData;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 转换成LiveData
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {

        Class<?> rawType = getRawType(returnType);
        if (rawType != LiveData.class) {
            // Returning null lets Retrofit try the next factory for other return types.
            return null;
        }
        // For LiveData<ApiResult<User>>, observableType is ApiResult<User> and bodyType below is
        // User. User becomes the type the converter produces.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = getRawType(observableType);
        if (rawObservableType != ApiResult.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<Object>(bodyType);
    }

}

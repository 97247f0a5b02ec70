/*
 * Adapts a Retrofit Call into a LiveData that sends the request lazily, when it first gets an
 * active observer. It posts a single ApiResult for either outcome. responseType carries the body
 * type Retrofit uses to choose the converter.
 */
package com.dorriza.base.net;

import android.arch.lifecycle.LiveData;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public class LiveDataCallAdapter<R> implements CallAdapter {

    private final Type responseType;
    @Override
    public Object adapt(Call call) {
        return adaptToLiveData(call);
    }

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    public LiveData<ApiResult<R>> adaptToLiveData(Call<R> call) {
        return new LiveData<ApiResult<R>>() {
            // compareAndSet makes only the first activation enqueue the call. Later
            // inactive-to-active cycles keep the posted value and do not resend, since a Retrofit
            // Call can run only once.
            AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if (started.compareAndSet(false, true)) {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            // postValue works from any thread, so delivery does not depend on
                            // which executor runs the callback.
                            postValue(new ApiResult<>(response));
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable t) {
                            postValue(new ApiResult<R>(t));
                        }
                    });
                }
            }
        };
    }
}

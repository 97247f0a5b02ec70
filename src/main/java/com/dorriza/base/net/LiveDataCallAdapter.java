package com.dorriza.base.net;

import android.arch.lifecycle.LiveData;

import e.m;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public class LiveDataCallAdapter<R> implements e.c_2 {

    private final Type responseType;
    @Override
    public Object b(e.b_2 call) {
        return adaptToLiveData(call);
    }

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type a() {
        return responseType;
    }

    public LiveData<ApiResult<R>> adaptToLiveData(e.b_2<R> call) {
        return new LiveData<ApiResult<R>>() {
            AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if (started.compareAndSet(false, true)) {
                    call.a(new e.d_2<R>() {
                        @Override
                        public void a(e.b_2<R> call, m<R> response) {
                            postValue(new ApiResult<>(response));
                        }

                        @Override
                        public void a(e.b_2<R> call, Throwable t) {
                            postValue(new ApiResult<R>(t));
                        }
                    });
                }
            }
        };
    }
}

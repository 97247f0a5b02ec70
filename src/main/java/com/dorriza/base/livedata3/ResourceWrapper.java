/*
 * Adapts a plain LiveData to Resource form: the result starts as loading with null data, then each
 * source value is emitted as success.
 */
package com.dorriza.base.livedata3;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;

import com.dorriza.base.data.Resource;

public class ResourceWrapper {

    private ResourceWrapper() {
    }

    public static <T> LiveData<Resource<T>> wrap(LiveData<T> source) {
        MediatorLiveData<Resource<T>> target = new MediatorLiveData<Resource<T>>() {
            {
                // Set in the instance initializer so observers see loading before the source has
                // emitted anything.
                setValue(Resource.loading(null));
                addSource(source, this::emitSuccess);
            }

            @SuppressWarnings("unchecked")
            private void emitSuccess(Object value) {
                setValue(Resource.success((T) value));
            }
        };
        return target;
    }
}

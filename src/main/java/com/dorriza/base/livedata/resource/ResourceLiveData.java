/*
 * Mirrors a Resource LiveData, starting as loading with no data and detaching after the first
 * SUCCESS or ERROR; update2 rewrites the held data while keeping its status and error.
 */
package com.dorriza.base.livedata.resource;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;

import com.dorriza.base.data.Resource;
import com.dorriza.base.data.Status;

import java.util.Objects;

public class ResourceLiveData<T> extends MediatorLiveData<Resource<T>> {

    public ResourceLiveData(LiveData<Resource<T>> source) {
        setValue(Resource.loading(null));
        addSource(source, resource -> {
            Objects.requireNonNull(resource);
            setValue(resource);
            if (resource.getStatus() == Status.SUCCESS || resource.getStatus() == Status.ERROR) {
                // Later source emissions are ignored, so the terminal resource stays as the value.
                removeSource(source);
            }
        });
    }

    public void update2(Updater<T> updater) {
        // Does nothing until data exists, so the initial loading(null) is never passed to the
        // updater.
        if (getValue() == null || getValue().getData() == null) {
            return;
        }
        Resource<T> resource = getValue();
        T data = updater.update(resource.getData());
        setValue(new Resource<>(resource.getStatus(), data, resource.getError()));
    }


    public interface Updater<T> {
        T update(T source);
    }
}

/*
 * Wraps one network call whose body is a DataResponse. The LiveData starts at null. On success it
 * takes the body's data field, and onSuccess then receives the response and the body. A null or
 * failed response goes to onError and leaves the value unchanged. The call source is removed on
 * its first emission, so later emissions are ignored.
 */
package com.dorriza.base.data;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.network.result.ApiError;

public abstract class NetworkOnlyResource<ResultType> {

    private MediatorLiveData<ResultType> result = new MediatorLiveData<>();

    /**
     * createCall runs inside the constructor, before subclass fields are initialized.
     */
    public NetworkOnlyResource() {
        init();
    }

    private void init() {
        result.setValue(null);
        observeNetwork();
    }

    private void observeNetwork() {

        final LiveData<ApiResult<DataResponse<ResultType>>> networkData = createCall();

        result.addSource(networkData, response ->{
            onResponse(networkData,response);
        });

    }

    private void onResponse(LiveData<ApiResult<DataResponse<ResultType>>> networkData, ApiResult<DataResponse<ResultType>> response) {
        result.removeSource(networkData);
        if(null == response){
            // Code 2 matches no ErrorCode entry, so getErrorCode on this error returns null.
            onError(new ApiError("unknow error",ApiError.ErrorType.UNKNOW,2));
            return;
        }
        if (response.isSuccess()) {
            // The value is set before onSuccess runs, so active observers have already been
            // notified when the hook fires.
            result.setValue(response.body.data);
            onSuccess(response,response.body);
        } else {
            onError(response.getError());
        }

    }

    public LiveData<ResultType> asLiveData() {
        return result;
    }

    @MainThread
    @NonNull
    protected abstract  LiveData<ApiResult<DataResponse<ResultType>>> createCall();


    protected abstract void onError(ApiError apiError);

    protected abstract void onSuccess(ApiResult<?> success,DataResponse<ResultType> body);

}

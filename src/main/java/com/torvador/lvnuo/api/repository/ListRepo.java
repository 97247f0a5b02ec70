/*
 * Sends one request through an SmsApi service each time loadList is called, with a version number
 * and a phone number, and reports the outcome to a ResponseCallback. Nothing is stored: the local
 * source is an empty LiveData and saveCallResult does nothing, so no payload from the response is
 * kept. run() empties the request guard, which loadList never consults.
 */
package com.torvador.lvnuo.api.repository;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.BaseTask;
import com.dorriza.base.data.NetworkResource;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.util.EmptyLiveData;
import com.dorriza.base.util.RequestGuard;
import com.torvador.lvnuo.api.service.SmsApi;

import java.util.ArrayList;

public class ListRepo extends BaseTask {

    private SmsApi listApi;

    private final RequestGuard<String> requestGuard = new RequestGuard<>();

    public ListRepo(BaseApp application) {
        super(application);
        this.listApi = ApiClient.createService(application, SmsApi.class);
    }

    @Override
    public void run() {
        requestGuard.clear();
    }

    /**
     * shouldFetch always returns true, so repeated calls with the same phone each reach the API.
     */
    public LiveData<Resource<Object>> loadList(int ver, String phone,ResponseCallback callback) {
        return new NetworkResource<Object, DataResponse<ArrayList<Object>>>(appExecutor) {

            @Override
            protected boolean shouldFetch(@Nullable Object data) {
                return true;
            }

            @Override
            protected void onFetchFailed(ApiResult<?> activeResult, DataResponse<ArrayList<Object>> response) {
                callback.onSuccess(activeResult, response);
            }

            // Left empty: the response list is dropped here, and callers learn the outcome from
            // the callback.
            @Override
            protected void saveCallResult(@NonNull DataResponse<ArrayList<Object>> item) {

            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }

            @NonNull
            @Override
            protected LiveData<Object> loadFromDb() {
                // An empty local source that nothing ever writes to.
                return EmptyLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<ArrayList<Object>>>> createCall() {
                return listApi.getSmsCode(ver, phone);
            }
        }.asLiveData();
    }
}

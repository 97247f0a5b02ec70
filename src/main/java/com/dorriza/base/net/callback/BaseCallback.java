/*
 * Callback-style counterpart to ApiResult. onResponse sorts each Retrofit reply into exactly one
 * of the subclass's onSuccess or onError. Errors are built as in ApiResult: via
 * ApiClient.toApiError for reply codes and toHttpError for unsuccessful HTTP statuses.
 */
package com.dorriza.base.net.callback;

import android.support.annotation.NonNull;

import com.dorriza.base.entity.response.ApiResponse;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.network.result.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 封装接口回调
 */
public abstract class BaseCallback<T> implements Callback<T> {

    /**
     * 请求成功时调用
     */
    abstract public void onSuccess(Response<?> response, T body);

    /**
     * 失败时被调用(网络错误,业务错误)
     */
    abstract public void onError(ApiError error);


    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (response.isSuccessful()) { //是否请求成功
            T body = response.body();
            if (body == null){ //业务数据为null
                onError(new ApiError("unknow error. body is null",ApiError.ErrorType.UNKNOW,2));
                return;
            }else if(body instanceof ApiResponse){
                ApiError error = ApiClient.toApiError((ApiResponse) body);
                if(error != null) { //业务错误
                    onError(error);
                    return;
                }
            }
            onSuccess(response,body); //成功回调
        } else {
            onError(ApiClient.toHttpError(response));
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        // Transport failures such as timeouts become NETWORK errors with code 2, carrying the
        // exception message, which may be null.
        onError(new ApiError(t.getMessage(),ApiError.ErrorType.NETWORK,2));
    }


}

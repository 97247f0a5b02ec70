/*
 * Outcome of one Retrofit call as posted by LiveDataCallAdapter. It holds a transport failure, an
 * HTTP error, a null body, a non-zero reply code, or a successful body. isSuccess is true only
 * when no ApiError was recorded, mirroring the checks BaseCallback makes.
 */
package com.dorriza.base.net;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.response.ApiResponse;
import com.dorriza.base.network.result.ApiError;

import retrofit2.Response;

public class ApiResult<T> {
  /**
   * 请求成功时的数据
   */
  final public T body;
  /**
   * 原始响应
   */
  final public Response<?> response;
  /**
   * 请求失败时的错误
   */
  @Nullable
  private ApiError error;

  public ApiResult(Throwable error) {
    this.body = null;
    this.response = null;
    // Used for transport failures. Both body and response stay null, and code 2 matches the HTTP
    // and null-body errors.
    this.error = new ApiError(error.getMessage(), ApiError.ErrorType.NETWORK, 2);
  }

  public ApiResult(Response<T> response) {
    this.response = response;
    if (response.isSuccessful()) { //是否请求成功
      body = response.body();
      if (body == null) { //业务数据为null
        setError(new ApiError("unknow error. body is null",
                ApiError.ErrorType.UNKNOW, 2));
      } else if (body instanceof ApiResponse) {
        ApiError err = ApiClient.toApiError((ApiResponse) body);
        if (err != null) { //业务错误
          setError(err);
        }
      }
    } else {
      body = null;
      setError(ApiClient.toHttpError(response));
    }
  }

  /**
   * 请求失败时调用
   */
  private void setError(@Nullable ApiError error) {
    this.error = error;
  }


  public ApiError getError() {
    return error;
  }

  public boolean isSuccess(){
    return this.error == null;
  }
}

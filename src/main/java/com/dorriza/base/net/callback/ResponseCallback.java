/*
 * Callback contract that receives the ApiResult together with its reply body on success, or an
 * ApiError on failure.
 */
package com.dorriza.base.net.callback;

import com.dorriza.base.entity.response.ApiResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.network.result.ApiError;

public interface ResponseCallback  {

    void onError(ApiError error);

    void onSuccess(ApiResult<?> response,ApiResponse body);

}

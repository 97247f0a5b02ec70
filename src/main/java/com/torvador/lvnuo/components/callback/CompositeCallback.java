/*
 * Fans one response callback out to two, forwarding each success or error to the first callback
 * and then to the second, always in that order.
 */
package com.torvador.lvnuo.components.callback;

import com.dorriza.base.entity.response.ApiResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.network.result.ApiError;

public class CompositeCallback implements ResponseCallback {

    private ResponseCallback first;
    private ResponseCallback second;

    public CompositeCallback(ResponseCallback first, ResponseCallback second) {

        this.first = first;
        this.second = second;

    }

    @Override
    public void onSuccess(ApiResult<?> result, ApiResponse apiResponse) {

        // The first callback runs before the second, so if it throws, the second never receives
        // the result.
        first.onSuccess(result, apiResponse);

        second.onSuccess(result, apiResponse);

    }

    @Override
    public void onError(ApiError error) {

        first.onError(error);

        second.onError(error);

    }
}

/*
 * Ties a request's lifetime to a view model's loading flag. Loading is switched on when this
 * callback is built, and each success or error is handed to the view model before loading is
 * switched off.
 */
package com.torvador.lvnuo.components.callback;

import com.dorriza.base.entity.response.ApiResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.viewmodel.UIViewModel;

public class ViewModelCallback implements ResponseCallback {

    private UIViewModel viewModel;

    public ViewModelCallback(UIViewModel viewModel) {

        this.viewModel = viewModel;

        // Loading turns on at construction, not when a response arrives, so the flag covers the
        // whole wait for the request.
        this.viewModel.setLoading(true);

    }

    @Override
    public void onSuccess(ApiResult<?> result, ApiResponse apiResponse) {

        viewModel.handleResult(result, apiResponse);

        viewModel.setLoading(false);

    }

    @Override
    public void onError(ApiError error) {

        viewModel.handleError(error);

        viewModel.setLoading(false);
    }

}

package com.dorriza.base.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;

import com.dorriza.base.entity.response.ApiResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.network.result.ApiError;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * View model of a BaseActivity/BaseFragment page. The page observes its toast, error and loading
 * count; UIData is the page's temporary state that is saved into and restored from a Bundle.
 * Repositories get the view model itself as their ResponseCallback.
 */
public abstract class UIViewModel extends AndroidViewModel implements ResponseCallback {

    /**
     * Base of each page's state; it must stay Serializable to go into the saved instance state.
     */
    public static class UIData implements Serializable {
    }

    private final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    private final MutableLiveData<ApiError> errorEvent = new MutableLiveData<>();
    private final MutableLiveData<Integer> loadingCount = new MutableLiveData<>();
    // Requests still running; the loading dialog shows while this is above zero.
    private final AtomicInteger loading = new AtomicInteger();

    public UIViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * @return the state to save, or null to save nothing
     */
    public abstract UIData getUiData();

    /**
     * @param data the restored state; null when nothing was saved
     */
    public abstract void setUiData(UIData data);

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    public LiveData<ApiError> getErrorEvent() {
        return errorEvent;
    }

    public LiveData<Integer> getLoadingCount() {
        return loadingCount;
    }

    /**
     * Counts up for true and down for false, so overlapping requests keep the dialog until the
     * last one ends. Safe to call from any thread.
     */
    public void setLoading(boolean show) {
        loadingCount.postValue(show ? loading.incrementAndGet() : loading.decrementAndGet());
    }

    public void showToast(String message) {
        toastMessage.postValue(message);
    }

    /** A message for the user, shown as showToast shows it. */
    public void postMessage(String message) {
        showToast(message);
    }

    public Context getContext() {
        return getApplication();
    }

    @Override
    public void onSuccess(ApiResult<?> result, ApiResponse body) {
        handleResult(result, body);
    }

    @Override
    public void onError(ApiError error) {
        handleError(error);
    }

    /**
     * A result whose body carries an error code goes to onApiFailed.
     */
    public void handleResult(ApiResult<?> result, ApiResponse response) {
        if (!result.isSuccess()) {
            onApiFailed(result, response);
        }
    }

    public void handleError(ApiError error) {
        onApiError(error);
    }

    /**
     * Hook for a response the server answered with an error code.
     */
    public void onApiFailed(ApiResult<?> result, ApiResponse failedResponse) {
    }

    /**
     * Hands the error to the page, which shows it through ApiClient.
     */
    public void onApiError(ApiError error) {
        errorEvent.postValue(error);
    }
}

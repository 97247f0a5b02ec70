/*
 * Loads local data first and wraps every value in a Resource. It starts as LOADING with null,
 * shows local data as LOADING while a request runs, becomes SUCCESS after a save and reload, or
 * becomes ERROR with the local data and the ApiError. Storage is left to the subclass through
 * loadFromDb and saveCallResult. A successful body is saved on the background executor and
 * loadFromDb is called again on the main thread. On failure, onError runs and the local source is
 * re-attached, so each later local value is published as an error.
 */
package com.dorriza.base.data;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.dorriza.base.AppExecutor;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.network.result.ApiError;

public abstract class NetworkResource<ResultType, RequestType> {

    private final AppExecutor appExecutor;
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();


    /**
     * Must run on the main thread because init calls setValue. The subclass hooks are called
     * before subclass fields are set.
     */
    @MainThread
    protected NetworkResource(AppExecutor appExecutor) {
        this.appExecutor = appExecutor;
        init();
    }


    private void init() {
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, localData -> onLocalData(dbSource, localData));
    }

    private void onLocalData(LiveData<ResultType> dbSource, ResultType data) {
        result.removeSource(dbSource);
        if (shouldFetch(data)) {
            fetchFromNetwork(dbSource);
        } else {
            // When no fetch is needed, every later local value is published as SUCCESS.
            result.addSource(dbSource,this::postSuccess);
        }
    }

    private void postSuccess(Object newData) {
        setResource(Resource.success((ResultType) newData));
    }

    @MainThread
    private void setResource(Resource<ResultType> newResource) {
        // Compares by reference. Each factory call builds a new Resource, so this check only skips
        // re-setting the very same object.
        if (result.getValue() != newResource) {
            result.setValue(newResource);
        }
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {

        final LiveData<ApiResult<RequestType>> apiResponse = createCall();

        // Local values that arrive during the request are shown as LOADING carrying that data.
        result.addSource(dbSource, newData -> {
            setResource(Resource.loading(newData));
        });

        result.addSource(apiResponse, response -> {
            // Detaching dbSource stops the LOADING relay. The error branch then re-attaches it
            // with a different observer.
            result.removeSource(dbSource);
            result.removeSource(apiResponse);
            if (response.isSuccess()) {
                appExecutor.getBackgroundExecutor().execute(() -> {
                    saveFetchedResult(response);
                });
            } else {
                ApiError error = response.getError();
                onError(error);
                // A newly added source is observed from scratch, so while the mediator is active,
                // its current value is delivered again and becomes the error's data.
                result.addSource(dbSource, newData -> {
                    setResource(Resource.error((ResultType)newData,error));
                });
            }
        });
    }

    //background thread
    private void saveFetchedResult(ApiResult<RequestType> response) {

        saveCallResult(extractBody(response));

        appExecutor.getMainThreadExecutor().execute(()-> loadLocalAfterFailure(response));
    }

    private void loadLocalAfterFailure(ApiResult<RequestType> response) {
        // Each loadFromDb call returns a new source. Its values go straight to setValue as
        // SUCCESS, without the reference check in setResource.
        result.addSource(loadFromDb(),this::setSuccessValue);
        onFetchFailed(response,response.body);
    }

    private void setSuccessValue(Object data) {
        result.setValue(Resource.success((ResultType) data));
    }

    private void postError(ApiError error, Object result) {
        setResource(Resource.error((ResultType) result,error));
    }


    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected RequestType extractBody(ApiResult<RequestType> response){
        return response.body;
    }

    /**
     * Called to save the result of the API response into the database
     */
    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);


    /**
     * Called after the fetched result was saved and the local data was reloaded.
     */
    protected void onFetchFailed(ApiResult<?> response,RequestType data) {

    }


    /**
     * Called with the data in the database to decide whether to fetch
     * potentially updated data from the network.
     */
    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    /**
     * Called to get the cached data from the database
     */
    @MainThread
    @NonNull
    protected abstract LiveData<ResultType> loadFromDb();

    /**
     * Its first emission decides between save-and-reload and error, and both sources are then
     * detached.
     */
    @MainThread
    @NonNull
    protected abstract LiveData<ApiResult<RequestType>> createCall();

    protected abstract void onError(ApiError apiError);

}

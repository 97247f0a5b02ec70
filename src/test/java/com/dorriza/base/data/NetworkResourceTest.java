/*
 * Tests NetworkResource by backing every hook with in-memory LiveData and lists, so each test
 * steers the cache, the server reply and whether a fetch happens. start() seeds the cache with
 * "cached", builds the resource and observes it forever, and settle() then pumps the main looper
 * until the wanted status and data appear or five seconds pass. The three cases cover skipping the
 * network, saving a fetched body and reading it back, and keeping cached data next to a failed
 * fetch's error.
 */
package com.dorriza.base.data;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.dorriza.base.AppExecutor;
import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.network.result.ApiError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkResourceTest {

    /**
     * The cache the resource reads: loadFromDb returns it and saveCallResult posts into it, so a
     * saved item comes back as a new cache value.
     */
    private final MutableLiveData<String> db = new MutableLiveData<>();
    /**
     * createCall hands this out; a test pushes one ApiResult into it to act as the server's reply.
     */
    private final MutableLiveData<ApiResult<DataResponse<String>>> api = new MutableLiveData<>();
    private final List<String> saved = new ArrayList<>();
    private final List<ApiError> errors = new ArrayList<>();
    /**
     * shouldFetch answers with this flag, and called records whether createCall was ever reached.
     */
    private boolean fetch = true;
    private boolean called;

    private LiveData<Resource<String>> start() {
        // Seeded before the resource is built, so the first cache value it can see is "cached".
        db.setValue("cached");
        LiveData<Resource<String>> result = new NetworkResource<String, DataResponse<String>>(new AppExecutor()) {
            @Override
            protected void saveCallResult(@NonNull DataResponse<String> item) {
                saved.add(item.data);
                // postValue delivers through the main looper, so the saved value lands only once
                // settle idles it.
                db.postValue(item.data);
            }

            @Override
            protected boolean shouldFetch(String data) {
                return fetch;
            }

            @NonNull
            @Override
            protected LiveData<String> loadFromDb() {
                return db;
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<String>>> createCall() {
                called = true;
                return api;
            }

            @Override
            protected void onError(ApiError apiError) {
                errors.add(apiError);
            }
        }.asLiveData();
        // Observing keeps the result LiveData active; the tests read it only through getValue.
        result.observeForever(r -> { });
        return result;
    }

    private void settle(LiveData<Resource<String>> result, Status status, String data) throws InterruptedException {
        // Polls every 10 ms and idles the main looper each round so posted values run; after five
        // seconds the asserts below report whatever state was reached. The loop reads getValue()
        // directly, so it expects a value to be set already.
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline
                && !(result.getValue().getStatus() == status && data.equals(result.getValue().getData()))) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(status, result.getValue().getStatus());
        assertEquals(data, result.getValue().getData());
    }

    @Test
    public void localDataIsEnoughWhenNoFetchIsNeeded() throws InterruptedException {
        fetch = false;
        settle(start(), Status.SUCCESS, "cached");
        assertFalse(called);
    }

    @Test
    public void fetchedResultIsSavedThenReadBack() throws InterruptedException {
        LiveData<Resource<String>> result = start();
        // With fetch true and no reply yet, the resource is expected to be LOADING.
        assertEquals(Status.LOADING, result.getValue().getStatus());
        DataResponse<String> body = new DataResponse<>();
        body.data = "fresh";
        // A Response.success wrapped in ApiResult is the good reply; "fresh" must pass through
        // saveCallResult and the cache before showing up.
        api.setValue(new ApiResult<>(Response.success(body)));
        settle(result, Status.SUCCESS, "fresh");
        assertEquals("fresh", saved.get(0));
    }

    @Test
    public void failedFetchKeepsTheCachedDataWithTheError() throws InterruptedException {
        LiveData<Resource<String>> result = start();
        // An ApiResult built from an exception is the failed reply.
        api.setValue(new ApiResult<>(new IOException("offline")));
        settle(result, Status.ERROR, "cached");
        // The same ApiError object given to onError is expected on the result, not a copy; nothing
        // is saved.
        assertSame(errors.get(0), result.getValue().getError());
        assertEquals(0, saved.size());
    }
}

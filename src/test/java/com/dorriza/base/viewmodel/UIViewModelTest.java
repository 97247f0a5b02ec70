/*
 * Checks UIViewModel's loading counter and error event through a subclass whose UI data hooks do
 * nothing. Loading is counted rather than flagged: each setLoading(true) adds one and each
 * setLoading(false) takes one off, so overlapping requests keep the page loading until the last
 * one ends. Each test idles the main looper before reading, as updates may be posted there.
 */
package com.dorriza.base.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorriza.base.network.result.ApiError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UIViewModelTest {

    static class PageViewModel extends UIViewModel {
        PageViewModel(Application application) {
            super(application);
        }

        @Override
        public UIData getUiData() {
            return null;
        }

        @Override
        public void setUiData(UIData data) {
        }
    }

    private final PageViewModel viewModel = new PageViewModel(RuntimeEnvironment.getApplication());

    @Test
    public void loadingCountsOverlappingRequests() {
        // An observer keeps the count LiveData active while it changes.
        viewModel.getLoadingCount().observeForever(count -> { });
        viewModel.setLoading(true);
        viewModel.setLoading(true);
        viewModel.setLoading(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Two starts and one end: 2 - 1 = 1.
        assertEquals(Integer.valueOf(1), viewModel.getLoadingCount().getValue());

        viewModel.setLoading(false);
        shadowOf(Looper.getMainLooper()).idle();
        // The last end brings the count to 0.
        assertEquals(Integer.valueOf(0), viewModel.getLoadingCount().getValue());
    }

    @Test
    public void repositoryErrorReachesThePage() {
        ApiError error = new ApiError("offline", ApiError.ErrorType.NETWORK, 2);
        viewModel.onError(error);
        shadowOf(Looper.getMainLooper()).idle();
        // The page receives the very ApiError passed to onError, not a copy.
        assertSame(error, viewModel.getErrorEvent().getValue());
    }
}

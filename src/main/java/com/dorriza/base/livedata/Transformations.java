package com.dorriza.base.livedata;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Class that provides lifecycle-aware transformations of {@link LiveData}.
 */
public class Transformations {

    /**
     * Static utility; not meant to be instantiated.
     */
    private Transformations() {
    }

    /**
     * Returns a {@code LiveData} mapped from the input {@code source} {@code LiveData} by applying
     * {@code mapFunction} to each value set on {@code source}.
     * <p>
     * {@code transform} will be executed on the main thread.
     * <p>
     * Here is an example mapping a simple {@code User} struct in a {@code LiveData} to a
     * {@code LiveData} containing their full name as a {@code String}.
     * <p>
     *
     * <pre>
     * LiveData<User> userLiveData = ...;
     * LiveData<String> userFullNameLiveData =
     *     Transformations.map(
     *         userLiveData,
     *         user -> user.firstName + user.lastName);
     * </pre>
     *
     * @param source      the {@code LiveData} to map from
     * @param mapFunction a function to apply to each value set on {@code source} in order to set
     *                    it
     *                    on
     *                    the output {@code LiveData}
     * @param <X>         the generic type parameter of {@code source}
     * @param <Y>         the generic type parameter of the returned {@code LiveData}
     * @return a LiveData<Y> mapped from {@code source} to type {@code <Y>} by applying
     * {@code mapFunction} to each value set.
     */
    @MainThread
    public static <X, Y> LiveData<Y> map(
            @NonNull LiveData<X> source,
            @NonNull final Function<X, Y> mapFunction) {
        // The result is a SingleValueLiveData, so each mapped value is delivered at most once, to
        // the first observer dispatch after it is set.
        final MediatorLiveData<Y> result = new SingleValueLiveData<>();
        // The mapping runs as a MediatorLiveData source callback, so it runs only while the result
        // has active observers.
        result.addSource(source, t -> dispatch(result, mapFunction, t));
        return result;
    }

    private static <Y, X> void dispatch(
            MediatorLiveData<Y> result,
            @NonNull Function<X, Y> mapFunction,
            X value) {
        // mapFunction receives whatever source emitted, including null.
        result.setValue(mapFunction.apply(value));
    }

    /**
     * Returns a {@code LiveData} mapped from the input {@code source} {@code LiveData} by applying
     * {@code switchMapFunction} to each value set on {@code source}.
     * <p>
     * The returned {@code LiveData} delegates to the most recent {@code LiveData} created by
     * calling {@code switchMapFunction} with the most recent value set to {@code source}, without
     * changing the reference. In this way, {@code switchMapFunction} can change the 'backing'
     * {@code LiveData} transparently to any observer registered to the {@code LiveData} returned
     * by {@code switchMap()}.
     * <p>
     * Note that when the backing {@code LiveData} is switched, no further values from the older
     * {@code LiveData} will be set to the output {@code LiveData}.
     * <p>
     * {@code switchMapFunction} will be executed on the main thread.
     * <p>
     * Here is an example class that holds a typed-in name of a user
     * {@code String} (such as from an {@code EditText}) in a {@link MediatorLiveData} and
     * returns a {@code LiveData} containing a List of {@code User} objects for users that have
     * that name. It populates that {@code LiveData} by requesting a filtered list from a database
     * or through network. From the point of view of the observer, the
     * returned {@code LiveData} is just another 'backing' {@code LiveData} and the observer
     * is unaware of the swapping of ' backing' LiveData's.
     *
     * <pre>
     * LiveData<String> nameQueryLiveData = ...
     *
     * LiveData<List<String>> getUsersWithNameLiveData =
     *     Transformations.switchMap(
     *         nameQueryLiveData,
     *         name -> myDataSource.getUsersWithNameLiveData(name));
     * </pre>
     *
     * @param source            the {@code LiveData} to map from
     * @param switchMapFunction a function to apply to each value set on {@code source}
     *                          to create a
     *                          new delegate {@code LiveData} for the returned one
     * @param <X>               the generic type parameter of {@code source}
     * @param <Y>               the generic type parameter of the returned {@code LiveData}
     * @return a LiveData<Y> mapped from {@code source} to type {@code <Y>} by delegating
     * the value set on {@code source} to the {@code LiveData} returned by
     * {@code switchMapFunction}.
     */
    @MainThread
    public static <X, Y> LiveData<Y> switchMap(
            @NonNull LiveData<X> source,
            @NonNull final Function<X, LiveData<Y>> switchMapFunction) {
        // Same at-most-once delivery as map().
        final MediatorLiveData<Y> result = new SingleValueLiveData<>();
        result.addSource(source, new Observer<X>() {
            // The current backing LiveData. It is null until the first source value arrives, or
            // after switchMapFunction returns null.
            LiveData<Y> mSource;

            @Override
            public void onChanged(@Nullable X x) {
                LiveData<Y> newLiveData = switchMapFunction.apply(x);
                // The same instance was returned again, so keep the existing subscription. Adding
                // it again with a new method reference would make MediatorLiveData throw.
                if (mSource == newLiveData) {
                    return;
                }
                // Detach the old backing LiveData first so its later values no longer reach the
                // result.
                if (mSource != null) {
                    result.removeSource(mSource);
                }
                mSource = newLiveData;
                // When switchMapFunction returns null, the result has no backing source and keeps
                // its last value.
                if (mSource != null) {
                    result.addSource(mSource, result::setValue);
                }
            }
        });
        return result;
    }
}

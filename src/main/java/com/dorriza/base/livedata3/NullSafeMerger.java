/*
 * Builder for NullSafeMergeLiveData: it collects source suppliers, each with an optional observer,
 * in insertion order around a head LiveData, and build() starts the merge. Suppliers are asked for
 * their LiveData only when their turn comes, and a supplier that returns null ends the chain
 * early, carrying the previous result's status onto the head's value.
 */
package com.dorriza.base.livedata3;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.dorriza.base.data.Resource;
import com.dorriza.base.util.EmptyLiveData;

import java.util.ArrayList;
import java.util.List;

public class NullSafeMerger {

    /**
     * getSource is called lazily, so a later source can be created from earlier results; returning
     * null stops the chain.
     */
    public interface NullableSource<T> {
        @SuppressWarnings("unchecked")
        T getSource();
    }

    public static class Builder<T> {

        final List<Pair<NullableSource<LiveData<Resource<Object>>>, Observer<Resource<Object>>>> sources;
        LiveData<T> head;
        public Builder(LiveData<T> head) {
            this.sources = new ArrayList<>();
            this.head = head;
        }

        @SuppressWarnings("unchecked")
        public <S> Builder<T> addSource(@NonNull NullableSource<LiveData<? super Resource<S>>> source,
                                        @Nullable Observer<? super Resource<S>> onChanged) {
            // The raw Pair lets entries of any S fit the Object-typed list that NullSafeObserver
            // consumes.
            sources.add(new Pair(source, onChanged));
            return this;
        }

        public <S> Builder<T> addSource(NullableSource<LiveData<? super Resource<S>>> source) {
            return addSource(source, null);
        }

        /**
         * Each call builds a new LiveData with its own iterator over the same shared list.
         */
        public LiveData<Resource<T>> build() {
            return new NullSafeMergeLiveData<>(this);
        }
    }

    public static <T> Builder<T> from(LiveData<T> head) {
        return new Builder<>(head);
    }


    /**
     * For merges with no meaningful head value: the result is Resource<Void>.
     */
    public static Builder<Void> empty() {
        return new Builder<>(EmptyLiveData.create());
    }
}

/*
 * Builder for SequentialMergeLiveData: it records source suppliers, each with an optional
 * observer, in the order added, around a head LiveData whose value becomes the merged result's
 * data. Suppliers are called only when their turn comes, so each can use what earlier sources
 * produced; build() starts the chain at once.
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

public class SequentialMerger {


    /**
     * getSource runs lazily, when the previous source has reached SUCCESS.
     */
    public interface Source<T> {
        @SuppressWarnings("unchecked")
        T getSource();
    }

    public static class Builder<T> {

        final List<Pair<Source<LiveData<Resource<Object>>>, Observer<Resource<Object>>>> sources;
        LiveData<T> head;
        public Builder(LiveData<T> head) {
            this.sources = new ArrayList<>();
            this.head = head;
        }

        @SuppressWarnings("unchecked")
        public <S> Builder<T> addSource(@NonNull Source<LiveData<? super Resource<S>>> source,
                                        @Nullable Observer<? super Resource<S>> onChanged) {
            // The raw Pair lets entries of any S fit the Object-typed list that SequentialObserver
            // consumes.
            sources.add(new Pair(source, onChanged));
            return this;
        }

        public <S> Builder<T> addSource(Source<LiveData<? super Resource<S>>> source) {
            return addSource(source, null);
        }

        /**
         * Each call starts a new chain with its own iterator over the same list.
         */
        public LiveData<Resource<T>> build() {
            return new SequentialMergeLiveData<>(this);
        }
    }

    public static <T> Builder<T> from(LiveData<T> head) {
        return new Builder<>(head);
    }


    /**
     * For chains whose end value doesn't matter; the result is Resource<Void>.
     */
    public static Builder<Void> empty() {
        return new Builder<>(EmptyLiveData.create());
    }


}

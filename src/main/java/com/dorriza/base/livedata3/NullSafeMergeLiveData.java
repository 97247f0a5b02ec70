/*
 * Runs the builder's sources one after another while wrapping the head's values as loading. The
 * constructor starts only the first source; the single NullSafeObserver it creates pulls later
 * entries from the shared remaining iterator and finally swaps the head's observer to emit the end
 * result.
 */
package com.dorriza.base.livedata3;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.util.Pair;

import com.dorriza.base.data.Resource;

import java.util.Iterator;

class NullSafeMergeLiveData<T> extends MediatorLiveData<Resource<T>> {


    final Iterator<Pair<NullSafeMerger.NullableSource<LiveData<Resource<Object>>>, Observer<Resource<Object>>>> remaining;
    final NullSafeMerger.Builder<T> builder;

    NullSafeMergeLiveData(NullSafeMerger.Builder<T> builder) {
        this.builder = builder;
        // The iterator is created once and shared with NullSafeObserver; the first entry is taken
        // with next() unguarded, so the builder must hold at least one source.
        this.remaining = builder.sources.iterator();

        // 发射加载中状态
        this.addSource(builder.head, this::emitLoading);

        // 开始合并
        Pair<NullSafeMerger.NullableSource<LiveData<Resource<Object>>>, Observer<Resource<Object>>> entry = remaining.next();
        LiveData<Resource<Object>> source = entry.first.getSource();
        addSource(source, new NullSafeObserver<>(this, source, entry.second));
    }


    /**
     * Until the chain ends, every head value reaches observers as loading carrying that value.
     */
    private void emitLoading(Object in) {
        setValue(Resource.loading((T) in));
    }
}

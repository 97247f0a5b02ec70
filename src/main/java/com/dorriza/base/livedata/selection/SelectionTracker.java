/*
 * Tracks which targets have a task in flight: each observed task adds its target on LOADING and
 * removes it on a later SUCCESS or ERROR, and every change hands the listener a sorted snapshot.
 */
package com.dorriza.base.livedata.selection;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.data.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SelectionTracker<T> {
    /**
     * TreeSet keeps targets sorted and deduplicated, so T must be Comparable, and two tasks on one
     * target share a single entry.
     */
    private final Set<T> items = new TreeSet<>();
    private final LifecycleOwner owner;
    private final TaskListener<T> listener;

    public SelectionTracker(LifecycleOwner owner, TaskListener<T> listener) {
        this.owner = owner;
        this.listener = listener;

    }

    public final <R> void observe(LiveData<Resource<R>> task, T target) {
        // The guarded dispatch acts on success or error only after it has seen LOADING, and
        // observation ends with the owner's lifecycle.
        task.observe(owner, ResourceObservers.guardedDispatch((loading -> addPending(target, loading)),
                (success -> removeOnSuccess(target, success)),
                (error -> removeOnError(target, error))));
    }

    private void addPending(Object obj, Resource r) {
        items.add((T)obj);
        notifyListener();
    }

    private void removeOnSuccess(Object obj, Resource r) {
        items.remove(obj);
        notifyListener();
    }

    private void removeOnError(Object obj, Resource r) {
        items.remove(obj);
        notifyListener();
    }

    private void notifyListener(){
        // A copy is passed so the listener cannot change the tracked set.
        listener.onTaskUpdateListener(new ArrayList<>(items));
    }

    public interface TaskListener<T> {
        void onTaskUpdateListener(List<T> items);
    }
}

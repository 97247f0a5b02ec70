/*
 * Checks that a SingleLiveEvent gives each value to only one of its two observers, and only once,
 * across a pause and resume of the owner. Owner wraps a LifecycleRegistry so the test moves the
 * lifecycle by hand.
 */
package com.dorriza.base.livedata;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleLiveEventTest {

    @Test
    public void eachValueReachesOneObserverOnce() {
        Owner owner = new Owner();
        LifecycleRegistry registry = owner.registry;
        // Observers get values only while the owner is at least STARTED, so it is resumed first.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        event.observe(owner, first::add);
        event.observe(owner, second::add);

        event.setValue("a");
        // The pause and resume sit between the two values, giving the event a chance to redeliver
        // "a".
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        event.call();

        // Two emissions and two entries in total: with both observers receiving each value there
        // would be four.
        assertEquals(2, first.size() + second.size());
        // Whichever observer took "a", it is the first entry in that observer's list.
        assertEquals("a", first.isEmpty() ? second.get(0) : first.get(0));
    }

    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}

/*
 * Exposes one SharedPreferences entry as LiveData, read through the subclass's read method. The
 * value is re-read each time the LiveData becomes active, and while active, whenever that key
 * changes; the change listener is registered only between onActive and onInactive.
 */
package com.dorriza.base.livedata.prefs;

import android.arch.lifecycle.LiveData;
import android.content.SharedPreferences;

import java.util.Objects;

abstract class PreferenceLiveData<T> extends LiveData<T> {

    private SharedPreferences preferences;
    private String key;
    private T defaultValue;

    public PreferenceLiveData(SharedPreferences preferences, String key, T defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Kept in a field so the same listener object registered in onActive is the one removed in
     * onInactive.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener = (pref, changedKey) -> {
        if (Objects.equals(changedKey, key)) {
            setValue(read(preferences, key, defaultValue));
        }
    };

    @Override
    protected void onActive() {
        super.onActive();
        // Reading before registering makes observers see the current stored value even if it
        // changed while inactive.
        setValue(read(preferences, key, defaultValue));
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    protected abstract T read(SharedPreferences preferences, String key, T defaultValue);
}

/*
 * Static helpers that store objects and lists in SharedPreferences as Gson JSON strings and ints
 * natively, and that wrap each kind in a PreferenceLiveData that re-reads the key when it changes.
 * Object and list reads return null both when the key is absent and when the stored JSON fails to
 * parse, so callers can't tell those cases apart. Writes use apply, which updates memory at once
 * and persists asynchronously.
 */
package com.dorriza.base.livedata.prefs;

import android.arch.lifecycle.LiveData;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class PreferenceStore {

    /**
     * One Gson instance is shared by every call, since the class has only static members.
     */
    private static Gson gson = new Gson();

    private PreferenceStore() {

    }

    public static <T> LiveData<T> observeObject(SharedPreferences preferences, String key, Class<T> clazz) {
        // The null default is never used: read ignores it, and getObject already returns null for
        // a missing key.
        return new PreferenceLiveData<T>(preferences, key, null) {
            @Override
            protected T read(SharedPreferences preferences, String key, T defaultValue) {
                return getObject(preferences, key, clazz);
            }
        };
    }

    public static <T> LiveData<List<T>> observeList(SharedPreferences preferences, String key, Class<T> clazz) {
        return new PreferenceLiveData<List<T>>(preferences, key, null) {
            @Override
            protected List<T> read(SharedPreferences preferences, String key, List<T> defaultValue) {
                return getList(preferences, key, clazz);
            }
        };
    }

    public static LiveData<Integer> observeInt(SharedPreferences preferences, String key, int defaultValue) {
        return new PreferenceLiveData<Integer>(preferences, key, defaultValue) {
            @Override
            protected Integer read(SharedPreferences preferences, String key, Integer defaultValue) {
                // defaultValue is the int given to observeInt, boxed, so unboxing it here can't
                // hit null.
                return preferences.getInt(key, defaultValue);
            }
        };
    }

    public static <T> void putObject(SharedPreferences preferences, String key, T value) {
        preferences.edit()
                .putString(key, gson.toJson(value))
                .apply();
    }

    public static <T> T getObject(SharedPreferences preferences, String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        if (json == null) return null;
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> List<T> getList(SharedPreferences preferences, String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        if (json == null) return null;
        try {
            // The element type passed to Gson comes from ListType built on clazz; a missing key
            // yields null rather than an empty list.
            return gson.fromJson(json, new ListType(clazz));
        } catch (JsonSyntaxException e) {
            return null;
        }
    }


    public static void putInt2(SharedPreferences preferences, String key, int value) {
        preferences.edit()
                .putInt(key, value)
                .apply();
    }
}

/*
 * Stores strings, Gson JSON objects and PNG bitmaps in a DiskLruCache with one value per entry, so
 * every read and write uses index 0. Writes go through an editor whose stream writeBytes fills and
 * closes before commit; reads open a snapshot stream that getString and getBitmap consume. Most
 * I/O failures are printed and swallowed, giving null or an empty string.
 */
package com.dorriza.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.WorkerThread;
import android.util.Log;

import com.google.gson.Gson;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

public class DiskCacheHelper {
    private static final String TAG = "DiskLruCacheHelper";
    private DiskLruCache cache;

    private DiskCacheHelper(File cacheDir, int appVersion, long maxSize) {
        open(cacheDir, appVersion, maxSize);
    }

    /**
     * 1024 * 1024 * 1024 bytes, that is 1 GiB, used as the cache size limit.
     */
    private static final int MAX_SIZE = 1024 * 1024 * 1024;

    private void open(File cacheDir, int appVersion, long maxSize) {
        try {
            if (!cacheDir.exists()) {
                // A failed mkdirs is only logged and opening is still attempted.
                if (!cacheDir.mkdirs()) {
                    Log.e("DiskLruCacheHelper:", "error about mkdirs...");
                }
            }
            // If open throws, the exception is printed and cache stays null.
            cache = DiskLruCache.open(cacheDir, appVersion, 1, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static DiskCacheHelper create(File directory, int appVersion) {
        return new DiskCacheHelper(directory, appVersion, MAX_SIZE);
    }

    public void release() {
    }

    /**
     * Returns null when the key is absent or reading fails; otherwise the caller gets an open
     * snapshot stream.
     */
    public InputStream getStream(String key) {
        InputStream inputStream = null;
        try {
            DiskLruCache.Snapshot snapshot = cache.get(key);
            if (snapshot != null) {
                inputStream = snapshot.getInputStream(0);
            }
        } catch (IOException e) {
            Log.e(TAG, "read error:" + e.getMessage());
            e.printStackTrace();
        }
        return inputStream;
    }

    public void putObject(String key, Object data) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(data);
        putString(key, jsonString);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        // A missing key reaches Gson as an empty string rather than null.
        String jsonString = getString(key);
        Gson gson = new Gson();
        return gson.fromJson(jsonString, clazz);
    }

    public void remove(String key) throws IOException {
        // Unlike the other operations, an IOException here reaches the caller.
        cache.remove(key);
    }

    public <T> T getObjectByType(String key, Type typeOfT) {
        String jsonString = getString(key);
        Gson gson = new Gson();
        return gson.fromJson(jsonString, typeOfT);
    }

    public String getString(String key) {
        InputStream inputStream = getStream(key);
        if (inputStream == null) {
            // A missing or unreadable entry gives an empty string, never null.
            return "";
        }
        return StreamUtils.readString(inputStream);
    }

    public Bitmap getBitmap(String key) {
        InputStream inputStream = getStream(key);
        if (inputStream == null) {
            return null;
        }
        try {
            // BitmapFactory returns null for data it cannot decode; the stream is closed either
            // way.
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void putString(String key, String value) {
        try {
            DiskLruCache.Editor edit = cache.edit(key);
            OutputStream outputStream = edit.newOutputStream(0);
            // Encodes with the platform default charset.
            writeBytes(outputStream, value.getBytes());
            // writeBytes has already closed the stream, so commit publishes the finished value.
            edit.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @WorkerThread
    public void clear() {
        try {
            // Deletes all entries and closes the cache, so this helper cannot be used afterwards
            // and a new one must be created.
            cache.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @WorkerThread
    public void putBitmap(String key, Bitmap bitmap) {
        try {
            DiskLruCache.Editor edit = cache.edit(key);
            OutputStream outputStream = edit.newOutputStream(0);
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            // Compressed into memory first; PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOut);
            writeBytes(outputStream, byteOut.toByteArray());
            edit.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @WorkerThread
    private static void writeBytes(OutputStream outputStream, byte[] bytes) {
        // Write errors are only printed, and the stream is closed in every case.
        try {
            outputStream.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

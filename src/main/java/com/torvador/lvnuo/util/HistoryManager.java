/*
 * Keeps up to ten search keywords with timestamps as one JSON array in the "history" preferences
 * file, through one lazily created instance bound to the application context. Every read parses
 * the whole string and sorts it newest first. Every change reads again, edits the list and writes
 * it back with apply.
 */
package com.torvador.lvnuo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvador.lvnuo.model.SearchKeyword;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

public class HistoryManager {

    private static HistoryManager instance;
    private SharedPreferences preferences;
    private Gson gson;

    private HistoryManager(Context context) {
        preferences = context.getSharedPreferences("history", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    /**
     * Only the application context is kept, so the shared instance never holds on to an Activity.
     */
    public static HistoryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HistoryManager.class) {
                if (instance == null) {
                    instance = new HistoryManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public ArrayList<SearchKeyword> getHistory() {
        String historyJson = preferences.getString("history", "");
        // A missing or cleared entry yields a new empty list instead of going through Gson.
        if (!TextUtils.isEmpty(historyJson)) {
            Type collectionType = new TypeToken<ArrayList<SearchKeyword>>() {
            }.getType();
            ArrayList<SearchKeyword> histories = gson.fromJson(historyJson, collectionType);
            Collections.sort(histories, (o1, o2) -> compareByTime(o1, o2));
            return histories;
        }
        return new ArrayList<>();
    }

    /**
     * Sorts by descending timestamp: 200 against 100 returns -1, so the newer entry comes first.
     */
    private static int compareByTime(SearchKeyword o1, SearchKeyword o2) {
        if (o1.timeStamp > o2.timeStamp) {
            return -1;
        }
        if (o1.timeStamp < o2.timeStamp) {
            return 1;
        }
        return 0;
    }

    public void addKeyWord(String keyword) {
        ArrayList<SearchKeyword> history = getHistory();
        boolean repeated = false;
        // An existing keyword only gets the current time, so it moves to the front on the next
        // read. Matching is exact and case-sensitive, and the loop updates every equal entry.
        for (SearchKeyword searchKeyword : history) {
            if (searchKeyword.keyWord.equals(keyword)) {
                searchKeyword.timeStamp = System.currentTimeMillis();
                repeated = true;
            }
        }
        if (!repeated) {
            SearchKeyword s = new SearchKeyword();
            s.keyWord = keyword;
            s.timeStamp = System.currentTimeMillis();
            // The list is sorted newest first, so removing the last element drops the oldest. With
            // 10 stored entries, one goes and the new one is added, and the count stays at 10.
            if (history.size() >= 10) {
                history.remove(history.size() - 1);
            }
            // The new entry is appended at the end, but getHistory sorts it to the front on the
            // next read.
            history.add(s);
        }
        String json = gson.toJson(history);
        preferences.edit().putString("history", json).apply();
    }

    public ArrayList<SearchKeyword> clearHistory() {
        preferences.edit().putString("history", "").apply();
        return getHistory();
    }

    public ArrayList<SearchKeyword> removeHistory(SearchKeyword keyword) {
        ArrayList<SearchKeyword> history = getHistory();
        // The removal uses SearchKeyword.equals against a newly parsed list, and the method
        // returns a fresh read after the write.
        history.remove(keyword);
        String json = gson.toJson(history);
        preferences.edit().putString("history", json).apply();
        return getHistory();
    }
}

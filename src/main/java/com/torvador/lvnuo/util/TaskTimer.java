/*
 * Stores time progress in milliseconds in the "task" preferences file. saveTaskTime writes the
 * latest time to a shared "time" key and to a video or article key. isTaskCompleteAndReset reports
 * once that a kind has reached ten minutes, then clears it. Every write is its own apply.
 */
package com.torvador.lvnuo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class TaskTimer {

    public static void saveTaskTime(Context context, int time,boolean isVideo) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("task", Context.MODE_PRIVATE);
        // Example: 45000 ms stores 0 for the chosen kind and for "time", while 20000 ms stores
        // 20000 in both.
        if (time >= 30 * 1000) {

            if(isVideo){
                saveVideoTime(preferences, 0);
            }else {
                saveArticleReadTime(preferences, 0);
            }

            preferences.edit().putInt("time", 0).apply();
        } else {

            if(isVideo){
                saveVideoTime(preferences, time);
            }else {
                saveArticleReadTime(preferences, time);
            }

            preferences.edit().putInt("time", time).apply();
        }
    }

    private static void saveVideoTime(SharedPreferences preferences, int time) {
        preferences.edit().putInt("videoTime", time).apply();
    }

    private static void saveArticleReadTime(SharedPreferences preferences, int time) {
        preferences.edit().putInt("articleReadTime", time).apply();
    }

    public static int getTaskTime(Context context) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("task", Context.MODE_PRIVATE);
        return preferences.getInt("time", 0);
    }

    public static int getProgressTime(Context context,boolean isVideo) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("task", Context.MODE_PRIVATE);
        return isVideo?preferences.getInt("videoTime", 0):preferences.getInt("articleReadTime", 0);
    }

    public static boolean isTaskCompleteAndReset(Context context, boolean isVideo){
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("task", Context.MODE_PRIVATE);
        if(isVideo){
            // 10*60*1000 is 600000 ms. Resetting to 0 makes the next check return false until the
            // value reaches that limit again.
            if(preferences.getInt("videoTime", 0)>=10*60*1000) {
                preferences.edit().putInt("videoTime", 0).apply();
                return true;
            }
        }else {
            if(preferences.getInt("articleReadTime", 0)>=10*60*1000) {
                preferences.edit().putInt("articleReadTime", 0).apply();
                return true;
            }
        }
        return false;
    }

    /**
     * Writes only the "temp" key and leaves the other task keys untouched.
     */
    public static void saveTempTime(Context context, int time) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("task", Context.MODE_PRIVATE);
        preferences.edit().putInt("temp", time).apply();
    }
}

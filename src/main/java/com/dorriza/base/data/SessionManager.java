/*
 * Process-wide store for a session cookie string, kept in private SharedPreferences with an
 * in-memory copy. saveCookies joins a Retrofit response's Set-Cookie header values and saves them.
 * getSession returns the copy and fills it from preferences when it is empty. hasSession is true
 * only for a non-empty string.
 */
package com.dorriza.base.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import retrofit2.Response;

import java.util.List;

public class SessionManager {

    private SharedPreferences preferences;
    private static final String SESSION_PREF_KEY = "com.dorriza.app.session";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile SessionManager instance;
    private String cachedSession;

    private SessionManager(Context context) {
        preferences = context.getSharedPreferences("session",Context.MODE_PRIVATE);
    }

    public static SessionManager getInstance(Context context){

        if(null == instance){
            synchronized (SessionManager.class){
                if(null == instance){
                    // Keeping the application context avoids holding on to an Activity that is
                    // passed in.
                    instance = new SessionManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void saveCookies(Response<?> response){
        // Values are joined with "; " and stored as is, attributes included. For example, "a=1;
        // Path=/" and "b=2" become "a=1; Path=/; b=2".
        List<String> sessions = response.raw().headers().values("Set-Cookie");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sessions.size(); i++) {
            if (i > 0) {
                builder.append("; ");
            }
            builder.append(sessions.get(i));
        }
        // A response without Set-Cookie headers leaves the stored session unchanged.
        if(TextUtils.isEmpty(builder.toString()))return;
        saveSession(builder.toString());
    }

    public void saveSession(String session){
        // commit writes synchronously. If it fails, an exception is thrown and the in-memory copy
        // keeps its old value.
        if (!preferences.edit().putString(SESSION_PREF_KEY,session).commit()) {
            throw new IllegalStateException("save session key failed");
        }
        cachedSession = session;
    }

    private String parseSessionId(Response<?> response){
        String cookies = response.headers().get("Set-Cookie");
        String[] cookieValues = cookies.split(";");
        String[] cook = cookieValues[0].split("=");
        return cook.length > 1 ? cook[1] : "";
    }

    public boolean clearSession() {
        // Emptying the copy makes the next getSession re-read preferences, and after the removal
        // that read returns the empty default.
        cachedSession = "";
        return preferences.edit().remove(SESSION_PREF_KEY).commit();
    }

    public String getSession(){

        if(TextUtils.isEmpty(cachedSession)){
            cachedSession = preferences.getString(SESSION_PREF_KEY,"");
        }
        return cachedSession;

    }

    public boolean hasSession(){
        return !TextUtils.isEmpty(getSession());
    }

}

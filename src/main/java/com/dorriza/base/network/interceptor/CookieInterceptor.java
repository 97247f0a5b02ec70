/*
 * OkHttp interceptor that adds the stored session string as a Cookie header to every outgoing
 * request before passing it down the chain.
 */
package com.dorriza.base.network.interceptor;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.dorriza.base.data.SessionManager;

import java.io.IOException;

public class CookieInterceptor implements Interceptor {

    private final Context appContext;

    private static final String SESSION_COOKIE_NAME = "PHPSESSID";

    public CookieInterceptor(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        String session = SessionManager.getInstance(appContext).getSession();

        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends instead of replacing an existing Cookie header, and the header is
        // added even when the session is an empty string.
        builder.addHeader("Cookie",session);
        Request request = builder.build();

        return chain.proceed(request);
    }
}

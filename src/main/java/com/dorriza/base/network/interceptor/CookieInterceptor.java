package com.dorriza.base.network.interceptor;

import android.content.Context;

import c.ac;
import c.ae;
import c.w;

import com.dorriza.base.data.SessionManager;

import java.io.IOException;

public class CookieInterceptor implements w {

    private final Context appContext;

    private static final String SESSION_COOKIE_NAME = "PHPSESSID";

    public CookieInterceptor(Context context) {
        // Keeping only the application context avoids holding on to an activity.
        appContext = context.getApplicationContext();
    }

    @Override
    public ae a(w.a_2 chain) throws IOException {

        // Read on every request so a saved or cleared session applies at once. It may be an empty
        // string.
        String session = SessionManager.getInstance(appContext).getSession();

        ac.a_2 builder = chain.a().f();
        builder.b("Cookie",session);
        ac request = builder.d();

        return chain.a(request);
    }
}

/*
 * Builds Retrofit services for the app server and turns failed replies into user feedback.
 * createService first reads an overriding base URL from default shared preferences. It then builds
 * a fresh OkHttp client and Retrofit with version and cookie interceptors, the LiveData call
 * adapter and Gson. The static baseUrl and apiPrefix are shared state read at build time, so
 * createMobileService swaps the prefix only while it builds. The error helpers map non-zero reply
 * codes to ApiError, with code 1 meaning not logged in, and show toasts, dialogs or the login
 * screen.
 */
package com.dorriza.base.net;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorriza.base.AppResources;
import com.dorriza.base.data.SessionManager;
import com.dorriza.base.entity.response.ApiResponse;
import com.dorriza.base.network.interceptor.CookieInterceptor;
import com.dorriza.base.network.interceptor.VersionInterceptor;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.util.ToastUtils;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static final String SERVER_IP_URL = "http://203.0.113.10:8201";
    public static final String OA_SERVER_URL = "http://oa.server.example:8201";
    public static final String TEST_SERVER_URL = "http://test.server.example:8101";
    public final static String APP_URL = "https://app.server.example";
    public final static String APP_URL_FALLBACK = "https://app.server.example";

    /**
     * Shared and mutable. loadBaseUrl overwrites it from preferences, and resolveUrl prefixes
     * relative paths with it.
     */
    public static String baseUrl = APP_URL;
    /**
     * host/api/app/xxxx
     */
    private static final String API_APP_PREFIX = "/api/app/";
    /**
     * host/api/m/xxx
     */
    private final static String API_MOBILE_PREFIX = "/api/m/";

    /**
     * Appended to baseUrl by every service build, e.g. baseUrl followed by /api/app/.
     */
    private static String apiPrefix = API_APP_PREFIX;

    /**
     * Interceptors get the application context rather than the caller's, so a service does not
     * hold on to an activity.
     */
    private static Interceptor[] createInterceptors(Context context) {
        return new Interceptor[]{new VersionInterceptor(context.getApplicationContext())
                 ,new CookieInterceptor(context.getApplicationContext())
        };
    }


    /**
     * Each call reloads the base URL and builds a new client, so a changed base_url preference
     * takes effect for the next service created.
     */
    public static <T> T createService(Context context, Class<T> clazz) {
        loadBaseUrl(context.getApplicationContext());
        final Retrofit retrofit = buildRetrofit(context.getApplicationContext());
        return retrofit.create(clazz);
    }

    public static <T> T createMobileService(Context context, Class<T> clazz) {
        // The finally block restores the app prefix even if creation throws, so later
        // createService calls get /api/app/ again.
        apiPrefix = API_MOBILE_PREFIX;
        try {
            return createService(context, clazz);
        } finally {
            apiPrefix = API_APP_PREFIX;
        }
    }

    private static void loadBaseUrl(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String url = sharedPreferences.getString("base_url", "");
        // A missing or empty preference keeps the current baseUrl, which starts as APP_URL.
        if (!TextUtils.isEmpty(url)) baseUrl = url;
    }

    private static Retrofit buildRetrofit(Context context) {
        Interceptor[] interceptors = createInterceptors(context);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit needs a base URL ending in a slash; both prefixes supply it.
        builder.baseUrl(baseUrl + apiPrefix);
        // Lets service methods return LiveData of ApiResult; non-LiveData return types fall
        // through to Retrofit's default adapters.
        builder.addCallAdapterFactory(new LiveDataCallAdapterFactory());
        Gson gson = new GsonBuilder().create();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        for (Interceptor interceptor : interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        builder.client(clientBuilder.build());
        return builder.build();
    }

    /**
     * 转换为业务错误,没有错误时返回null
     */
    public static ApiError toApiError(@NonNull ApiResponse response) {
        // Code 0 yields null. Code 1 becomes NOLOGIN and any other code becomes BUSINESS, e.g.
        // code 5 with message m gives ApiError(m, BUSINESS, 5).
        if (response.getCode() != 0) {
            int code = response.getCode();
            ApiError.ErrorType type = (code == 1) ? ApiError.ErrorType.NOLOGIN :
                    ApiError.ErrorType.BUSINESS;
            String msg = response.getMessage();
            return new ApiError(msg, type, code);
        } else {
            return null;
        }
    }

    /**
     * 处理业务错误,已处理或context为空时返回true
     */
    public static boolean handleError(Context context, @NonNull ApiResponse response) {

        // A null context counts as handled, so callers skip further processing.
        if (context == null) return true;
        ApiError error = toApiError(response);
        if (error == null) {
            return false;
        }
        //如果是未登录的
        if (error.getType() == ApiError.ErrorType.NOLOGIN) {
            // The expiry dialog appears only while a session is still stored. With no session
            // nothing is shown, yet true is still returned.
            handleNoLogin(context);
        } else {
            handleApiError(context, error);
        }
        return true;
    }

    /**
     * 处理接口错误
     */
    public static void handleApiError(Context context, ApiError error) {
        // Code 1 toasts the message and opens login directly, without the expiry dialog that
        // handleError uses for the same code.
        if (error.getCode() == 1) {
            ToastUtils.show(context, error.getMessage());
            startLoginActivity(context);
        } else if (error.getCode() != 0) {
            String msg = error.getMessage();
            int len = msg == null ? 0 : msg.length();
            // Messages of 32 characters or more go to a blocking dialog, and a NETWORK error's
            // long message is swapped for the localized network text. Shorter non-empty messages
            // become a toast, and null or empty ones show nothing.
            if (len >= 32) {
                // 长信息用对话框显示
                msg = (error.getType() == ApiError.ErrorType.NETWORK) ? context.getString(
                        AppResources.StringResources.err_network) : msg;
                showMessageDialog(context, msg);
            } else {
                if (TextUtils.isEmpty(msg)) return;
                ToastUtils.show(context, error.getMessage());
            }
        } else if (error.getType() == ApiError.ErrorType.NOLOGIN) { //如果是未登录的
            if (!TextUtils.isEmpty(SessionManager.getInstance(context).getSession())) {
                showExpiredDialog(context);
            }
        }

    }

    /**
     * 处理未登录的
     */
    private static void handleNoLogin(Context context) {
        if (!TextUtils.isEmpty(SessionManager.getInstance(context).getSession())) {
            showExpiredDialog(context);
        }
    }

    /**
     * 启动登录界面
     */
    public static void startLoginActivity(Context context) {
        // The login screen is found through an implicit action built from the package name, so it
        // must declare packagename.action_login. NEW_TASK allows starting from a non-activity
        // context, and CLEAR_TASK drops the existing back stack.
        String action = context.getPackageName() + ".action_login";
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction(action);
        context.startActivity(intent);
    }

    /**
     * 显示登录过期提示
     */
    public static void showExpiredDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("您的登陆信息已过期,请重新登陆");
        builder.setCancelable(false);
        // The session is cleared as soon as the dialog is built, before the user confirms. The
        // dialog cannot be cancelled, so confirming is the only way out.
        SessionManager.getInstance(context).clearSession();
        builder.setPositiveButton("确定", (dialog, which) -> onLoginDialogOk(context, dialog, which));
        builder.show();
    }

    private static void onLoginDialogOk(Context context, DialogInterface dialog, int which) {
        startLoginActivity(context);
    }

    public static void showMessageDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // A null listener simply dismisses the dialog on press.
        builder.setPositiveButton("确定", null);
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Only 404 and 500 get specific texts, and every other status gets the unknown-error text. All
     * results use type HTTP and code 2.
     */
    public static ApiError toHttpError(@NonNull Response<?> response) {
        String msg = "";
        switch (response.code()) {
            case 404:
                msg = "请求资源不存在";
                break;
            case 500:
                msg = "服务器出了点小问题";
                break;
            default:
                msg = "未知错误";
                break;
        }
        return new ApiError(msg, ApiError.ErrorType.HTTP, 2);
    }

    /**
     * 相对地址补全为以baseUrl开头的地址
     */
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) return baseUrl;
        if (!url.contains("http://") && !url.contains("https://")) {
            return baseUrl + url;
        } else {
            return url;
        }
    }

}

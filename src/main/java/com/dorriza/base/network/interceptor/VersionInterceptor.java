/*
 * OkHttp interceptor that stamps each request with the app's version code, version name and a
 * fixed platform value. The version values are read once, at construction, either through AppInfo
 * from the context or from the given arguments.
 */
package com.dorriza.base.network.interceptor;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.dorriza.base.util.AppInfo;

import java.io.IOException;

public class VersionInterceptor implements Interceptor {

  public static final String VERSION_KEY = "version";
  public static final String VERSION_NAME_KEY = "version_name";
  public static final String PLATFORM_KEY = "plathom";
  public static final String PLATFORM_VALUE = "0";

  private final int versionCode;
  private final String versionName;

  public VersionInterceptor(Context context){
    versionCode = AppInfo.getVersionCode(context);
    versionName = AppInfo.getVersionName(context);
  }

  public VersionInterceptor(int versionCode, String versionName) {
    this.versionCode = versionCode;
    this.versionName = versionName;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();
    // header() replaces any existing value under the same name, so each of these three headers
    // appears once. The version code is sent as decimal text, for example 42 becomes "42".
    builder.header(VERSION_KEY, String.valueOf(versionCode));
    builder.header(VERSION_NAME_KEY, versionName);
    builder.header(PLATFORM_KEY, PLATFORM_VALUE);

    return chain.proceed(builder.build());
  }
}

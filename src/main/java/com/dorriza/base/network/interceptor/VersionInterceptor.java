package com.dorriza.base.network.interceptor;

import android.content.Context;

import c.ac;
import c.ae;
import c.w;

import com.dorriza.base.util.AppInfo;

import java.io.IOException;

public class VersionInterceptor implements w {

  public static final String VERSION_KEY = "version";
  public static final String VERSION_NAME_KEY = "version_name";
  public static final String PLATFORM_KEY = "plathom";
  public static final String PLATFORM_VALUE = "0";

  /**
   * Both values are fixed at construction, so every request through this instance carries the same
   * version data.
   */
  private final int versionCode;
  private final String versionName;

  /**
   * Reads the version code and name once, when the interceptor is built.
   */
  public VersionInterceptor(Context context){
    versionCode = AppInfo.getVersionCode(context);
    versionName = AppInfo.getVersionName(context);
  }

  /**
   * Lets callers supply the values directly, without a Context.
   */
  public VersionInterceptor(int versionCode, String versionName) {
    this.versionCode = versionCode;
    this.versionName = versionName;
  }

  @Override
  public ae a(w.a_2 chain) throws IOException {
    ac.a_2 builder = chain.a().f();
    builder.a(VERSION_KEY, String.valueOf(versionCode));
    builder.a(VERSION_NAME_KEY, versionName);
    builder.a(PLATFORM_KEY, PLATFORM_VALUE);

    return chain.a(builder.d());
  }
}

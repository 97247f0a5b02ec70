package com.torvador.lvnuo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvador.lvnuo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2019012916;
  public static final String VERSION_NAME = "1.0.7";
}

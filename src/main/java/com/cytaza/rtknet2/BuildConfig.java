package com.cytaza.rtknet2;

/**
 * Hand-written in the form of the Android Gradle plugin's generated BuildConfig (this Maven build
 * does not generate one): the release build of the app.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cytaza.rtknet2";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

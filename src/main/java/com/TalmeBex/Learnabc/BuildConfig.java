package com.TalmeBex.Learnabc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.TalmeBex.Learnabc";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10705;
  public static final String VERSION_NAME = "1.7.5";
}

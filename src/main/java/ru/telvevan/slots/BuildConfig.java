package ru.telvevan.slots;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ru.telvevan.slots";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "4.19";

  public static final int VERSION_CODE = 4191;
}

package de.norretro.insult;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.norretro.insult";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "insult";
  public static final int VERSION_CODE = 240;
  public static final String VERSION_NAME = "24";
}

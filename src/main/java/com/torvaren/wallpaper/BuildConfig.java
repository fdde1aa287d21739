package com.torvaren.wallpaper;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.hdwallpapers.livewallpaperapp.hdgif.cutephotos.coolthemes.aestheticbackground.fluidwallpaper.footballwallpaper";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.0.42";

  public static final String BASE_URL = "https://cms.backend-host.example";

  public static final int VERSION_CODE = 42;
}

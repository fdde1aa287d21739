package com.torvaren.wallpaper.screen.main.viewmoreActivity;

public interface ViewMoreActivity_GeneratedInjector {
  /**
   * Hilt's ActivityC implements this to fill the fields of an existing ViewMoreActivity.
   */
  void injectViewMoreActivity(ViewMoreActivity viewMoreActivity);
}

/*
 * Event carrying one path string, which stays null when built with the no-argument constructor and
 * setPath is never called.
 */
package com.torvaren.wallpaper.data.eventbus;

public class PreviewToSliderEvent {
  public String getPath() {
    return path;
  }

  public PreviewToSliderEvent(String path) {
    this.path = path;
  }

  public PreviewToSliderEvent() {
  }

  public void setPath(String path) {
    this.path = path;
  }

  String path;
}

package com.torvaren.wallpaper.data.eventbus;

/**
 * A home slider page was tapped; position is the zero-based page.
 */
public class OnClickToSlider {
  int position;

  public OnClickToSlider(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }
}

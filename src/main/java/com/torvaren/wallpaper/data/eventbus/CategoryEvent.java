package com.torvaren.wallpaper.data.eventbus;

/**
 * A wallpaper opened from a category list changed its favourite state; position is its index there.
 */
public class CategoryEvent {
  int position;

  public CategoryEvent(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }
}

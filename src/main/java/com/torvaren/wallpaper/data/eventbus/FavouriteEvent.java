package com.torvaren.wallpaper.data.eventbus;

/**
 * A wallpaper's favourite state changed: position in the poster's list and the list's type
 * ("video", "preview_parallax", "holographic", "Trending"...), which may be null.
 */
public class FavouriteEvent {
  int position;
  String type;

  public FavouriteEvent(int position, String type) {
    this.position = position;
    this.type = type;
  }

  public int getPosition() {
    return position;
  }

  public String getType() {
    return type;
  }
}

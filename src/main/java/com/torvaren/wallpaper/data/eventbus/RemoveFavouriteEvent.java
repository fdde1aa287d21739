package com.torvaren.wallpaper.data.eventbus;

/**
 * A favourite was removed in the collection: the wallpaper's id and the home row type it belongs to.
 */
public class RemoveFavouriteEvent {
  int id;
  String type;

  public RemoveFavouriteEvent(int id, String type) {
    this.id = id;
    this.type = type;
  }

  public int getId() {
    return id;
  }

  public String getType() {
    return type;
  }
}

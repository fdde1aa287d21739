/*
 * Event carrying one integer id; the no-argument constructor leaves it zero until setId is called.
 */
package com.torvaren.wallpaper.data.eventbus;

public class FavouriteUpdateItemEvent {
  int id;

  public FavouriteUpdateItemEvent(int id) {
    this.id = id;
  }

  public FavouriteUpdateItemEvent() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}

/*
 * Event carrying one boolean, isClose, set through the constructor or the setter; the no-argument
 * constructor leaves it false.
 */
package com.torvaren.wallpaper.data.eventbus;

public class CloseScreenEvent {
  boolean isClose;

  public CloseScreenEvent(boolean close) {
    isClose = close;
  }

  public CloseScreenEvent() {
  }

  public boolean isClose() {
    return isClose;
  }

  public void setClose(boolean close) {
    isClose = close;
  }
}

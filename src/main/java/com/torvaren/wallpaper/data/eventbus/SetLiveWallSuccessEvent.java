/*
 * A data-free event; only its type is meaningful to receivers.
 */
package com.torvaren.wallpaper.data.eventbus;

public class SetLiveWallSuccessEvent {
  public SetLiveWallSuccessEvent(){

  }
}

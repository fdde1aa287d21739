// Stand-in for the Pangle SDK's resource class (not served by any registry here): the app shows
// Pangle's "no network" text. It points at the app's own string no_internet_connection, whose id
// is pinned in the app's R.java (com.torvaren.wallpaper.R.string.no_internet_connection).
package com.bytedance;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int tt_no_network = 0x7f1301ec;

    private string() {
    }
  }
}

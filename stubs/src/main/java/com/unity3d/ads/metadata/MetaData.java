// Stand-in for the Unity Ads SDK's metadata (not served by any registry here): there is no Unity
// network in this build, so entries and commits have nowhere to go.
package com.unity3d.ads.metadata;

import android.content.Context;

public class MetaData {
  public MetaData(Context context) {
  }

  /** Also used from Kotlin as metaData["key"] = value. */
  public void set(String key, Object value) {
  }

  public void commit() {
  }
}

// Stand-in for the ironSource SDK (not served by any registry here): there is no ironSource
// network in this build, so consent, metadata and lifecycle calls have nowhere to go.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
  private IronSource() {
  }

  public static void setConsent(boolean consent) {
  }

  public static void setMetaData(String key, String value) {
  }

  public static void onResume(Activity activity) {
  }

  public static void onPause(Activity activity) {
  }
}

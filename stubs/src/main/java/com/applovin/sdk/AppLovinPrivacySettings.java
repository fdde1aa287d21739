// Stand-in for the AppLovin SDK's privacy settings (not served by any registry here): there is no
// AppLovin network in this build, so the flags have nowhere to go.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
  private AppLovinPrivacySettings() {
  }

  public static void setHasUserConsent(boolean hasUserConsent, Context context) {
  }

  public static void setDoNotSell(boolean doNotSell, Context context) {
  }
}

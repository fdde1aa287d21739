// Stand-in for the Vungle (Liftoff) SDK's privacy settings (not served by any registry here):
// there is no Vungle network in this build, so the flags have nowhere to go.
package com.vungle.ads;

public final class VunglePrivacySettings {
  private VunglePrivacySettings() {
  }

  public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
  }

  public static void setCCPAStatus(boolean optIn) {
  }
}

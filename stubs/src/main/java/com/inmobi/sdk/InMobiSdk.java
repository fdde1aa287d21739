// Stand-in for the InMobi SDK (not served by any registry here): only the consent key the app
// puts into its consent object.
package com.inmobi.sdk;

public final class InMobiSdk {
  public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

  private InMobiSdk() {
  }
}

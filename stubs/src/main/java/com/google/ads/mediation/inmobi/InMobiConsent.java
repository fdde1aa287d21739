// Stand-in for the InMobi mediation adapter's consent holder (not served by any registry here):
// there is no InMobi network in this build, so the consent has nowhere to go.
package com.google.ads.mediation.inmobi;

import org.json.JSONObject;

public final class InMobiConsent {
  private InMobiConsent() {
  }

  public static void updateGDPRConsent(JSONObject consentObj) {
  }
}

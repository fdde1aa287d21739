// Stand-in for the Mintegral SDK (not served by any registry here): there is no Mintegral network
// in this build, so the consent flags have nowhere to go.
package com.mbridge.msdk;

import android.content.Context;

public class MBridgeSDK {
  public void setConsentStatus(Context context, int status) {
  }

  public void setDoNotTrackStatus(boolean doNotTrack) {
  }
}

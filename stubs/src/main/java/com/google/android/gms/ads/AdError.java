// Stand-in for Google Mobile Ads' AdError (play-services-ads is not served here): the error the ad
// stand-ins report when an ad cannot be shown.
package com.google.android.gms.ads;

public class AdError {
  private final String message;

  public AdError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}

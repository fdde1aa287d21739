// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served here): the error
// the ad stand-ins report when an ad cannot be loaded.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(String message) {
    super(message);
  }
}

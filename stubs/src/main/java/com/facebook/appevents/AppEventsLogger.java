// Stand-in for the Facebook SDK's app events (not served by any registry here): nothing is
// recorded or sent.
package com.facebook.appevents;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Currency;

public final class AppEventsLogger {
  private AppEventsLogger() {
  }

  public static AppEventsLogger newLogger(Context context) {
    return new AppEventsLogger();
  }

  public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
  }
}

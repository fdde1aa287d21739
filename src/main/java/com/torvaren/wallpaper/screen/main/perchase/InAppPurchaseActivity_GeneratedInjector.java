/*
 * Declares the method through which an InAppPurchaseActivity instance receives its injected
 * members.
 */
package com.torvaren.wallpaper.screen.main.perchase;

public interface InAppPurchaseActivity_GeneratedInjector {
  void injectInAppPurchaseActivity(InAppPurchaseActivity inAppPurchaseActivity);
}

// Stand-in for the maker's billing library (not served by any registry here). There is no store:
// it lists no products, owns nothing, restores nothing, and a purchase never completes.
package com.tech.libPurchase;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.List;

public final class PurchaseSDK {
  private PurchaseSDK() {
  }

  public static List<ProductDetails> getSkuListSubsFromStore() {
    return Collections.emptyList();
  }

  public static List<ProductDetails> getSkuListINAPFromStore() {
    return Collections.emptyList();
  }

  /** Nothing is owned, so there is nothing to restore. */
  public static void restorePurchase() {
  }

  /** The purchase flow never opens, so no purchase completes. */
  public static void purchase(Activity activity, ProductDetails productDetails) {
  }
}

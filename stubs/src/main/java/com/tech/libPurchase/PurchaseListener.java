// Stand-in for the maker's billing library (not served by any registry here): the listener of
// completed purchases. The stand-in never completes a purchase, so it is never called.
package com.tech.libPurchase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

public interface PurchaseListener {
  default void onProductPurchased(@Nullable ProductDetails productDetails,
      @NonNull Purchase purchase) {
  }
}

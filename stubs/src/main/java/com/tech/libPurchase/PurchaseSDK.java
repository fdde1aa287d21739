// Stand-in for the maker's billing library (not served by any registry here). There is no store:
// it lists the products the app names at start-up (through AdsSDK.init) by id alone, with no
// price, owns nothing, restores nothing, and a purchase never completes.
package com.tech.libPurchase;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PurchaseSDK {
  private static final List<String> subsIds = new ArrayList<>();
  private static final List<String> inAppIds = new ArrayList<>();
  /** Ids of the products owned; nothing here ever adds one. */
  private static final Set<String> owned = new HashSet<>();
  private static final List<PurchaseListener> listeners = new ArrayList<>();

  private PurchaseSDK() {
  }

  /** Takes the app's product ids, as AdsSDK.init receives them. */
  public static void init(List<String> listSubsId, List<String> listInAppId) {
    subsIds.clear();
    subsIds.addAll(listSubsId);
    inAppIds.clear();
    inAppIds.addAll(listInAppId);
  }

  public static void addPurchaseListener(PurchaseListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public static void removePurchaseListener(PurchaseListener listener) {
    listeners.remove(listener);
  }

  /** True once any product is owned. */
  public static boolean isPurchased() {
    return !owned.isEmpty();
  }

  public static List<ProductDetails> getSkuListSubsFromStore() {
    return productDetails(subsIds, "subs");
  }

  public static List<ProductDetails> getSkuListINAPFromStore() {
    return productDetails(inAppIds, "inapp");
  }

  /** Nothing is owned, so there is nothing to restore. */
  public static void restorePurchase() {
  }

  /** The purchase flow never opens, so no purchase completes. */
  public static void purchase(Activity activity, ProductDetails productDetails) {
  }

  /** ProductDetails is only built from the store's JSON, through a constructor it does not export. */
  private static List<ProductDetails> productDetails(List<String> ids, String type) {
    List<ProductDetails> list = new ArrayList<>();
    try {
      Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
      constructor.setAccessible(true);
      for (String id : ids) {
        JSONObject json = new JSONObject().put("productId", id).put("type", type)
            .put("title", id).put("name", id).put("description", "");
        list.add(constructor.newInstance(json.toString()));
      }
    } catch (ReflectiveOperationException | org.json.JSONException e) {
      throw new IllegalStateException(e);
    }
    return list;
  }
}

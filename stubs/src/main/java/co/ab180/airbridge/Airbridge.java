// Stand-in for the Airbridge attribution SDK (not served by any registry here): nothing is
// recorded or sent.
package co.ab180.airbridge;

import android.app.Application;

import java.util.Map;

public final class Airbridge {
  private Airbridge() {
  }

  public static void initializeSDK(Application application, AirbridgeOption option) {
  }

  public static void trackEvent(String category) {
  }

  public static void trackEvent(String category, Map<String, Object> semanticAttributes) {
  }
}

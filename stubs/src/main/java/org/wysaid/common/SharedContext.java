// Stand-in for the image filter engine's GL context holder (org.wysaid, not served by any registry
// here). The stand-in CGEImageHandler filters on the CPU, so no GL context is made: the calls only
// keep their order.
package org.wysaid.common;

public class SharedContext {
  private SharedContext() {
  }

  public static SharedContext create() {
    return new SharedContext();
  }

  public boolean makeCurrent() {
    return true;
  }

  public void release() {
  }
}

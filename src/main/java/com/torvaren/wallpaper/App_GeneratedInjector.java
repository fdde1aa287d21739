/*
 * Contract for injecting an App; SingletonC implements it to fill App's fields.
 */
package com.torvaren.wallpaper;

public interface App_GeneratedInjector {
  void injectApp(App app);
}

/*
 * Declares the method through which a SearchActivity instance receives its injected members.
 */
package com.torvaren.wallpaper.screen.main.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}

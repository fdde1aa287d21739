/*
 * Declares the method Hilt uses to inject dependencies into a SuccessfullyActivity.
 */
package com.torvaren.wallpaper.screen.main.activityPreview;

public interface SuccessfullyActivity_GeneratedInjector {
    void injectSuccessfullyActivity(SuccessfullyActivity successfullyActivity);
}

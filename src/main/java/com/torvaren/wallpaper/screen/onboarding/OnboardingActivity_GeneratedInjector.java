package com.torvaren.wallpaper.screen.onboarding;

public interface OnboardingActivity_GeneratedInjector {
  /**
   * Hilt's ActivityC implements this to fill the fields of an existing OnboardingActivity.
   */
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}

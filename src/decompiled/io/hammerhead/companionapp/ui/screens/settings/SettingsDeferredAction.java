/*
 * Defers one of four settings calls until invoke. The selector picks the call, and the stored
 * target is cast to the type that call takes.
 */
package io.hammerhead.companionapp.ui.screens.settings;

import c1.Q0_2;

import io.hammerhead.companionapp.analytics.AnalyticsLogger;

import V4.a_2;

public final class SettingsDeferredAction implements a_2 {
  public final int selector;

  /**
   * The expected type follows the selector: a_2 for 0, Q0_2 for 1, SettingsViewModel for 2, and
   * AnalyticsLogger for any other value. A wrong pairing fails with ClassCastException at invoke,
   * not at construction.
   */
  public final Object target;

  public SettingsDeferredAction(int selector, Object target) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch(selector) {
      case 0: {
        return SettingsScreenKt$SettingsScreen$1$3.invokeLaunchTourAction((a_2) this.target);
      }
      case 1: {
        return SettingsScreenKt$SettingsScreen$1$3.handlePlatformAction((Q0_2) this.target);
      }
      case 2: {
        return SettingsRouteKt.invokeViewModelAction((SettingsViewModel) this.target);
      }
      default: {
        return SettingsViewModel.onReadDeviceId((AnalyticsLogger) this.target);
      }
    }
  }
}

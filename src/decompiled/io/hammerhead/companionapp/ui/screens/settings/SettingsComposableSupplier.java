/*
 * Returns the result of one of seven parameterless settings actions. The selector fixed at
 * construction picks the action, and no other state is kept.
 */
package io.hammerhead.companionapp.ui.screens.settings;

import V4.a_2;

public final class SettingsComposableSupplier implements a_2 {
  public final int selector;

  public SettingsComposableSupplier(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke() {
    // Selectors 0 to 5 map in order to the first through sixth actions of
    // ComposableSingletons$SettingsScreenKt$11. Any other value, for example 6 or -1, calls
    // onUrlSubmitAction on SettingsScreenKt$SettingsScreen$1$3.
    switch(selector) {
      case 0: {
        return ComposableSingletons$SettingsScreenKt$11.firstSettingsAction();
      }
      case 1: {
        return ComposableSingletons$SettingsScreenKt$11.secondSettingsAction();
      }
      case 2: {
        return ComposableSingletons$SettingsScreenKt$11.thirdSettingsAction();
      }
      case 3: {
        return ComposableSingletons$SettingsScreenKt$11.fourthSettingsAction();
      }
      case 4: {
        return ComposableSingletons$SettingsScreenKt$11.fifthSettingsAction();
      }
      case 5: {
        return ComposableSingletons$SettingsScreenKt$11.sixthSettingsAction();
      }
      default: {
        return SettingsScreenKt$SettingsScreen$1$3.onUrlSubmitAction();
      }
    }
  }
}

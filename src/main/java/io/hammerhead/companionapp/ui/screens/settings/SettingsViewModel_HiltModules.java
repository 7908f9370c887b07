/*
 * Groups the Hilt module shapes for SettingsViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule.provide returns true. Private constructors block instantiation.
 */
package io.hammerhead.companionapp.ui.screens.settings;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Groups the Hilt module shapes for PairingViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule.provide returns true. Private constructors block instantiation.
 */
package io.hammerhead.companionapp.ui.screens.pairing;

import androidx.lifecycle.ViewModel;

public final class PairingViewModel_HiltModules {
  private PairingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PairingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

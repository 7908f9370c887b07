/*
 * Groups the Hilt module shapes for QrPairingViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule.provide returns true. Private constructors block instantiation.
 */
package io.hammerhead.companionapp.ui.screens.qrpairing;

import androidx.lifecycle.ViewModel;

public final class QrPairingViewModel_HiltModules {
  private QrPairingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(QrPairingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

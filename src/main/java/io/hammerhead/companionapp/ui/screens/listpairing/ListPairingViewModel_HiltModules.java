/*
 * Groups two nested holders with private constructors: BindsModule declares an abstract method
 * taking ListPairingViewModel and returning ViewModel, with no body, and KeyModule supplies a
 * constant true.
 */
package io.hammerhead.companionapp.ui.screens.listpairing;

import androidx.lifecycle.ViewModel;

public final class ListPairingViewModel_HiltModules {
  private ListPairingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ListPairingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

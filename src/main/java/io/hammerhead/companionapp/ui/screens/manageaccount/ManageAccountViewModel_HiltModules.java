/*
 * Pairs an abstract BindsModule, which declares a method taking ManageAccountViewModel and
 * returning ViewModel with no body, with a KeyModule whose provide returns true; both holders have
 * private constructors.
 */
package io.hammerhead.companionapp.ui.screens.manageaccount;

import androidx.lifecycle.ViewModel;

public final class ManageAccountViewModel_HiltModules {
  private ManageAccountViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ManageAccountViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

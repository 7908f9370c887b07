/*
 * Hilt modules for ShareViewModel: BindsModule declares a binding from ShareViewModel to
 * ViewModel, and KeyModule.provide always returns true. Every class here has a private
 * constructor.
 */
package io.hammerhead.companionapp.ui.screens.shareflow;

import androidx.lifecycle.ViewModel;

public final class ShareViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(ShareViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }

  private ShareViewModel_HiltModules() {}
}

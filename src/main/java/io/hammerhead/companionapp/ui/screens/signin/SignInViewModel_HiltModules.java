/*
 * Hilt modules for SignInViewModel: BindsModule declares a binding from SignInViewModel to
 * ViewModel, and KeyModule.provide always returns true. Every class here has a private
 * constructor.
 */
package io.hammerhead.companionapp.ui.screens.signin;

import androidx.lifecycle.ViewModel;

public final class SignInViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(SignInViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }

  private SignInViewModel_HiltModules() {}
}

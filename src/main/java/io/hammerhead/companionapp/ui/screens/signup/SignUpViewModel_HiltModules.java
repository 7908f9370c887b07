/*
 * Hilt modules for SignUpViewModel: BindsModule declares a binding from SignUpViewModel to
 * ViewModel, and KeyModule.provide always returns true. Every class here has a private
 * constructor.
 */
package io.hammerhead.companionapp.ui.screens.signup;

import androidx.lifecycle.ViewModel;

public final class SignUpViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(SignUpViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }

  private SignUpViewModel_HiltModules() {}
}

/*
 * Holds a no-argument function and, depending on kind, passes it to one of three click handlers in
 * the sign-in and sign-up screens, returning that handler's result.
 */
package io.hammerhead.companionapp.ui.screens.signin;

import kotlin.jvm.functions.Function0;

import io.hammerhead.companionapp.ui.screens.signup.SignUpScreenKt;

public final class SignInNavSupplier implements Function0 {
  // Selects which lambda body this instance runs.
  public final int kind;

  /**
   * Handed unchanged to whichever handler kind selects.
   */
  public final Function0 source;

  public SignInNavSupplier(Function0 source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return SignInRouteKt.signUpPressed(source);
      case 1:
        return SignInScreenKt.onLoginProviderClicked(source);
      // Every kind other than 0 and 1 reaches SignUpScreenKt.onLoginProviderClick.
      default:
        return SignUpScreenKt.onLoginProviderClick(source);
    }
  }
}

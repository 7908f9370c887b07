/*
 * Turns a text change into a call on a shared MutableState: the kind fixed at construction routes
 * the new String to one of five handlers, two in the sign-in screen and three in the sign-up
 * screen.
 */
package io.hammerhead.companionapp.ui.screens.signin;

import io.hammerhead.companionapp.ui.screens.signup.SignUpScreenKt;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class SignInStringLambda implements Function1 {
  // Selects which lambda body this instance runs.
  public final int kind;

  /**
   * The same state object goes to every handler, and each handler decides which part of it to
   * change.
   */
  public final MutableState scope;

  public SignInStringLambda(MutableState scope, int kind) {
    this.kind = kind;
    this.scope = scope;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (kind) {
      case 0:
        // A non-String argument fails this cast with ClassCastException before any handler runs.
        return SignInScreenKt.onEmailChanged(scope, (String) arg);
      case 1:
        return SignInScreenKt.onPasswordChanged(scope, (String) arg);
      case 2:
        return SignUpScreenKt.setEmail(scope, (String) arg);
      case 3:
        return SignUpScreenKt.setPassword(scope, (String) arg);
      // Every kind outside 0 to 3 routes to setConfirmPassword.
      default:
        return SignUpScreenKt.setConfirmPassword(scope, (String) arg);
    }
  }
}

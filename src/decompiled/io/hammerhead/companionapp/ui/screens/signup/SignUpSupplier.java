/*
 * Maps the kind fixed at construction to one of four no-argument entries, three in the sign-up
 * singletons and one in the welcome-screen singletons, and returns that entry's result.
 */
package io.hammerhead.companionapp.ui.screens.signup;

import kotlin.jvm.functions.Function0;

public final class SignUpSupplier implements Function0 {
  // Selects which lambda body this instance runs.
  public final int kind;

  public SignUpSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return ComposableSingletons$SignUpScreenKt$5.emptyClickAction();
      case 1:
        return ComposableSingletons$SignUpScreenKt$5.emptyBackAction();
      case 2:
        return ComposableSingletons$SignUpScreenKt$5.emptyDismissAction();
      // Every kind outside 0 to 2 reaches the welcome-screen entry.
      default:
        return ComposableSingletons$WelcomeScreenKt$2.emptyClickAction();
    }
  }
}

/*
 * Returns the result of one of three no-argument entries in ComposableSingletons$SignInScreenKt$5,
 * chosen by the kind fixed at construction.
 */
package io.hammerhead.companionapp.ui.screens.signin;

import kotlin.jvm.functions.Function0;

public final class SignInSupplier implements Function0 {
  // Selects which lambda body this instance runs.
  public final int kind;

  public SignInSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return ComposableSingletons$SignInScreenKt$5.doNothingFirst();
      case 1:
        return ComposableSingletons$SignInScreenKt$5.doNothingSecond();
      // Any kind other than 0 or 1 maps to doNothing.
      default:
        return ComposableSingletons$SignInScreenKt$5.doNothing();
    }
  }
}

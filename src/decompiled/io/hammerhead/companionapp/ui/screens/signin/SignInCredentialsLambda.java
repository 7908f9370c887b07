package io.hammerhead.companionapp.ui.screens.signin;

import functions.TwoArgCallback;

public final class SignInCredentialsLambda implements TwoArgCallback {
  @Override
  public final Object invoke(Object arg1, Object arg2) {
    // Both arguments must be String or null; any other type throws ClassCastException.
    return ComposableSingletons$SignInScreenKt$5.ignoreStrings((String) arg1, (String) arg2);
  }
}

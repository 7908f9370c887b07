/*
 * Forwards two strings to ComposableSingletons$SignInScreenKt$5.ignoreStrings, and a non-String
 * argument fails the cast with ClassCastException.
 */
package io.hammerhead.companionapp.ui.screens.signin;

import kotlin.jvm.functions.Function2;

public final class SignInCredentialsLambda implements Function2 {
  @Override
  public final Object invoke(Object arg1, Object arg2) {
    return ComposableSingletons$SignInScreenKt$5.ignoreStrings((String) arg1, (String) arg2);
  }
}

/*
 * Forwards three String arguments to ComposableSingletons$SignUpScreenKt$5.emptyTextChangeAction,
 * and a non-String argument fails the cast with ClassCastException before the call.
 */
package io.hammerhead.companionapp.ui.screens.signup;

import kotlin.jvm.functions.Function3;

public final class SignUpCredentialsLambda implements Function3 {
  @Override
  public final Object invoke(Object arg1, Object arg2, Object arg3) {
    return ComposableSingletons$SignUpScreenKt$5.emptyTextChangeAction((String) arg1, (String)
        arg2, (String) arg3);
  }
}

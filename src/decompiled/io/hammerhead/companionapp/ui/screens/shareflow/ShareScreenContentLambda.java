/*
 * Packs a composable call and its captured arguments into a two-argument function that Compose
 * invokes with a Composer and an Integer change mask. The first constructor fixes kind 0 and
 * stores a ShareIntent, an ImportStatus, a flag and three callbacks for
 * ShareScreenKt.ShareScreenUpdate. The second fixes kind 1 and stores a SignUpResult and a
 * three-argument function for SignUpScreenKt.showSignUpScreen. invoke casts the stored fields back
 * to the types the chosen constructor stored and forwards them with the caller's Composer and
 * mask.
 */
package io.hammerhead.companionapp.ui.screens.shareflow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import io.hammerhead.companionapp.data.models.ImportStatus;
import io.hammerhead.companionapp.data.models.ShareIntent;
import io.hammerhead.companionapp.data.models.SignUpResult;
import io.hammerhead.companionapp.ui.screens.signup.SignUpScreenKt;

import androidx.compose.runtime.Composer;

public final class ShareScreenContentLambda implements Function2 {
  // Selects which lambda body this instance runs.
  public final int kind;

  /**
   * Holds a ShareIntent for kind 0 and a SignUpResult for kind 1, and invoke casts it back
   * according to kind.
   */
  public final Object payload;

  /**
   * Holds an ImportStatus for kind 0 and a Function3 for kind 1.
   */
  public final Object state;

  public final boolean enabled;

  public final Function0 callbackOne;

  public final Function0 callbackTwo;

  public final Function0 callbackThree;

  /**
   * Captured when the object is built and passed unchanged as the callee's own int argument, apart
   * from the $changed value supplied at call time.
   */
  public final int changedBits;

  public ShareScreenContentLambda(ShareIntent payload, ImportStatus state, boolean enabled,
      Function0 callbackOne, Function0 callbackTwo, Function0 callbackThree,
      int changedBits) {
    this.kind = 0;
    this.payload = payload;
    this.state = state;
    this.enabled = enabled;
    this.callbackOne = callbackOne;
    this.callbackTwo = callbackTwo;
    this.callbackThree = callbackThree;
    this.changedBits = changedBits;
  }

  public ShareScreenContentLambda(boolean enabled, SignUpResult payload,
      Function3 state, Function0 callbackOne, Function0 callbackTwo,
      Function0 callbackThree, int changedBits) {
    this.kind = 1;
    this.enabled = enabled;
    this.payload = payload;
    this.state = state;
    this.callbackOne = callbackOne;
    this.callbackTwo = callbackTwo;
    this.callbackThree = callbackThree;
    this.changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    // The constructors only set kind to 0 or 1, so default handles kind 1.
    switch (kind) {
      case 0:
        final Composer $composer = (Composer) arg1;
        // arg2 must be an Integer: a null fails unboxing with NullPointerException, and any other
        // type fails with ClassCastException.
        final int $changed = (Integer) arg2;
        return ShareScreenKt.ShareScreenUpdate((ShareIntent) payload, (ImportStatus) state,
            enabled, callbackOne, callbackTwo, callbackThree, changedBits, $composer, $changed);
      default:
        final Composer $composer1 = (Composer) arg1;
        final int $changed1 = (Integer) arg2;
        return SignUpScreenKt.showSignUpScreen(enabled, (SignUpResult) payload, (Function3) state, callbackOne, callbackTwo, callbackThree, changedBits, $composer1, $changed1);
    }
  }
}

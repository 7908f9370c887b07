package io.hammerhead.companionapp.ui.screens.shareflow;

import functions.ActionCallback;
import functions.ThreeArgCallback;
import functions.TwoArgCallback;

import io.hammerhead.companionapp.data.models.ImportStatus;
import io.hammerhead.companionapp.data.models.ShareIntent;
import io.hammerhead.companionapp.data.models.SignUpResult;
import io.hammerhead.companionapp.ui.screens.signup.SignUpScreenKt;

import runtime.Composer;

/**
 * One class backs two different screens, and the constructor chosen fixes kind to 0 or 1.
 */
public final class ShareScreenContentLambda implements TwoArgCallback {
  // Selects which lambda body this instance runs.
  public final int kind;

  /**
   * Typed Object because its type depends on kind. A mismatch with kind shows up only in invoke,
   * as a ClassCastException.
   */
  public final Object payload;

  public final Object state;

  public final boolean enabled;

  public final ActionCallback callbackOne;

  public final ActionCallback callbackTwo;

  public final ActionCallback callbackThree;

  /**
   * Stored at construction and passed along with the per-call $changed value. The two are separate
   * arguments and must not be merged.
   */
  public final int changedBits;

  public ShareScreenContentLambda(ShareIntent payload, ImportStatus state, boolean enabled,
      ActionCallback callbackOne, ActionCallback callbackTwo, ActionCallback callbackThree,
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
      ThreeArgCallback state, ActionCallback callbackOne, ActionCallback callbackTwo,
      ActionCallback callbackThree, int changedBits) {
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
    switch (kind) {
      case 0:
        final Composer $composer = (Composer) arg1;
        // arg2 must be a non-null Integer, because unboxing null throws NullPointerException.
        final int $changed = (Integer) arg2;
        return ShareScreenKt.ShareScreenUpdate((ShareIntent) payload, (ImportStatus) state,
            enabled, callbackOne, callbackTwo, callbackThree, changedBits, $composer, $changed);
      // Only kind 1 reaches here, since neither constructor sets any other value.
      default:
        final Composer $composer1 = (Composer) arg1;
        final int $changed1 = (Integer) arg2;
        return SignUpScreenKt.showSignUpScreen(enabled, (SignUpResult) payload, (ThreeArgCallback) state, callbackOne, callbackTwo, callbackThree, changedBits, $composer1, $changed1);
    }
  }
}

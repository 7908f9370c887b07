/*
 * Forwards a no-argument call to one of three PairedRouteKt callbacks, chosen by the selector, and
 * passes each the stored source.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import V4.a_2;

public final class PairedRouteDispatcher implements a_2 {
  public final int selector;

  public final a_2 source;

  public PairedRouteDispatcher(a_2 source, int selector) {
    this.selector = selector;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    // 0 selects sign-up success and 1 selects sign-in success. Every other value treats sign-in as
    // skipped.
    switch(selector) {
      case 0: {
        return PairedRouteKt.onSignUpSuccess((a_2) this.source);
      }
      case 1: {
        return PairedRouteKt.onSignInSuccess((a_2) this.source);
      }
      default: {
        return PairedRouteKt.onSignInSkipped((a_2) this.source);
      }
    }
  }
}

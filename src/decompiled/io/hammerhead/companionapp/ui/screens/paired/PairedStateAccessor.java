/*
 * Forwards a no-argument call to a handler chosen by the selector. It casts the single stored
 * source to the type that handler takes.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import io.hammerhead.companionapp.ui.utils.NotificationPermissionState;

import u0.U_2;
import V4.a_2;

public final class PairedStateAccessor implements a_2 {
  public final int selector;

  /**
   * Held as Object because its real type depends on the selector: U_2 for 0 and 1, and
   * NotificationPermissionState otherwise. A mismatch only fails with ClassCastException at
   * invoke.
   */
  public final Object source;

  public PairedStateAccessor(int selector, Object source) {
    this.selector = selector;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    switch(selector) {
      case 0: {
        return PairedRouteKt.onSignUpDismissed((U_2) this.source);
      }
      case 1: {
        return PairedRouteKt.onCreateAccountPressed((U_2) this.source);
      }
      default: {
        return NotificationAccessScreenKt$NotificationAccessScreen$1.openNotificationSettings((NotificationPermissionState) this.source);
      }
    }
  }
}

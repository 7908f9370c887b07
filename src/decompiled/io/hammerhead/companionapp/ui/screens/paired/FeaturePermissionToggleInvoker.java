/*
 * Turns one Boolean argument into a call on a toggle handler in
 * FeaturePermissionsScreenKt$FeaturePermissionsScreen$2. The selector picks the handler, and each
 * handler is passed the stored state.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import V4.c_2;

import N2.i_2;

public final class FeaturePermissionToggleInvoker implements c_2 {
  public final int selector;

  public final i_2 state;

  public FeaturePermissionToggleInvoker(i_2 state, int selector) {
    this.selector = selector;
    this.state = state;
  }

  @Override
  public final Object invoke(Object object0) {
    // Selectors 0 and 1 each pick their own handler, and any other value, negatives included,
    // falls to toggleDefault. A non-Boolean argument throws ClassCastException, and a null
    // argument throws NullPointerException when unboxed.
    switch(selector) {
      case 0: {
        return FeaturePermissionsScreenKt$FeaturePermissionsScreen$2.toggleFirst(this.state, ((Boolean) object0).booleanValue());
      }
      case 1: {
        return FeaturePermissionsScreenKt$FeaturePermissionsScreen$2.toggleSecond(this.state, ((Boolean) object0).booleanValue());
      }
      default: {
        return FeaturePermissionsScreenKt$FeaturePermissionsScreen$2.toggleDefault(this.state, ((Boolean) object0).booleanValue());
      }
    }
  }
}

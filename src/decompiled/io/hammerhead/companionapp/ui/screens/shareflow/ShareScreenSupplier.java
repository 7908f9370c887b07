/*
 * Calls one of three no-argument entries in ComposableSingletons$ShareScreenKt$1, chosen by the
 * kind fixed at construction, and returns that call's result each time invoke runs.
 */
package io.hammerhead.companionapp.ui.screens.shareflow;

import kotlin.jvm.functions.Function0;

public final class ShareScreenSupplier implements Function0 {
  // Selects which lambda body this instance runs.
  public final int kind;

  public ShareScreenSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return ComposableSingletons$ShareScreenKt$1.returnUnit0();
      case 1:
        return ComposableSingletons$ShareScreenKt$1.returnUnit1();
      // Any kind other than 0 or 1, including a negative value, falls through to the third entry.
      default:
        return ComposableSingletons$ShareScreenKt$1.returnUnit2();
    }
  }
}

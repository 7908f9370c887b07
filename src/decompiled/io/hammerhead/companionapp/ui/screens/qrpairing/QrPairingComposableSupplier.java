/*
 * Keeps no state, and each invoke returns whatever
 * ComposableSingletons$QrPairingScreenKt$2.onQrPairingAction() returns.
 */
package io.hammerhead.companionapp.ui.screens.qrpairing;

import V4.a_2;

public final class QrPairingComposableSupplier implements a_2 {
  @Override
  public final Object invoke() {
    return ComposableSingletons$QrPairingScreenKt$2.onQrPairingAction();
  }
}

/*
 * Stores a deferred teardown call as a no-argument Kotlin function. The constructor captures an
 * owner, a selector and an argument, and invoke later passes the two captured objects to one of
 * two static helpers.
 */
package io.hammerhead.companionapp.data;

import android.bluetooth.le.BluetoothLeScanner;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of two cleanup callbacks, chosen by {@code kind}, on the captured owner and argument.
 */
public final class KarooObservationInvoker implements Function0 {

  public final int kind;

  public final java.lang.Object owner;

  public final java.lang.Object argument;

  public KarooObservationInvoker(java.lang.Object owner, int kind, java.lang.Object argument) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public final java.lang.Object invoke() {
    // Only selector 0 takes the KarooBondManager path; any other value, not just 1, takes the
    // BluetoothLeScanner path. The captured objects must match the selector's types, or the casts
    // throw ClassCastException.
    return switch (kind) {
      case 0 -> KarooBondManager$observeBondChanges$1.observeBondChanges$unregisterReceiver((KarooBondManager) owner, (KarooBondManager$observeBondChanges$1$receiver$1) argument);
      default -> KarooScanRepository$scannedKarooObservable$1.scannedKarooObservable$lambda$0((BluetoothLeScanner) owner, (KarooScanRepository$scannedKarooObservable$1$callback$1) argument);
    };
  }
}

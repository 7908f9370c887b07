/*
 * Exposes KeyModule.provide as a Dagger factory. get boxes the constant true into a Boolean, and
 * create hands out one shared instance.
 */
package io.hammerhead.companionapp.ui.screens.qrpairing;

import dagger.internal.Factory;

public final class QrPairingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QrPairingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QrPairingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder defers building the single instance until create first touches InstanceHolder.
     * JVM class initialization then makes that creation happen once across threads.
     */
    private static final QrPairingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrPairingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

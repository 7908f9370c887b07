/*
 * Exposes KeyModule's constant through a provider: get boxes the boolean from provide, and create
 * returns one shared factory held in InstanceHolder.
 */
package io.hammerhead.companionapp.ui.screens.listpairing;

public final class ListPairingViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ListPairingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on its first use, so the factory is built lazily once and
    // every create() call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ListPairingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ListPairingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListPairingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

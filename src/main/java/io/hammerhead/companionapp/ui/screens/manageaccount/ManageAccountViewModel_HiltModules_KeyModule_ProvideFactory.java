/*
 * Wraps KeyModule.provide in a provider whose get returns the boxed true and whose create hands
 * out one shared instance from InstanceHolder.
 */
package io.hammerhead.companionapp.ui.screens.manageaccount;

public final class ManageAccountViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class is initialized on first access, so the factory is built once and each
   * create() returns the same object.
   */
  public static ManageAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManageAccountViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ManageAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageAccountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}

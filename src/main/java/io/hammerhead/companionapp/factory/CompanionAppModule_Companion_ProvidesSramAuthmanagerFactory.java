/*
 * Exposes an SramAuthManagerImpl under the SramAuthManager type. The get method obtains the
 * implementation from its provider. The static method passes it through the module's companion
 * provider method and rejects a null result.
 */
package io.hammerhead.companionapp.factory;

import dagger.internal.Factory;

import io.hammerhead.companionapp.api.SramAuthManager;
import io.hammerhead.companionapp.api.SramAuthManagerImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CompanionAppModule_Companion_ProvidesSramAuthmanagerFactory implements Factory<SramAuthManager> {
  private final Provider<SramAuthManagerImpl> sramAuthManagerProvider;

  public CompanionAppModule_Companion_ProvidesSramAuthmanagerFactory(
      Provider<SramAuthManagerImpl> sramAuthManagerProvider) {
    this.sramAuthManagerProvider = sramAuthManagerProvider;
  }

  @Override
  public SramAuthManager get() {
    // The implementation is requested on every call, and this factory keeps no instance. Whether
    // callers share one manager therefore depends on how the implementation's provider is bound.
    return providesSramAuthmanager(sramAuthManagerProvider.get());
  }

  public static CompanionAppModule_Companion_ProvidesSramAuthmanagerFactory create(
      Provider<SramAuthManagerImpl> sramAuthManagerProvider) {
    return new CompanionAppModule_Companion_ProvidesSramAuthmanagerFactory(sramAuthManagerProvider);
  }

  public static SramAuthManager providesSramAuthmanager(SramAuthManagerImpl sramAuthManager) {
    SramAuthManager manager = CompanionAppModule.Companion.providesSramAuthmanager(sramAuthManager);
    // Throws a NullPointerException when the module method returns null.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}

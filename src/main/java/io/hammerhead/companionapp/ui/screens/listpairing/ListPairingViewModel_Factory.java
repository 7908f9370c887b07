/*
 * Builds ListPairingViewModel from two injected providers: create stores them, and each get() call
 * pulls one value from each and passes both to newInstance, the only place that calls the
 * constructor. The providers are raw types, so the values are checked only by casts at get() time.
 */
package io.hammerhead.companionapp.ui.screens.listpairing;

import io.hammerhead.companionapp.data.KarooBondManager;
import io.hammerhead.companionapp.data.KarooScanRepository;

public final class ListPairingViewModel_Factory implements dagger.internal.Provider {
  private final javax.inject.Provider scanRepositoryProvider;

  private final javax.inject.Provider connectionManagerProvider;

  public ListPairingViewModel_Factory(javax.inject.Provider scanRepositoryProvider,
      javax.inject.Provider connectionManagerProvider) {
    this.scanRepositoryProvider = scanRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * Returns a fresh ViewModel on every call; scanRepositoryProvider is asked first, then
   * connectionManagerProvider, whose value is cast to KarooBondManager, and a value of the wrong
   * type throws ClassCastException here.
   */
  @Override
  public ListPairingViewModel get() {
    return newInstance((KarooScanRepository) scanRepositoryProvider.get(),
        (KarooBondManager) connectionManagerProvider.get());
  }

  /**
   * Allocates a new factory on each call; nothing is cached, unlike the key factory's holder.
   */
  public static ListPairingViewModel_Factory create(
      javax.inject.Provider scanRepositoryProvider,
      javax.inject.Provider connectionManagerProvider) {
    return new ListPairingViewModel_Factory(scanRepositoryProvider, connectionManagerProvider);
  }

  public static ListPairingViewModel newInstance(KarooScanRepository scanRepository,
      KarooBondManager connectionManager) {
    return new ListPairingViewModel(scanRepository, connectionManager);
  }
}

/*
 * Builds QrPairingViewModel for Dagger from a single KarooScanRepository provider. get reads the
 * provider and delegates to newInstance, which calls the constructor directly.
 */
package io.hammerhead.companionapp.ui.screens.qrpairing;

import io.hammerhead.companionapp.data.KarooScanRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class QrPairingViewModel_Factory implements Factory {
  private final Provider scanRepositoryProvider;

  public QrPairingViewModel_Factory(
      Provider scanRepositoryProvider) {
    this.scanRepositoryProvider = scanRepositoryProvider;
  }

  @Override
  public QrPairingViewModel get() {
    // The provider is queried on every call, so each get returns a new QrPairingViewModel. A wrong
    // provider type fails with ClassCastException.
    return newInstance((KarooScanRepository) scanRepositoryProvider.get());
  }

  public static QrPairingViewModel_Factory create(
      Provider scanRepositoryProvider) {
    return new QrPairingViewModel_Factory(scanRepositoryProvider);
  }

  public static QrPairingViewModel newInstance(KarooScanRepository scanRepository) {
    return new QrPairingViewModel(scanRepository);
  }
}

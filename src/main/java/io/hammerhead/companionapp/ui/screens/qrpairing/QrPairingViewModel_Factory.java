package io.hammerhead.companionapp.ui.screens.qrpairing;

import io.hammerhead.companionapp.data.KarooScanRepository;

import H4.a_2;
import p4.d_2;

/**
 * Every get call reads the scan repository provider again and builds a new QrPairingViewModel. A
 * provider of another type fails the cast.
 */
public final class QrPairingViewModel_Factory implements d_2 {
  private final a_2 scanRepositoryProvider;

  public QrPairingViewModel_Factory(
      a_2 scanRepositoryProvider) {
    this.scanRepositoryProvider = scanRepositoryProvider;
  }

  @Override
  public QrPairingViewModel get() {
    return newInstance((KarooScanRepository) scanRepositoryProvider.get());
  }

  public static QrPairingViewModel_Factory create(
      a_2 scanRepositoryProvider) {
    return new QrPairingViewModel_Factory(scanRepositoryProvider);
  }

  public static QrPairingViewModel newInstance(KarooScanRepository scanRepository) {
    return new QrPairingViewModel(scanRepository);
  }
}

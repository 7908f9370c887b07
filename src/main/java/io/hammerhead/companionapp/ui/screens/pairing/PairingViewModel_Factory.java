/*
 * Builds PairingViewModel instances for Dagger from four providers: SavedStateHandle,
 * KarooBondManager, BleServiceAdapter and SignInKarooUseCase. create wraps the providers in a
 * factory. get pulls one value from each provider and passes them to newInstance, which calls the
 * constructor directly, so it also works without providers.
 */
package io.hammerhead.companionapp.ui.screens.pairing;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;

import io.hammerhead.companionapp.ble.BleServiceAdapter;
import io.hammerhead.companionapp.data.KarooBondManager;
import io.hammerhead.companionapp.domain.SignInKarooUseCase;

import dagger.internal.Factory;

public final class PairingViewModel_Factory implements Factory {
  private final Provider savedStateHandleProvider;

  private final Provider bondManagerProvider;

  private final Provider bleServiceAdapterProvider;

  private final Provider signInKarooUseCaseProvider;

  public PairingViewModel_Factory(Provider savedStateHandleProvider,
      Provider bondManagerProvider,
      Provider bleServiceAdapterProvider,
      Provider signInKarooUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bondManagerProvider = bondManagerProvider;
    this.bleServiceAdapterProvider = bleServiceAdapterProvider;
    this.signInKarooUseCaseProvider = signInKarooUseCaseProvider;
  }

  @Override
  public PairingViewModel get() {
    // The providers are asked in argument order on every call, so each get builds a new
    // PairingViewModel. Whether the dependencies are fresh or shared is up to each provider. The
    // providers are raw, so a provider of the wrong type fails here with ClassCastException.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (KarooBondManager) bondManagerProvider.get(), (BleServiceAdapter) bleServiceAdapterProvider.get(), (SignInKarooUseCase) signInKarooUseCaseProvider.get());
  }

  public static PairingViewModel_Factory create(
      Provider savedStateHandleProvider,
      Provider bondManagerProvider,
      Provider bleServiceAdapterProvider,
      Provider signInKarooUseCaseProvider) {
    return new PairingViewModel_Factory(savedStateHandleProvider, bondManagerProvider, bleServiceAdapterProvider, signInKarooUseCaseProvider);
  }

  /**
   * The argument order must match the PairingViewModel constructor.
   */
  public static PairingViewModel newInstance(SavedStateHandle savedStateHandle,
      KarooBondManager bondManager, BleServiceAdapter bleServiceAdapter,
      SignInKarooUseCase signInKarooUseCase) {
    return new PairingViewModel(savedStateHandle, bondManager, bleServiceAdapter, signInKarooUseCase);
  }
}

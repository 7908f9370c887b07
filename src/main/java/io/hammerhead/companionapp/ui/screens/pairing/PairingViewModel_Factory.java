package io.hammerhead.companionapp.ui.screens.pairing;

import H4.a_2;

import androidx.lifecycle.SavedStateHandle;

import io.hammerhead.companionapp.ble.BleServiceAdapter;
import io.hammerhead.companionapp.data.KarooBondManager;
import io.hammerhead.companionapp.domain.SignInKarooUseCase;

import p4.d_2;

/**
 * Holds providers, not instances. Every get call asks each provider again and builds a new
 * PairingViewModel.
 */
public final class PairingViewModel_Factory implements d_2 {
  private final a_2 savedStateHandleProvider;

  private final a_2 bondManagerProvider;

  private final a_2 bleServiceAdapterProvider;

  private final a_2 signInKarooUseCaseProvider;

  public PairingViewModel_Factory(a_2 savedStateHandleProvider,
      a_2 bondManagerProvider,
      a_2 bleServiceAdapterProvider,
      a_2 signInKarooUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bondManagerProvider = bondManagerProvider;
    this.bleServiceAdapterProvider = bleServiceAdapterProvider;
    this.signInKarooUseCaseProvider = signInKarooUseCaseProvider;
  }

  @Override
  public PairingViewModel get() {
    // Each provider result is cast to the type the constructor expects. A provider yielding
    // another type fails here with ClassCastException, not at factory creation.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (KarooBondManager) bondManagerProvider.get(), (BleServiceAdapter) bleServiceAdapterProvider.get(), (SignInKarooUseCase) signInKarooUseCaseProvider.get());
  }

  public static PairingViewModel_Factory create(
      a_2 savedStateHandleProvider,
      a_2 bondManagerProvider,
      a_2 bleServiceAdapterProvider,
      a_2 signInKarooUseCaseProvider) {
    return new PairingViewModel_Factory(savedStateHandleProvider, bondManagerProvider, bleServiceAdapterProvider, signInKarooUseCaseProvider);
  }

  /**
   * Builds the view model from ready values, bypassing the providers entirely.
   */
  public static PairingViewModel newInstance(SavedStateHandle savedStateHandle,
      KarooBondManager bondManager, BleServiceAdapter bleServiceAdapter,
      SignInKarooUseCase signInKarooUseCase) {
    return new PairingViewModel(savedStateHandle, bondManager, bleServiceAdapter, signInKarooUseCase);
  }
}

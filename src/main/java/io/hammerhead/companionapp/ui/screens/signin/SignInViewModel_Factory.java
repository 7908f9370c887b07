/*
 * Dagger factory for SignInViewModel, which needs an AuthManager, a BleServiceAdapter, a
 * SignInKarooUseCase, a KarooDevicesUseCase and a CoroutineScope. create wraps the five providers,
 * and get asks each provider once per call and passes the results to newInstance, which invokes
 * the view model constructor. The factory keeps no instance of its own, so each get builds a new
 * SignInViewModel.
 */
package io.hammerhead.companionapp.ui.screens.signin;

import kotlinx.coroutines.CoroutineScope;

import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.ble.BleServiceAdapter;
import io.hammerhead.companionapp.domain.KarooDevicesUseCase;
import io.hammerhead.companionapp.domain.SignInKarooUseCase;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BleServiceAdapter> bleServiceAdapterProvider;

  private final Provider<SignInKarooUseCase> signInKarooUseCaseProvider;

  private final Provider<KarooDevicesUseCase> karooDevicesProvider;

  /**
   * Supplies the CoroutineScope that the view model receives as its last constructor argument, and
   * this provider decides whether that scope is shared.
   */
  private final Provider<CoroutineScope> backgroundScopeProvider;

  public SignInViewModel_Factory(Provider<AuthManager> authManagerProvider,
      Provider<BleServiceAdapter> bleServiceAdapterProvider,
      Provider<SignInKarooUseCase> signInKarooUseCaseProvider,
      Provider<KarooDevicesUseCase> karooDevicesProvider,
      Provider<CoroutineScope> backgroundScopeProvider) {
    this.authManagerProvider = authManagerProvider;
    this.bleServiceAdapterProvider = bleServiceAdapterProvider;
    this.signInKarooUseCaseProvider = signInKarooUseCaseProvider;
    this.karooDevicesProvider = karooDevicesProvider;
    this.backgroundScopeProvider = backgroundScopeProvider;
  }

  @Override
  public SignInViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // listed. If one throws, the later ones are never asked and no view model is built.
    return newInstance(authManagerProvider.get(), bleServiceAdapterProvider.get(), signInKarooUseCaseProvider.get(), karooDevicesProvider.get(), backgroundScopeProvider.get());
  }

  public static SignInViewModel_Factory create(
      Provider<AuthManager> authManagerProvider,
      Provider<BleServiceAdapter> bleServiceAdapterProvider,
      Provider<SignInKarooUseCase> signInKarooUseCaseProvider,
      Provider<KarooDevicesUseCase> karooDevicesProvider,
      Provider<CoroutineScope> backgroundScopeProvider) {
    // Stores the providers only and calls none of them, so no dependency is created until get
    // runs.
    return new SignInViewModel_Factory(authManagerProvider, bleServiceAdapterProvider, signInKarooUseCaseProvider, karooDevicesProvider, backgroundScopeProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, passing them in the same order the
   * SignInViewModel constructor takes them.
   */
  public static SignInViewModel newInstance(AuthManager authManager,
      BleServiceAdapter bleServiceAdapter, SignInKarooUseCase signInKarooUseCase,
      KarooDevicesUseCase karooDevices, CoroutineScope bgScope) {
    return new SignInViewModel(authManager, bleServiceAdapter, signInKarooUseCase, karooDevices, bgScope);
  }
}

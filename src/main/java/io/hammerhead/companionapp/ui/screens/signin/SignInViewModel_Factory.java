package io.hammerhead.companionapp.ui.screens.signin;

import coroutines.BackgroundScope;

import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.ble.BleServiceAdapter;
import io.hammerhead.companionapp.domain.KarooDevicesUseCase;
import io.hammerhead.companionapp.domain.SignInKarooUseCase;

import inject.DependencyProvider;
import factory.ObjectFactory;

/**
 * Each get() call queries all five providers and builds a new SignInViewModel.
 */
public final class SignInViewModel_Factory implements ObjectFactory<SignInViewModel> {
  private final DependencyProvider<AuthManager> authManagerProvider;

  private final DependencyProvider<BleServiceAdapter> bleServiceAdapterProvider;

  private final DependencyProvider<SignInKarooUseCase> signInKarooUseCaseProvider;

  private final DependencyProvider<KarooDevicesUseCase> karooDevicesProvider;

  private final DependencyProvider<BackgroundScope> backgroundScopeProvider;

  public SignInViewModel_Factory(DependencyProvider<AuthManager> authManagerProvider,
      DependencyProvider<BleServiceAdapter> bleServiceAdapterProvider,
      DependencyProvider<SignInKarooUseCase> signInKarooUseCaseProvider,
      DependencyProvider<KarooDevicesUseCase> karooDevicesProvider,
      DependencyProvider<BackgroundScope> backgroundScopeProvider) {
    this.authManagerProvider = authManagerProvider;
    this.bleServiceAdapterProvider = bleServiceAdapterProvider;
    this.signInKarooUseCaseProvider = signInKarooUseCaseProvider;
    this.karooDevicesProvider = karooDevicesProvider;
    this.backgroundScopeProvider = backgroundScopeProvider;
  }

  @Override
  public SignInViewModel get() {
    // Providers are queried left to right, in constructor-argument order. Any side effects of
    // get() run in that order.
    return newInstance(authManagerProvider.get(), bleServiceAdapterProvider.get(), signInKarooUseCaseProvider.get(), karooDevicesProvider.get(), backgroundScopeProvider.get());
  }

  public static SignInViewModel_Factory create(
      DependencyProvider<AuthManager> authManagerProvider,
      DependencyProvider<BleServiceAdapter> bleServiceAdapterProvider,
      DependencyProvider<SignInKarooUseCase> signInKarooUseCaseProvider,
      DependencyProvider<KarooDevicesUseCase> karooDevicesProvider,
      DependencyProvider<BackgroundScope> backgroundScopeProvider) {
    return new SignInViewModel_Factory(authManagerProvider, bleServiceAdapterProvider, signInKarooUseCaseProvider, karooDevicesProvider, backgroundScopeProvider);
  }

  /**
   * Argument order follows the SignInViewModel constructor. All five types differ, so swapping two
   * arguments fails to compile instead of wiring the wrong dependency.
   */
  public static SignInViewModel newInstance(AuthManager authManager,
      BleServiceAdapter bleScanner, SignInKarooUseCase signInKarooUseCase,
      KarooDevicesUseCase karooDevices, BackgroundScope bgScope) {
    return new SignInViewModel(authManager, bleScanner, signInKarooUseCase, karooDevices, bgScope);
  }
}

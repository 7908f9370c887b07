/*
 * Dagger factory that builds a SignUpViewModel from an AuthManager, a BleServiceAdapter and a
 * SignInKarooUseCase. create stores the three providers, and get takes one instance from each and
 * passes them to newInstance, which calls the view model constructor. Each get therefore returns a
 * new view model, while every provider decides whether its own dependency is shared.
 */
package io.hammerhead.companionapp.ui.screens.signup;

import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.ble.BleServiceAdapter;
import io.hammerhead.companionapp.domain.SignInKarooUseCase;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<BleServiceAdapter> bleServiceAdapterProvider;

  private final Provider<SignInKarooUseCase> signInKarooUseCaseProvider;

  public SignUpViewModel_Factory(Provider<AuthManager> authManagerProvider,
      Provider<BleServiceAdapter> bleServiceAdapterProvider,
      Provider<SignInKarooUseCase> signInKarooUseCaseProvider) {
    this.authManagerProvider = authManagerProvider;
    this.bleServiceAdapterProvider = bleServiceAdapterProvider;
    this.signInKarooUseCaseProvider = signInKarooUseCaseProvider;
  }

  @Override
  public SignUpViewModel get() {
    // The arguments are evaluated left to right, so if a provider throws, the later ones are not
    // queried and no view model is built.
    return newInstance(authManagerProvider.get(), bleServiceAdapterProvider.get(), signInKarooUseCaseProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider<AuthManager> authManagerProvider,
      Provider<BleServiceAdapter> bleServiceAdapterProvider,
      Provider<SignInKarooUseCase> signInKarooUseCaseProvider) {
    // Stores the providers only, and nothing is resolved until get is called.
    return new SignUpViewModel_Factory(authManagerProvider, bleServiceAdapterProvider, signInKarooUseCaseProvider);
  }

  /**
   * The BleServiceAdapter arrives under the name bleScanner and still fills the second constructor
   * position.
   */
  public static SignUpViewModel newInstance(AuthManager authManager,
      BleServiceAdapter bleScanner, SignInKarooUseCase signInKarooUseCase) {
    return new SignUpViewModel(authManager, bleScanner, signInKarooUseCase);
  }
}

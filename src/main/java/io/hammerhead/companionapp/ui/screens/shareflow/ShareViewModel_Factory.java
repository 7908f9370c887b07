/*
 * Dagger factory that builds a ShareViewModel from an AuthManager and an ImportHandler. create
 * stores the two providers, and get asks each of them for an instance and hands both to
 * newInstance, which calls the constructor directly. Each provider decides whether it returns a
 * fresh or a shared dependency.
 */
package io.hammerhead.companionapp.ui.screens.shareflow;

import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.api.ImportHandler;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ImportHandler> importHandlerProvider;

  public ShareViewModel_Factory(Provider<AuthManager> authManagerProvider, Provider<ImportHandler> importHandlerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.importHandlerProvider = importHandlerProvider;
  }

  @Override
  public ShareViewModel get() {
    // The providers are queried on every call and nothing is cached here, so each get returns a
    // new ShareViewModel.
    return newInstance(authManagerProvider.get(), importHandlerProvider.get());
  }

  public static ShareViewModel_Factory create(Provider<AuthManager> authManagerProvider, Provider<ImportHandler> importHandlerProvider) {
    return new ShareViewModel_Factory(authManagerProvider, importHandlerProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, without going through any provider.
   */
  public static ShareViewModel newInstance(AuthManager authManager, ImportHandler importHandler) {
    return new ShareViewModel(authManager, importHandler);
  }
}

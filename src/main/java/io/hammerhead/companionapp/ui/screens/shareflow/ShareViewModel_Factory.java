package io.hammerhead.companionapp.ui.screens.shareflow;

import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.api.ImportHandler;

import inject.DependencyProvider;
import factory.ObjectFactory;

/**
 * Each get() call asks both providers again and builds a new ShareViewModel, so no instance is
 * cached or shared here.
 */
public final class ShareViewModel_Factory implements ObjectFactory<ShareViewModel> {
  private final DependencyProvider<AuthManager> authManagerProvider;

  private final DependencyProvider<ImportHandler> importHandlerProvider;

  public ShareViewModel_Factory(DependencyProvider<AuthManager> authManagerProvider, DependencyProvider<ImportHandler> importHandlerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.importHandlerProvider = importHandlerProvider;
  }

  @Override
  public ShareViewModel get() {
    return newInstance(authManagerProvider.get(), importHandlerProvider.get());
  }

  public static ShareViewModel_Factory create(DependencyProvider<AuthManager> authManagerProvider, DependencyProvider<ImportHandler> importHandlerProvider) {
    return new ShareViewModel_Factory(authManagerProvider, importHandlerProvider);
  }

  /**
   * Builds the view model straight from dependencies already in hand, without going through the
   * providers.
   */
  public static ShareViewModel newInstance(AuthManager authManager, ImportHandler importHandler) {
    return new ShareViewModel(authManager, importHandler);
  }
}

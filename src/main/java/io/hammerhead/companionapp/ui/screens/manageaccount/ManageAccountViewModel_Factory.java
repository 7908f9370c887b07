/*
 * Creates ManageAccountViewModel from one injected provider; get pulls an AuthManager through a
 * cast and passes it to newInstance, which calls the constructor.
 */
package io.hammerhead.companionapp.ui.screens.manageaccount;

import io.hammerhead.companionapp.api.AuthManager;

public final class ManageAccountViewModel_Factory implements dagger.internal.Provider {
  private final javax.inject.Provider authManagerProvider;

  public ManageAccountViewModel_Factory(javax.inject.Provider authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Each call asks the provider again and builds a new ViewModel; a provider value that is not an
   * AuthManager throws ClassCastException.
   */
  @Override
  public ManageAccountViewModel get() {
    return newInstance((AuthManager) authManagerProvider.get());
  }

  public static ManageAccountViewModel_Factory create(
      javax.inject.Provider authManagerProvider) {
    return new ManageAccountViewModel_Factory(authManagerProvider);
  }

  public static ManageAccountViewModel newInstance(AuthManager authManager) {
    return new ManageAccountViewModel(authManager);
  }
}

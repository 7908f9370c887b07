/*
 * Builds a HowToPairViewModel from an AuthManager supplied by a javax.inject.Provider. get fetches
 * the AuthManager and passes it to newInstance, which just runs the constructor.
 */
package io.hammerhead.companionapp.ui.screens.howtopair;

import io.hammerhead.companionapp.api.AuthManager;

import dagger.internal.Factory;

public final class HowToPairViewModel_Factory implements Factory<HowToPairViewModel> {
    private final javax.inject.Provider<AuthManager> authManagerProvider;

    public HowToPairViewModel_Factory(javax.inject.Provider<AuthManager> provider) {
        this.authManagerProvider = provider;
    }

    public static HowToPairViewModel_Factory create(javax.inject.Provider<AuthManager> provider) {
        return new HowToPairViewModel_Factory(provider);
    }

    public static HowToPairViewModel newInstance(AuthManager authManager) {
        return new HowToPairViewModel(authManager);
    }

    @Override // javax.inject.Provider
    public HowToPairViewModel get() {
        return newInstance(this.authManagerProvider.get());
    }
}

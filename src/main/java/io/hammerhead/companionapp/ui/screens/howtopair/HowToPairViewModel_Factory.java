package io.hammerhead.companionapp.ui.screens.howtopair;

import io.hammerhead.companionapp.api.AuthManager;

import dagger.internal.Factory;

/**
 * Each get() builds a new HowToPairViewModel. The AuthManager is fetched from the provider at that
 * moment, not when the factory is created.
 */
public final class HowToPairViewModel_Factory implements Factory<HowToPairViewModel> {
    private final H4.Provider<AuthManager> authManagerProvider;

    public HowToPairViewModel_Factory(H4.Provider<AuthManager> provider) {
        this.authManagerProvider = provider;
    }

    public static HowToPairViewModel_Factory create(H4.Provider<AuthManager> provider) {
        return new HowToPairViewModel_Factory(provider);
    }

    public static HowToPairViewModel newInstance(AuthManager authManager) {
        return new HowToPairViewModel(authManager);
    }

    @Override // H4.Provider
    public HowToPairViewModel get() {
        return newInstance(this.authManagerProvider.get());
    }
}

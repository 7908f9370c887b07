/*
 * Dagger factory that builds a KarooDetailsViewModel from an AuthManager provider and a
 * BleServiceAdapter provider. get draws from both and delegates to newInstance, which calls the
 * constructor directly.
 */
package io.hammerhead.companionapp.ui.screens.home;

import dagger.internal.Factory;

import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.ble.BleServiceAdapter;

import javax.inject.Provider;

public final class KarooDetailsViewModel_Factory implements Factory {
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<BleServiceAdapter> bleServiceAdapterProvider;

    /**
     * Here AuthManager comes first, unlike in the other view model factories, and create and
     * newInstance keep that order.
     */
    public KarooDetailsViewModel_Factory(Provider<AuthManager> authManagerProvider, Provider<BleServiceAdapter> bleServiceAdapterProvider) {
        this.authManagerProvider = authManagerProvider;
        this.bleServiceAdapterProvider = bleServiceAdapterProvider;
    }

    public static KarooDetailsViewModel_Factory create(Provider<AuthManager> authManagerProvider, Provider<BleServiceAdapter> bleServiceAdapterProvider) {
        return new KarooDetailsViewModel_Factory(authManagerProvider, bleServiceAdapterProvider);
    }

    public static KarooDetailsViewModel newInstance(AuthManager authManager, BleServiceAdapter bleServiceAdapter) {
        return new KarooDetailsViewModel(authManager, bleServiceAdapter);
    }

    @Override
    public KarooDetailsViewModel get() {
        // Builds a new KarooDetailsViewModel per call, fetching the AuthManager before the
        // BleServiceAdapter.
        return newInstance(this.authManagerProvider.get(), this.bleServiceAdapterProvider.get());
    }
}

/*
 * Dagger factory for ImportHandler that holds four providers and, on each get(), resolves a
 * Context, an AuthManager, an ApiRepository and a BleServiceAdapter and passes them to the
 * constructor in that order.
 */
package io.hammerhead.companionapp.api;

import javax.inject.Provider;

import android.content.Context;

import io.hammerhead.companionapp.ble.BleServiceAdapter;

import dagger.internal.Factory;

public final class ImportHandler_Factory implements Factory {
    private final Provider apiRepositoryProvider;
    /**
     * Whatever its name suggests, this provider must yield an AuthManager, because get() casts its
     * value to that type.
     */
    private final Provider authRepositoryProvider;
    private final Provider bleServiceAdapterProvider;
    private final Provider contextProvider;

    public ImportHandler_Factory(Provider contextProvider, Provider authRepositoryProvider, Provider apiRepositoryProvider, Provider bleServiceAdapterProvider) {
        this.contextProvider = contextProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
        this.bleServiceAdapterProvider = bleServiceAdapterProvider;
    }

    public static ImportHandler_Factory create(Provider contextProvider, Provider authRepositoryProvider, Provider apiRepositoryProvider, Provider bleServiceAdapterProvider) {
        return new ImportHandler_Factory(contextProvider, authRepositoryProvider, apiRepositoryProvider, bleServiceAdapterProvider);
    }

    public static ImportHandler newInstance(Context context, AuthManager authManager, ApiRepository apiRepository, BleServiceAdapter bleServiceAdapter) {
        return new ImportHandler(context, authManager, apiRepository, bleServiceAdapter);
    }

    @Override
    public ImportHandler get() {
        // Resolution follows the constructor order of context, auth manager, API repository, then
        // BLE adapter, and a new ImportHandler is built every time.
        return newInstance((Context) this.contextProvider.get(), (AuthManager) this.authRepositoryProvider.get(), (ApiRepository) this.apiRepositoryProvider.get(), (BleServiceAdapter) this.bleServiceAdapterProvider.get());
    }
}

/*
 * Builds KarooGattService instances from four injected dependencies plus a SyncProgressService
 * supplied at call time. It implements no provider interface, because its get() takes that extra
 * argument, and KarooGattService_Factory_Impl wraps it to expose the KarooGattService.Factory
 * interface.
 */
package io.hammerhead.companionapp.ble;

import android.content.Context;

import io.hammerhead.companionapp.ble.services.SyncProgressService;
import io.hammerhead.companionapp.data.KarooBondManager;
import io.hammerhead.companionapp.data.KarooRepository;
import io.hammerhead.companionapp.utils.NetworkAvailability;

public final class KarooGattService_Factory {
    private final javax.inject.Provider bondRepositoryProvider;
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider karooDataStoreProvider;
    private final javax.inject.Provider networkConnectivityProvider;

    /**
     * Provider order is context, network availability, bond manager, then repository, and the
     * fields bondRepositoryProvider and karooDataStoreProvider hold the KarooBondManager and the
     * KarooRepository respectively.
     */
    public KarooGattService_Factory(javax.inject.Provider contextProvider, javax.inject.Provider networkConnectivityProvider, javax.inject.Provider bondRepositoryProvider, javax.inject.Provider karooDataStoreProvider) {
        this.contextProvider = contextProvider;
        this.networkConnectivityProvider = networkConnectivityProvider;
        this.bondRepositoryProvider = bondRepositoryProvider;
        this.karooDataStoreProvider = karooDataStoreProvider;
    }

    public static KarooGattService_Factory create(javax.inject.Provider contextProvider, javax.inject.Provider networkConnectivityProvider, javax.inject.Provider bondRepositoryProvider, javax.inject.Provider karooDataStoreProvider) {
        return new KarooGattService_Factory(contextProvider, networkConnectivityProvider, bondRepositoryProvider, karooDataStoreProvider);
    }

    public static KarooGattService newInstance(Context context, NetworkAvailability networkAvailability, KarooBondManager karooBondManager, KarooRepository karooRepository, SyncProgressService syncProgressService) {
        return new KarooGattService(context, networkAvailability, karooBondManager, karooRepository, syncProgressService);
    }

    public KarooGattService get(SyncProgressService syncProgressService) {
        // The four injected values are fetched fresh on each call, while syncProgressService is
        // passed straight through, so each caller can attach its own progress service to a new
        // KarooGattService.
        return newInstance((Context) this.contextProvider.get(), (NetworkAvailability) this.networkConnectivityProvider.get(), (KarooBondManager) this.bondRepositoryProvider.get(), (KarooRepository) this.karooDataStoreProvider.get(), syncProgressService);
    }
}

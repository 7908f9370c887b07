/*
 * Dagger factory for KarooDevicesUseCase, built from a KarooBondManager, a BleServiceAdapter, a
 * KarooRepository and a Context. create only stores the four providers. Each get reads all four
 * and passes them to newInstance, so every call yields a new use case. The order is bond manager,
 * BLE adapter, repository, then Context last, and get, create, the constructor and newInstance all
 * follow it.
 */
package io.hammerhead.companionapp.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.hammerhead.companionapp.ble.BleServiceAdapter;
import io.hammerhead.companionapp.data.KarooBondManager;
import io.hammerhead.companionapp.data.KarooRepository;

public final class KarooDevicesUseCase_Factory implements Factory<KarooDevicesUseCase> {
    /**
     * Fields are declared in a different order from the constructor parameters, so the order here
     * says nothing about the order in which callers pass them.
     */
    private final Provider<KarooBondManager> connectionManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<BleServiceAdapter> bleServiceProvider;
    private final Provider<KarooRepository> karooRepositoryProvider;

    public KarooDevicesUseCase_Factory(Provider<KarooBondManager> connectionManagerProvider, Provider<BleServiceAdapter> bleServiceProvider, Provider<KarooRepository> karooRepositoryProvider, Provider<Context> contextProvider) {
        this.connectionManagerProvider = connectionManagerProvider;
        this.bleServiceProvider = bleServiceProvider;
        this.karooRepositoryProvider = karooRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public KarooDevicesUseCase get() {
        // Providers are read in the same order as newInstance's parameters, so the Context
        // provider is read last.
        return newInstance(this.connectionManagerProvider.get(), this.bleServiceProvider.get(), this.karooRepositoryProvider.get(), this.contextProvider.get());
    }

    public static KarooDevicesUseCase_Factory create(Provider<KarooBondManager> connectionManagerProvider, Provider<BleServiceAdapter> bleServiceProvider, Provider<KarooRepository> karooRepositoryProvider, Provider<Context> contextProvider) {
        return new KarooDevicesUseCase_Factory(connectionManagerProvider, bleServiceProvider, karooRepositoryProvider, contextProvider);
    }

    /**
     * The Context reaches the use case as appContext. It comes from contextProvider, so whatever
     * Context that provider supplies is what gets passed on.
     */
    public static KarooDevicesUseCase newInstance(KarooBondManager connectionManager, BleServiceAdapter bleService, KarooRepository karooRepository, Context appContext) {
        return new KarooDevicesUseCase(connectionManager, bleService, karooRepository, appContext);
    }
}

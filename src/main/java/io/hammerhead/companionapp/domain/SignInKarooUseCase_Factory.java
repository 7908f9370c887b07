/*
 * Dagger factory for SignInKarooUseCase, built from a KarooRepository, an AuthManager and a
 * BleServiceAdapter. create only keeps the three providers; each get reads all three and
 * constructs a new use case through newInstance, so separate calls never share an instance through
 * this factory.
 */
package io.hammerhead.companionapp.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.ble.BleServiceAdapter;
import io.hammerhead.companionapp.data.KarooRepository;

public final class SignInKarooUseCase_Factory implements Factory<SignInKarooUseCase> {
    /**
     * The field order is independent of the constructor, which takes the repository first, then
     * the auth manager, then the BLE adapter.
     */
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<BleServiceAdapter> bleServiceAdapterProvider;
    private final Provider<KarooRepository> karooRepositoryProvider;

    public SignInKarooUseCase_Factory(Provider<KarooRepository> karooRepositoryProvider, Provider<AuthManager> authManagerProvider, Provider<BleServiceAdapter> bleServiceAdapterProvider) {
        this.karooRepositoryProvider = karooRepositoryProvider;
        this.authManagerProvider = authManagerProvider;
        this.bleServiceAdapterProvider = bleServiceAdapterProvider;
    }

    @Override // javax.inject.Provider
    public SignInKarooUseCase get() {
        // Providers are read in the same order that newInstance takes its arguments: repository,
        // auth manager, adapter.
        return newInstance(this.karooRepositoryProvider.get(), this.authManagerProvider.get(), this.bleServiceAdapterProvider.get());
    }

    public static SignInKarooUseCase_Factory create(Provider<KarooRepository> karooRepositoryProvider, Provider<AuthManager> authManagerProvider, Provider<BleServiceAdapter> bleServiceAdapterProvider) {
        return new SignInKarooUseCase_Factory(karooRepositoryProvider, authManagerProvider, bleServiceAdapterProvider);
    }

    /**
     * Builds the use case directly when the three dependencies are already at hand, without any
     * providers.
     */
    public static SignInKarooUseCase newInstance(KarooRepository karooRepository, AuthManager authManager, BleServiceAdapter bleServiceAdapter) {
        return new SignInKarooUseCase(karooRepository, authManager, bleServiceAdapter);
    }
}

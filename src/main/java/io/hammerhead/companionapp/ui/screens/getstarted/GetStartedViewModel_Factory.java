/*
 * Dagger factory that builds a GetStartedViewModel from four providers. create wraps the providers
 * in a factory, and get pulls one instance from each and hands them to newInstance. newInstance
 * calls the constructor directly, so it can also be used without providers.
 */
package io.hammerhead.companionapp.ui.screens.getstarted;

import dagger.internal.Factory;

import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.ble.BleServiceAdapter;
import io.hammerhead.companionapp.data.KarooRepository;
import io.hammerhead.companionapp.data.UserSettingsRepository;

import javax.inject.Provider;

public final class GetStartedViewModel_Factory implements Factory {
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<BleServiceAdapter> bleServiceAdapterProvider;
    private final Provider<KarooRepository> karooRepositoryProvider;
    private final Provider<UserSettingsRepository> settingsRepositoryProvider;

    /**
     * The parameter order (BleServiceAdapter, UserSettingsRepository, KarooRepository,
     * AuthManager) matches create, newInstance and the GetStartedViewModel constructor, not the
     * field declaration order.
     */
    public GetStartedViewModel_Factory(Provider<BleServiceAdapter> bleServiceAdapterProvider, Provider<UserSettingsRepository> settingsRepositoryProvider, Provider<KarooRepository> karooRepositoryProvider, Provider<AuthManager> authManagerProvider) {
        this.bleServiceAdapterProvider = bleServiceAdapterProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.karooRepositoryProvider = karooRepositoryProvider;
        this.authManagerProvider = authManagerProvider;
    }

    public static GetStartedViewModel_Factory create(Provider<BleServiceAdapter> bleServiceAdapterProvider, Provider<UserSettingsRepository> settingsRepositoryProvider, Provider<KarooRepository> karooRepositoryProvider, Provider<AuthManager> authManagerProvider) {
        return new GetStartedViewModel_Factory(bleServiceAdapterProvider, settingsRepositoryProvider, karooRepositoryProvider, authManagerProvider);
    }

    public static GetStartedViewModel newInstance(BleServiceAdapter bleServiceAdapter, UserSettingsRepository userSettingsRepository, KarooRepository karooRepository, AuthManager authManager) {
        return new GetStartedViewModel(bleServiceAdapter, userSettingsRepository, karooRepository, authManager);
    }

    @Override
    public GetStartedViewModel get() {
        // Every call asks each provider again, left to right, and builds a new view model. Whether
        // the four dependencies are shared between calls depends on how the providers are scoped.
        return newInstance(this.bleServiceAdapterProvider.get(), this.settingsRepositoryProvider.get(), this.karooRepositoryProvider.get(), this.authManagerProvider.get());
    }
}

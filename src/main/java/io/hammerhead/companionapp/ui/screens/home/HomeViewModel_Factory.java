/*
 * Dagger factory that builds a HomeViewModel from five providers. create wraps them, get draws one
 * value from each and passes them to newInstance, and newInstance calls the constructor directly.
 */
package io.hammerhead.companionapp.ui.screens.home;

import dagger.internal.Factory;

import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.ble.BleServiceAdapter;
import io.hammerhead.companionapp.data.KarooBondManager;
import io.hammerhead.companionapp.data.UserSettingsRepository;
import io.hammerhead.companionapp.domain.KarooDevicesUseCase;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory {
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<BleServiceAdapter> bleServiceProvider;
    private final Provider<KarooDevicesUseCase> karooDevicesProvider;
    /**
     * Holds the KarooBondManager provider; it is the first constructor argument though it is
     * declared fourth here.
     */
    private final Provider<KarooBondManager> connectionManagerProvider;
    private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

    /**
     * The argument order (KarooBondManager, BleServiceAdapter, KarooDevicesUseCase,
     * UserSettingsRepository, AuthManager) is the order shared by create, newInstance and the
     * HomeViewModel constructor.
     */
    public HomeViewModel_Factory(Provider<KarooBondManager> connectionManagerProvider, Provider<BleServiceAdapter> bleServiceProvider, Provider<KarooDevicesUseCase> karooDevicesProvider, Provider<UserSettingsRepository> userSettingsRepositoryProvider, Provider<AuthManager> authManagerProvider) {
        this.connectionManagerProvider = connectionManagerProvider;
        this.bleServiceProvider = bleServiceProvider;
        this.karooDevicesProvider = karooDevicesProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.authManagerProvider = authManagerProvider;
    }

    public static HomeViewModel_Factory create(Provider<KarooBondManager> connectionManagerProvider, Provider<BleServiceAdapter> bleServiceProvider, Provider<KarooDevicesUseCase> karooDevicesProvider, Provider<UserSettingsRepository> userSettingsRepositoryProvider, Provider<AuthManager> authManagerProvider) {
        return new HomeViewModel_Factory(connectionManagerProvider, bleServiceProvider, karooDevicesProvider, userSettingsRepositoryProvider, authManagerProvider);
    }

    public static HomeViewModel newInstance(KarooBondManager karooBondManager, BleServiceAdapter bleServiceAdapter, KarooDevicesUseCase karooDevicesUseCase, UserSettingsRepository userSettingsRepository, AuthManager authManager) {
        return new HomeViewModel(karooBondManager, bleServiceAdapter, karooDevicesUseCase, userSettingsRepository, authManager);
    }

    @Override
    public HomeViewModel get() {
        // Each call gets fresh values from all five providers and constructs a new HomeViewModel;
        // whether dependencies are shared depends on the providers' scopes.
        return newInstance(this.connectionManagerProvider.get(), this.bleServiceProvider.get(), this.karooDevicesProvider.get(), this.userSettingsRepositoryProvider.get(), this.authManagerProvider.get());
    }
}
